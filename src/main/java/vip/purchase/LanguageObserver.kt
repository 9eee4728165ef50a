/*
 * When a NetworkStateEvent reports a connection, this reloads the product list. It maps the
 * language zh to cn for country cn and to tw otherwise, and it passes whether the distribution is
 * outside mainland.
 */
package vip.purchase

import androidx.lifecycle.Observer
import app.event.NetworkStateEvent
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import payment.google.ProductManager

class LanguageObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // This unchecked cast throws for any other value, null included.
        if ((value as NetworkStateEvent).connected) {
            val productManager = ProductManager
            var lang = LocalEnvUtil.getLanguage()
            if (lang == "zh") {
                lang = if (LocalEnvUtil.getCountry() == "cn") "cn" else "tw"
            }
            val isInternational = !AppConfig.distribution().isMainland
            productManager.loadProductsAsync(4, lang, isInternational)
        }
    }
}
