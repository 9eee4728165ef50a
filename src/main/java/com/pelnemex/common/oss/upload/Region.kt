/*
 * Names each gateway region, mainland or overseas, production or dev, with its base gateway URL.
 */
package com.pelnemex.common.oss.upload

enum class Region(val gatewayUrl: String) {
    MAINLAND("https://cn.gateway.example"), OVERSEAS("https://global.gateway.example"), MAINLAND_DEV("https://dev-cn.gateway.example"), OVERSEAS_DEV(
        "https://dev-global.gateway.example"
    )

}
