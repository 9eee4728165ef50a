/*
 * Names the four authorization gateway hosts, production and development for mainland and
 * overseas, each holding its base URL.
 */
package com.pelnemex.common.oss.upload;

/**
 * 服务器地域
 */
public enum Region {
    MAINLAND("https://aw.aoscdn.com"),
    OVERSEAS("https://gw.aoscdn.com"),
    MAINLAND_DEV("https://devaw.aoscdn.com"),
    OVERSEAS_DEV("https://devgw.aoscdn.com");

    private final String gatewayUrl;

    Region(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }

    /**
     * OssUploader appends the service path directly to this value.
     */
    public final String getGatewayUrl() {
        return gatewayUrl;
    }
}
