/*
 * The callback through which `VipManager.notifyListeners` pushes the current, possibly null, VIP
 * info.
 */
package app.vip

import app.model2.VipInfo

interface VipInfoListener {
    fun onVipInfoChanged(vipInfo: VipInfo?)
}
