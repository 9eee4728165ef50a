package crypto

/**
 * Reaches the gateway cipher (GatewayApi) by reflection, so requests go out plain when it is absent.
 */
object CryptoBridge {
    val bridgeClass: Class<*>? = try {
        Class.forName("com.pelnemex.data.cipher.GatewayApi")
    } catch (e: Throwable) {
        null
    }

    val instance: Any? = try {
        bridgeClass?.getField("INSTANCE")?.get(null)
    } catch (e: Throwable) {
        null
    }

    fun isAvailable(): Boolean = instance != null
}
