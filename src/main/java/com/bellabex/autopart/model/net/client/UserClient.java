/*
 * Provides the account, address, staff, message, invoice and client endpoints as RxJava
 * Observables from one shared UserClient. The private constructor builds the UserApi proxy once;
 * each public method forwards its arguments to it and wraps the result with an inherited helper.
 * That helper is request when the caller receives only the payload type, pretreatment when it
 * receives a bare HttpResponse, and pretreatOrigin when the declared bean is returned whole. Login
 * adds the push id from UserManager, registration fills fixed empty fields, and every paged call
 * fixes the page size at 20.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.model.bean.AddressChooseBean;
import com.bellabex.autopart.model.bean.AgencyBean;
import com.bellabex.autopart.model.bean.CompanyTypeBean;
import com.bellabex.autopart.model.bean.InvoiceVindicateInfoBean;
import com.bellabex.autopart.model.bean.MessageBean;
import com.bellabex.autopart.model.bean.MessageTypeResponse;
import com.bellabex.autopart.model.bean.MyClientOrderBean;
import com.bellabex.autopart.model.bean.RoleBean;
import com.bellabex.autopart.model.bean.StaffBean;
import com.bellabex.autopart.model.bean.UserBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.UserApi;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.UserManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class UserClient extends BaseClient {

    private UserApi mApi;

    private UserClient() {
        mApi = NetClient.getInstance().createApi(UserApi.class);
    }

    /**
     * The holder class below is initialised on the first call only. The JVM's class initialisation
     * runs the constructor once, even if several threads call this at the same time.
     */
    public static UserClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<UserBean> postLogin(String mobile, String password) {
        // The push id is read from UserManager each time this runs and sent as a third argument.
        // The result is the UserBean payload from request.
        return request(mApi.postLogin(mobile, password, UserManager.getPushId()));
    }

    /**
     * smsType is passed through unchanged; this class does not check it against any set of allowed
     * values.
     */
    public Observable<HttpResponse> postSendSms(String mobile, String smsType) {
        return pretreatment(mApi.postSendSms(mobile, smsType));
    }

    public Observable<HttpResponse> postSmsCheck(String mobile, String smsCode) {
        return pretreatment(mApi.postSmsCheck(mobile, smsCode));
    }

    public Observable<HttpResponse> postResetPassword(String mobile,
                                                      String smsCode,
                                                      String password,
                                                      String confirmPassword) {
        // password and confirmPassword are both forwarded; nothing here compares them.
        return pretreatment(mApi.postResetPassword(mobile, smsCode, password, confirmPassword));
    }

    public Observable<HttpResponse> register(String mobile, String password,
                                             String smsCode, String shopName,
                                             String kindName, String businessId,
                                             String provinceId, String cityId,
                                             String districtId, String address,
                                             String licenseNumber, String ownerName,
                                             String userName, String name,
                                             String email, String inviteCode,
                                             String deviceId) {
        // postRequest takes 26 arguments by position: the 17 caller values sit among 9 fixed empty
        // strings. For example, one empty string sits between cityId and districtId and one just
        // before userName. Adding or moving a field means recounting these positions, or every
        // later value shifts by one.
        return pretreatment(mApi.postRequest(mobile, password, smsCode, shopName,
                kindName, businessId, provinceId, cityId,
                "", districtId, address,
                licenseNumber, ownerName, "", "",
                "", "", "", "",
                userName, "",
                "", name, email, inviteCode, deviceId));
    }

    public Observable<UserInfoBean> getUserInfo() {
        return request(mApi.getUserInfo(""));
    }

    public Observable<HttpResponse> postLogout() {
        return pretreatment(mApi.postLogout(""));
    }

    public Observable<List<AddressBean>> postAddress() {
        return request(mApi.postAddress(""));
    }

    public Observable<HttpResponse> addAddress(String sign, String name, String mobile,
                                               String provinceId, String cityId,
                                               String districtId, String streetId,
                                               String address, String zipCode,
                                               String longitude, String latitude,
                                               String tag,
                                               int isDefault) {
        // The thirteen arguments pass by position, with isDefault as an int. updateAddress below
        // sends the same fields with addressId in front, so a new address field must be added to
        // both.
        return pretreatment(mApi.addAddress(sign, name, mobile, provinceId, cityId, districtId,
                streetId, address, zipCode, longitude, latitude, tag,
                isDefault));
    }

    public Observable<HttpResponse> updateAddress(String addressId, String sign,
                                                  String name, String mobile,
                                                  String provinceId, String cityId,
                                                  String districtId, String streetId,
                                                  String address, String zipCode,
                                                  String longitude, String latitude,
                                                  String tag,
                                                  int isDefault) {
        return pretreatment(mApi.updateAddress(addressId, sign, name, mobile, provinceId, cityId,
                districtId, streetId, address, zipCode, longitude,
                latitude, tag,
                isDefault));
    }

    public Observable<AddressChooseBean> chooseAddress(String addressId, String goodsId) {
        // Pairs an address id with a goods id in one request; the result is the AddressChooseBean
        // payload.
        return request(mApi.chooseAddress(addressId, goodsId));
    }

    public Observable<HttpResponse> deleteAddress(String addressId) {
        return pretreatment(mApi.deleteAddress(addressId));
    }

    public Observable<HttpResponse> uploadAvatar(String avatar) {
        return pretreatment(mApi.uploadAvatar(avatar));
    }

    public Observable<HttpResponse> createEmployee(String staffName, String mobile,
                                                   String roleId, String username,
                                                   String password, String email) {
        // createEmployee sends a password. updateEmployee below sends an id in its place and no
        // password, so editing a staff member through it cannot set one.
        return pretreatment(mApi.createEmployee(staffName, mobile, roleId, username, password,
                email));
    }

    public Observable<HttpResponse> updateEmployee(String id, String staffName,
                                                   String mobile, String roleId,
                                                   String username, String email) {
        return pretreatment(mApi.updateEmployee(id, staffName, mobile, roleId, username, email));
    }

    public Observable<ArrayList<RoleBean>> getRoleList() {
        return request(mApi.getRoleList(""));
    }

    public Observable<ArrayList<StaffBean>> getStaffList(int page) {
        // The page number comes from the caller unchanged; the page size stays 20.
        return request(mApi.getStaffList(page, 20));
    }

    public Observable<StaffBean> getStaffDetail(String id) {
        return request(mApi.getStaffDetail(id));
    }

    public Observable<HttpResponse> deleteStaff(String id) {
        return pretreatment(mApi.deleteStaff(id));
    }

    public Observable<HttpResponse> passwordStaff(String id) {
        return pretreatment(mApi.passwordStaff(id));
    }

    public Observable<InvoiceVindicateInfoBean> invoiceInfo() {
        return request(mApi.invoiceInfo(""));
    }

    public Observable<MessageTypeResponse> getMessage() {
        // pretreatOrigin returns MessageTypeResponse as the API call declares it, rather than a
        // payload unwrapped by request.
        return pretreatOrigin(mApi.getMessage(""));
    }

    public Observable<List<MessageBean>> getMessageList(String type, int page) {
        return request(mApi.getMessageList(type, page, 20));
    }

    public Observable<HttpResponse> updateInfo(String company, String role, String username,
                                               String relation, String url, String vice_users,
                                               String main_users, String companyType, String privacy,
                                               String brand, String watchTown, String business,
                                               String desc, String tel, String salesman, String model) {
        // Sixteen String arguments go through by position. Swapping two neighbouring ones would
        // still compile but send values under the wrong fields.
        return pretreatment(mApi.updateInfo(company, role, username, relation, url, vice_users,
                main_users, companyType, privacy, brand, watchTown, business, desc, tel, salesman,
                model));
    }

    /**
     * pretreatOrigin keeps the totals that AgencyBean carries beside its data list.
     */
    public Observable<AgencyBean> clientList(int page) {
        return pretreatOrigin(mApi.clientList(page, 20));
    }

    public Observable<List<MyClientOrderBean>> clientInquiryList(String saleId, int page) {
        // clientInquiryList and clientOrderList take the same saleId and page and both fix the
        // page size at 20; they differ only in the API call they reach.
        return request(mApi.clientInquiryList(saleId, page, 20));
    }

    public Observable<List<MyClientOrderBean>> clientOrderList(String saleId, int page) {
        return request(mApi.clientOrderList(saleId, page, 20));
    }

    public Observable<List<CompanyTypeBean>> companyTypeList() {
        return request(mApi.companyTypeList(""));
    }

    public Observable<HttpResponse> registerClient(String agentId, String phone, String realname,
                                                   String companyType, String companyName,
                                                   String invoiceTitle, String taxNo,
                                                   String receiveName, String receivePhone,
                                                   String addressOther, String email, String proof,
                                                   String temp, String province, String city,
                                                   String area, String address) {
        // Seventeen String values pass by position into registerClient. addressOther and address
        // are separate arguments, as are province, city and area, so their order here has to match
        // the API method.
        return pretreatment(mApi.registerClient(agentId, phone, realname, companyType, companyName,
                invoiceTitle, taxNo, receiveName, receivePhone, addressOther, email, proof, temp,
                province, city, area, address));
    }

    /**
     * Holder idiom: INSTANCE is created only when getInstance first touches this class.
     */
    private static class SingletonHolder {
        private static final UserClient INSTANCE = new UserClient();
    }
}
