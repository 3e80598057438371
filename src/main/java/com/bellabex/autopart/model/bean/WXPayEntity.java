package com.bellabex.autopart.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat prepay order the server signs (PayDoBean.wx_response); its fields fill a PayReq.
 */
public class WXPayEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String noncestr;
    public String timestamp;
    public String sign;
}
