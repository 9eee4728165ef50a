/*
 * Loads the cipher class once, reads its INSTANCE field, and forwards init to it by reflection.
 * When the class is absent, init does nothing and isReady returns false.
 */
package cutout.gateway

import android.content.Context

/** Finds the gateway cipher (com.pelnemex.data.cipher.GatewayApi) by name, as the business init expects. */
object GatewayCrypto {
    val gatewayClass: Class<*>? = try {
        Class.forName("com.pelnemex.data.cipher.GatewayApi")
    } catch (e: ClassNotFoundException) {
        null
    }

    val instance: Any? = gatewayClass?.getField("INSTANCE")?.get(null)

    @JvmStatic
    fun isReady() = instance != null

    @JvmStatic
    fun init(context: Context?, secret1: String?, secret2: String?) {
        gatewayClass?.getMethod("init", Context::class.java, String::class.java, String::class.java)
            ?.invoke(instance, context, secret1, secret2)
    }
}
