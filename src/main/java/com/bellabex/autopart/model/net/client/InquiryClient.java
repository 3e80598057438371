/*
 * Forwards the inquiry endpoints of InquiryApi: part and goods searches, creating, listing,
 * cancelling and recreating inquiries, quote details and part suggestions. Searches and lists go
 * through request and emit only the payload. Actions go through pretreatment and emit the raw
 * checked HttpResponse. quoteDetail uses pretreatOrigin to keep the whole typed response. A few
 * methods first turn a null or empty text argument into "", using TextUtils.isEmpty, which is true
 * for both; every other argument is forwarded unchanged.
 */
package com.bellabex.autopart.model.net.client;

import android.text.TextUtils;

import com.bellabex.autopart.model.bean.GoodsSearchBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.model.bean.InquiryCountBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.model.bean.PartSearchBean;
import com.bellabex.autopart.model.bean.QuoteDetailBean;
import com.bellabex.autopart.model.bean.RepairBean;
import com.bellabex.autopart.model.bean.SearchPartNameBean;
import com.bellabex.autopart.model.bean.WornModelBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.InquiryApi;
import com.bellabex.autopart.model.net.response.HttpResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class InquiryClient extends BaseClient {

    private InquiryApi mApi;

    private InquiryClient() {
        mApi = NetClient.getInstance().createApi(InquiryApi.class);
    }

    private static class SingletonHolder {
        private static final InquiryClient INSTANCE = new InquiryClient();
    }

    public static InquiryClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<List<SearchPartNameBean>> searchPartName(String car_brand, String car_year, String car_model, String keyword) {
        // A null keyword reaches the API as an empty string instead of null; car_brand, car_year
        // and car_model are not touched.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        return request(mApi.searchPartName(car_brand, car_year, car_model, keyword));
    }

    public Observable<ArrayList<PartSearchBean>> searchPart(String car_brand, String car_year, String car_model, String part_name, int page) {
        // Only part_name is normalised; page goes through as given with no page size set here.
        if (TextUtils.isEmpty(part_name)) {
            part_name = "";
        }
        return request(mApi.searchPart(car_brand, car_year, car_model, part_name, page));
    }

    public Observable<List<GoodsSearchBean>> searchGoods(String car_brand, String car_year, String car_model) {
        return request(mApi.searchGoods(car_brand, car_year, car_model));
    }

    public Observable<HttpResponse> createInquiry(int item_type, int item_num, String item_name, String item_desc,
                                                  String car_brand, String car_year, String car_model, String vehicleSystem, String vin_code,
                                                  String license, String mileage, String username, String phone, String address,
                                                  String district_code, String city_code, String filedata, String cid) {
        // item_desc is the only one of the eighteen arguments normalised; the rest, including
        // vin_code and license, are forwarded as given, null included.
        if (TextUtils.isEmpty(item_desc)) {
            item_desc = "";
        }
        return pretreatment(mApi.createInquiry(item_type, item_num, item_name, item_desc, car_brand, car_year, car_model,
                vehicleSystem, vin_code, license, mileage, username, phone, address, district_code, city_code, filedata, cid));
    }

    public Observable<List<RepairBean>> repairList() {
        // Passes null as the single argument, unlike the other argument-free calls in this class,
        // which pass "".
        return request(mApi.repairList(null));
    }

    public Observable<List<InquiryBean>> inquiryList(int page, int status) {
        // Page size is fixed at 10, so inquiryList(2, status) requests page 2 with size 10 and the
        // status filter as given.
        return request(mApi.inquiryList(page, 10, status));
    }

    public Observable<InquiryDetailBean> inquiryDetail(String inquiry_id) {
        return request(mApi.inquiryDetail(inquiry_id));
    }

    public Observable<QuoteDetailBean> quoteDetail(String inquiry_id, String id, String type) {
        // QuoteDetailBean must extend HttpResponse for pretreatOrigin; it arrives whole, with code
        // 1 already checked.
        return pretreatOrigin(mApi.quoteDetail(inquiry_id, id, type));
    }

    public Observable<InquiryCountBean> getInquiryCount() {
        return request(mApi.getInquiryCount(""));
    }

    public Observable<HttpResponse> inquiryCancel(String inquiry_id) {
        // Cancel and recreate read no payload; each emits the raw HttpResponse after
        // HttpCodeFunction has checked it.
        return pretreatment(mApi.inquiryCancel(inquiry_id));
    }

    public Observable<HttpResponse> inquiryRecreate(String inquiry_id) {
        return pretreatment(mApi.inquiryRecreate(inquiry_id));
    }

    public Observable<List<String>> recommend(String car_model, String car_year) {
        // Note the argument order: car_model comes before car_year here, the reverse of the search
        // methods.
        return request(mApi.recommend(car_model, car_year));
    }

    public Observable<List<String>> getInquiryModelPartList(String model_id) {
        return request(mApi.getInquiryModelPartList(model_id));
    }

    public Observable<List<WornModelBean>> getWornModelPartList(String model_id) {
        return request(mApi.getWornModelPartList(model_id));
    }

    public Observable<List<InquiryBean>> inquirySearchList(int page, String car_brand, String car_year, String car_model, String item_name) {
        // Nothing is normalised here; null item_name or car fields are forwarded as they are.
        return request(mApi.inquirySearchList(page, car_brand, car_year, car_model, item_name));
    }

}
