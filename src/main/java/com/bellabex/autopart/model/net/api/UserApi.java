/*
 * Describes the api/user calls as Retrofit form POSTs covering login, SMS codes and password
 * reset, registration, account info, addresses, staff and roles, invoices, messages, profile
 * updates and a sales agent's clients. Each method turns its parameters into name=value pairs of a
 * form body, dropping null values. Most results arrive in the HttpResponse wrapper, while
 * getMessage and clientList map the whole body to their own types. Many methods take long runs of
 * String parameters, so only position fixes argument order, and a swapped pair still compiles.
 */
package com.bellabex.autopart.model.net.api;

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
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Login, account, address, staff, invoice and message endpoints.
 */
public interface UserApi {

    /**
     * mobile, password and pushId go into the form body as given; nothing in this interface
     * encodes or hashes the password.
     */
    @FormUrlEncoded
    @POST("api/user/postLogin")
    Observable<HttpResponse<UserBean>> postLogin(@Field("mobile") String mobile,
                                                 @Field("password") String password,
                                                 @Field("pushId") String pushId);

    /**
     * Neither mobile nor smsType is checked in this interface; both are forwarded as strings.
     */
    @FormUrlEncoded
    @POST("api/user/postSendSms")
    Observable<HttpResponse> postSendSms(@Field("mobile") String mobile, @Field("smsType") String smsType);

    @FormUrlEncoded
    @POST("api/user/postSmsCheck")
    Observable<HttpResponse> postSmsCheck(@Field("mobile") String mobile, @Field("smsCode") String smsCode);

    /**
     * Reset carries mobile, smsCode and two passwords; this declaration does not compare password
     * with confirmPassword.
     */
    @FormUrlEncoded
    @POST("api/user/postResetPassword")
    Observable<HttpResponse> postResetPassword(@Field("mobile") String mobile,
                                               @Field("smsCode") String smsCode,
                                               @Field("password") String password,
                                               @Field("confirmPassword") String confirmPassword);

    /**
     * Registration. The blankN fields are the slots the register form does not collect; the
     * client sends them as empty strings.
     */
    @FormUrlEncoded
    @POST("api/user/postRequest")
    Observable<HttpResponse> postRequest(@Field("mobile") String mobile,
                                         @Field("password") String password,
                                         @Field("smsCode") String smsCode,
                                         @Field("shopName") String shopName,
                                         @Field("kindName") String kindName,
                                         @Field("businessId") String businessId,
                                         @Field("provinceId") String provinceId,
                                         @Field("cityId") String cityId,
                                         @Field("blank9") String blank9,
                                         @Field("districtId") String districtId,
                                         @Field("address") String address,
                                         @Field("licenseNumber") String licenseNumber,
                                         @Field("ownerName") String ownerName,
                                         @Field("blank14") String blank14,
                                         @Field("blank15") String blank15,
                                         @Field("blank16") String blank16,
                                         @Field("blank17") String blank17,
                                         @Field("blank18") String blank18,
                                         @Field("blank19") String blank19,
                                         @Field("userName") String userName,
                                         @Field("blank21") String blank21,
                                         @Field("blank22") String blank22,
                                         @Field("name") String name,
                                         @Field("email") String email,
                                         @Field("inviteCode") String inviteCode,
                                         @Field("deviceId") String deviceId);

