/*
 * Wraps the configuration and upload endpoints of ConfigApi, mostly as one-line forwards through
 * request that emit only the payload. The two upload methods differ: they build a multipart body
 * from a file path plus a map of text parts. getMap fills that map at call time with the current
 * user's uid, hash_id and token from UserManager, the device id, the channel and a timestamp in
 * seconds. getHash then signs those values. Because the user and time are read on each call, every
 * upload gets a fresh map and hash.
 */
package com.bellabex.autopart.model.net.client;

import com.bellabex.autopart.model.bean.BannerBean;
import com.bellabex.autopart.model.bean.FlightsBean;
import com.bellabex.autopart.model.bean.InquiryModelBean;
import com.bellabex.autopart.model.bean.InsuranceBean;
import com.bellabex.autopart.model.bean.ProtocolBean;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.RechargeAmountBean;
import com.bellabex.autopart.model.bean.UploadingBean;
import com.bellabex.autopart.model.bean.UserBean;
import com.bellabex.autopart.model.bean.VersionBean;
import com.bellabex.autopart.model.net.NetClient;
import com.bellabex.autopart.model.net.api.ConfigApi;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.ChannelUtil;
import com.bellabex.autopart.util.DevicesUtil;
import com.bellabex.autopart.util.MD5;
import com.bellabex.autopart.util.UserManager;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConfigClient extends BaseClient {

    private ConfigApi mApi;

    private ConfigClient() {
        mApi = NetClient.getInstance().createApi(ConfigApi.class);
    }

    private static class SingletonHolder {
        private static final ConfigClient INSTANCE = new ConfigClient();
    }

    public static ConfigClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public Observable<List<BannerBean>> getBanner() {
        return request(mApi.getBanner(""));
    }

    public Observable<ArrayList<QualityBean>> getQuality() {
        return request(mApi.getQuality(""));
    }

    public Observable<ArrayList<InsuranceBean>> getLogistics() {
        return request(mApi.getLogistics(""));
    }

    public Observable<ArrayList<FlightsBean>> getFlights(String from_city) {
        return request(mApi.getFlights(from_city));
    }

    public Observable<ArrayList<String>> getReasonList() {
        return request(mApi.getReasonList(""));
    }

    public Observable<ArrayList<RechargeAmountBean>> getRechargeAmountList(String user_type) {
        return request(mApi.getRechargeAmountList(user_type));
    }

    public Observable<List<InquiryModelBean>> getInquiryTypeList() {
        return request(mApi.getInquiryTypeList(""));
    }

    public Observable<ProtocolBean> getProtocol(String type) {
        return request(mApi.getProtocol(type));
    }

    /**
     * Emits only the unwrapped UploadingBean; the file goes under form field "uploadname" with its
     * own name, e.g. path "/sdcard/a.jpg" is sent as "a.jpg".
     */
    public Observable<UploadingBean> uploadingPic(String mediaPath) {
        // 附件
        Map<String, RequestBody> bodyMap = getMap();
        // 添加图片
        File file = new File(mediaPath);
        RequestBody requestPic = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part picPart = MultipartBody.Part.createFormData("uploadname", file.getName(), requestPic);
        return request(mApi.uploadingPic(bodyMap, picPart));
    }

    /**
     * Builds the nine text parts sent beside each uploaded file; hash is computed last because it
     * covers the other eight values.
     */
    private Map<String, RequestBody> getMap() {
        String deviceId = DevicesUtil.getDeviceUuid().toString();
        String channel = ChannelUtil.getChannel();
        // Integer division turns milliseconds into whole seconds, e.g. 12345678 ms becomes
        // "12345".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // A missing user is allowed: with no user, uid, hash_id and token all become "", so the
        // map still holds all nine keys.
        final UserBean user = UserManager.getUser();
        String uid = user == null ? "" : user.uid;
        String hash_id = (user == null || user.hash_id == null) ? "" : user.hash_id;
        String token = (user == null || user.token == null) ? "" : user.token;
        String device = "android";
        String version = "";
        // The hash covers channel, device, device_id, hash_id, time, token, uid and version in
        // that order, not the order the map is filled, so reordering these arguments changes every
        // hash.
        String hash = getHash(channel, device, deviceId, hash_id, time, token, uid, version);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("uid", toRequestBody(uid));
        map.put("hash_id", toRequestBody(hash_id));
        map.put("token", toRequestBody(token));
        map.put("device", toRequestBody(device));
        map.put("device_id", toRequestBody(deviceId));
        map.put("version", toRequestBody(version));
        map.put("channel", toRequestBody(channel));
        map.put("time", toRequestBody(time));
        map.put("hash", toRequestBody(hash));
        return map;
    }

    /**
     * Joins the values with no separator, appends a fixed suffix and returns the MD5 of that text;
     * e.g. "a","bc" and "ab","c" both join to "abc" and so give the same hash.
     */
    public String getHash(String... values) {
        StringBuilder sb = new StringBuilder();
        for (String value : values) {
            sb.append(value);
        }
        sb.append("YOUR_API_SALT");
        return MD5.getStringMD5(sb.toString());
    }

    /**
     * Same multipart build as uploadingPic.
     */
    public Observable<HttpResponse<String>> upLoadPicVin(String mediaPath) {
        // 附件
        Map<String, RequestBody> bodyMap = getMap();
        // 添加图片
        File file = new File(mediaPath);
        RequestBody requestPic = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes under "filedata" rather than "uploadname".
        MultipartBody.Part picPart = MultipartBody.Part.createFormData("filedata", file.getName(), requestPic);
        // pretreatOrigin returns the whole HttpResponse<String> after the code-1 check instead of
        // the bare string.
        return pretreatOrigin(mApi.upLoadPicVin(bodyMap, picPart));
    }

    public Observable<VersionBean> versionCheck() {
        return request(mApi.versionCheck(""));
    }

}
