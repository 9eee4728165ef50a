package com.pelnemex.payment.bean;

import com.google.gson.annotations.SerializedName;

/** Answer of POST /v2/providers/wechat/app: the fields of a WeChat PayReq. */
public class WechatPayBean {
    public String transaction_id;
    public String app_id;
    public String partner_id;
    public String prepay_id;
    public String nonce_str;
    public String timestamp;
    @SerializedName("package")
    public String packageValue;
    public String sign;

    public String getPackage() {
        return packageValue;
    }
}
