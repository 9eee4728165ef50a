/*
 * Loads the products once when run, using the same language mapping. For example, language zh with
 * country hk gives tw, and a non-zh language passes through unchanged.
 */
package vip.purchase

import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import payment.google.ProductManager

class LanguageSetupTask : Runnable {
    override fun run() {
        val lang = LocalEnvUtil.getLanguage().let {
            if (it == "zh") {
                if (LocalEnvUtil.getCountry() == "cn") "cn" else "tw"
            } else {
                it
            }
        }
        val isInternational = !AppConfig.distribution().isMainland
        ProductManager.loadProductsAsync(4, lang, isInternational)
    }
}