    /**
     * getUserInfo, postLogout and postAddress each send only the placeholder, so no caller
     * argument shapes their results.
     */
    @FormUrlEncoded
    @POST("api/user/getUserInfo")
    Observable<HttpResponse<UserInfoBean>> getUserInfo(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/user/postLogout")
    Observable<HttpResponse> postLogout(@Field("placeholder") String placeholder);

    @FormUrlEncoded
    @POST("api/user/postAddress")
    Observable<HttpResponse<List<AddressBean>>> postAddress(@Field("placeholder") String placeholder);

    /**
     * isDefault is the only int. The twelve strings, longitude and latitude included, are
     * positional, so swapping two neighbours compiles but sends values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("api/user/addAddress")
    Observable<HttpResponse> addAddress(@Field("sign") String sign,
                                        @Field("name") String name,
                                        @Field("mobile") String mobile,
                                        @Field("provinceId") String provinceId,
                                        @Field("cityId") String cityId,
                                        @Field("districtId") String districtId,
                                        @Field("streetId") String streetId,
                                        @Field("address") String address,
                                        @Field("zipCode") String zipCode,
                                        @Field("longitude") String longitude,
                                        @Field("latitude") String latitude,
                                        @Field("tag") String tag,
                                        @Field("isDefault") int isDefault);

    /**
     * Takes the same fields in the same order as addAddress with addressId put first, so a call
     * moved between the two needs that extra leading argument.
     */
    @FormUrlEncoded
    @POST("api/user/updateAddress")
    Observable<HttpResponse> updateAddress(@Field("addressId") String addressId,
                                           @Field("sign") String sign,
                                           @Field("name") String name,
                                           @Field("mobile") String mobile,
                                           @Field("provinceId") String provinceId,
                                           @Field("cityId") String cityId,
                                           @Field("districtId") String districtId,
                                           @Field("streetId") String streetId,
                                           @Field("address") String address,
                                           @Field("zipCode") String zipCode,
                                           @Field("longitude") String longitude,
                                           @Field("latitude") String latitude,
                                           @Field("tag") String tag,
                                           @Field("isDefault") int isDefault);

    /**
     * Pairs one addressId with one goodsId and returns an AddressChooseBean for that pair.
     */
    @FormUrlEncoded
    @POST("api/user/chooseAddress")
    Observable<HttpResponse<AddressChooseBean>> chooseAddress(@Field("addressId") String addressId,
                                                              @Field("goodsId") String goodsId);

    @FormUrlEncoded
    @POST("api/user/deleteAddress")
    Observable<HttpResponse> deleteAddress(@Field("addressId") String addressId);

    /**
     * avatar is a form string, not a multipart part, so it carries text rather than image bytes.
     */
    @FormUrlEncoded
    @POST("api/user/uploadAvatar")
    Observable<HttpResponse> uploadAvatar(@Field("avatar") String avatar);

    /**
     * createEmployee sends a password, while updateEmployee has no password field and
     * passwordStaff takes only the id.
     */
    @FormUrlEncoded
    @POST("api/user/createEmployee")
    Observable<HttpResponse> createEmployee(@Field("staffName") String staffName,
                                            @Field("mobile") String mobile,
                                            @Field("roleId") String roleId,
                                            @Field("username") String username,
                                            @Field("password") String password,
                                            @Field("email") String email);

    /**
     * id comes first and names the staff member being updated; the other five strings follow
     * createEmployee's order without password.
     */
    @FormUrlEncoded
    @POST("api/user/updateEmployee")
    Observable<HttpResponse> updateEmployee(@Field("id") String id,
                                            @Field("staffName") String staffName,
                                            @Field("mobile") String mobile,
                                            @Field("roleId") String roleId,
                                            @Field("username") String username,
                                            @Field("email") String email);

    /**
     * Roles come back as an ArrayList of RoleBean, while the employee calls send roleId as a
     * single string.
     */
    @FormUrlEncoded
    @POST("api/user/getRoleList")
    Observable<HttpResponse<ArrayList<RoleBean>>> getRoleList(@Field("placeholder") String placeholder);

    /**
     * Paged with page and pageSize as ints, so page 2 with pageSize 15 sends page=2&pageSize=15.
     */
    @FormUrlEncoded
    @POST("api/user/getStaffList")
    Observable<HttpResponse<ArrayList<StaffBean>>> getStaffList(@Field("page") int page,
                                                                @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/user/getStaffDetail")
    Observable<HttpResponse<StaffBean>> getStaffDetail(@Field("id") String id);

    /**
     * deleteStaff and passwordStaff each send only the staff id and declare no data type.
     */
    @FormUrlEncoded
    @POST("api/user/deleteStaff")
    Observable<HttpResponse> deleteStaff(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/user/passwordStaff")
    Observable<HttpResponse> passwordStaff(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/user/invoiceInfo")
    Observable<HttpResponse<InvoiceVindicateInfoBean>> invoiceInfo(@Field("placeholder") String placeholder);

    /**
     * The body maps straight to MessageTypeResponse, outside the HttpResponse wrapper.
     */
    @FormUrlEncoded
    @POST("api/user/getMessage")
    Observable<MessageTypeResponse> getMessage(@Field("placeholder") String placeholder);

    /**
     * type is a string filter, with page and pageSize as ints.
     */
    @FormUrlEncoded
    @POST("api/user/getMessageList")
    Observable<HttpResponse<List<MessageBean>>> getMessageList(@Field("type") String type,
                                                               @Field("page") int page,
                                                               @Field("pageSize") int pageSize);

    /**
     * updateInfo takes sixteen strings in a fixed order; any left null are omitted from the body,
     * whereas an empty string is sent as an empty value.
     */
    @FormUrlEncoded
    @POST("api/user/updateInfo")
    Observable<HttpResponse> updateInfo(@Field("company") String company,
                                        @Field("role") String role,
                                        @Field("username") String username,
                                        @Field("relation") String relation,
                                        @Field("url") String url,
                                        @Field("vice_users") String vice_users,
                                        @Field("main_users") String main_users,
                                        @Field("companyType") String companyType,
                                        @Field("privacy") String privacy,
                                        @Field("brand") String brand,
                                        @Field("watchTown") String watchTown,
                                        @Field("business") String business,
                                        @Field("desc") String desc,
                                        @Field("tel") String tel,
                                        @Field("salesman") String salesman,
                                        @Field("model") String model);

    /**
     * clientList maps the whole body to AgencyBean rather than to HttpResponse.
     */
    @FormUrlEncoded
    @POST("api/user/clientList")
    Observable<AgencyBean> clientList(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The inquiry and order lists for a client share the saleId, page and pageSize fields and the
     * MyClientOrderBean result.
     */
    @FormUrlEncoded
    @POST("api/user/clientInquiryList")
    Observable<HttpResponse<List<MyClientOrderBean>>> clientInquiryList(@Field("saleId") String saleId,
                                                                        @Field("page") int page,
                                                                        @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/user/clientOrderList")
    Observable<HttpResponse<List<MyClientOrderBean>>> clientOrderList(@Field("saleId") String saleId,
                                                                      @Field("page") int page,
                                                                      @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/user/companyTypeList")
    Observable<HttpResponse<List<CompanyTypeBean>>> companyTypeList(@Field("placeholder") String placeholder);

    /**
     * All seventeen fields are strings, so a positional mix-up between, say, receiveName and
     * receivePhone compiles without error; null values are omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/user/registerClient")
    Observable<HttpResponse> registerClient(@Field("agentId") String agentId,
                                            @Field("phone") String phone,
                                            @Field("realname") String realname,
                                            @Field("companyType") String companyType,
                                            @Field("companyName") String companyName,
                                            @Field("invoiceTitle") String invoiceTitle,
                                            @Field("taxNo") String taxNo,
                                            @Field("receiveName") String receiveName,
                                            @Field("receivePhone") String receivePhone,
                                            @Field("addressOther") String addressOther,
                                            @Field("email") String email,
                                            @Field("proof") String proof,
                                            @Field("temp") String temp,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("area") String area,
                                            @Field("address") String address);
}
