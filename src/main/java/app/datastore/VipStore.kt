/*
 * PersistedData for VIP data, with one shared instance backed by the "vipData" file and key.
 */
package app.datastore

import user.model.VipData

class VipStore(fileName: String) : PersistedData<VipData>(fileName) {

    companion object {
        @JvmField
        val vipStore = VipStore("vipData")
    }
}
