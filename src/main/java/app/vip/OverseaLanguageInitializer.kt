/*
 * Builds a language code and requests products with it, passing whether the distribution is
 * outside the mainland.
 */
package app.vip

import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import app.billing.ProductManager

class OverseaLanguageInitializer :
    Runnable {

    override fun run() {
        // Chinese is split into "cn" for China and "tw" for other regions
        val language = LocalEnvUtil.getLanguage().let { lang ->
            if (lang == "zh") {
                // For example, language "zh" with country "hk" yields "tw"; only country "cn"
                // yields "cn".
                if (LocalEnvUtil.getCountry() == "cn") "cn" else "tw"
            } else {
                lang
            }
        }
        ProductManager.fetchProducts(
            4,
            language,
            AppConfig.distribution().isMainland.not(),
        )
    }
}
