package appinfo

/** The product id, name and package the app registered at start. */
object AppRegistry {
    var proId: String? = null
    var name: String? = null
    var packageName: String? = null

    @JvmStatic
    fun register(proId: String, name: String, packageName: String) {
        this.proId = proId
        this.name = name
        this.packageName = packageName
    }
}
