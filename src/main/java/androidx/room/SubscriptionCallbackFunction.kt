/*
 * Single-argument callback whose tag selects the action: type 0 forwards to RoomSQLiteQuery.a,
 * type 1 refreshes the VIP badge on the size list, type 2 logs a user-info response, and any other
 * type builds a fresh BeautyItemClickAction per call and applies it to the item.
 */
package androidx.room

import androidx.sqlite.SQLiteStatement
import com.pelnemex.common.logger.Logger
import app.cutout.watermark.CalneMexFragment
import app.cutout.enhance3.EnhanceBeautyLayout
import app.cutout.enhance3.BeautyItemClickAction
import app.cutout4.ElleRexData
import app.model2.UserInfo
import app.user.UserManager
import app.vip.VipManager

class SubscriptionCallbackFunction(
    val target: Any,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> RoomSQLiteQuery.a(target as RoomSQLiteQuery, p1 as SQLiteStatement)
            1 -> {
                val fragment = target as CalneMexFragment
                val adapter = fragment.sizeAdapter
                // The badge shows only for users who cannot use feature 0, and only when the
                // fragment enables it; notifyDataSetChanged then redraws every row.
                adapter.showVip = !VipManager.getInstance().canUseFeature(0) && fragment.showCustomSizeVipIcon
                adapter.notifyDataSetChanged()
                Unit
            }
            2 -> {
                val manager = target as UserManager
                val user = p1 as UserInfo?
                // The token itself is masked so it never reaches the log
                val token = user?.apiToken
                Logger.d("UserManager", "Requested user info, token: ${if (token != null) "***" else null}, isLogin: ${manager.isLoggedIn()}")
                Unit
            }
            else -> BeautyItemClickAction(target as EnhanceBeautyLayout).invoke(p1 as ElleRexData)
        }
    }
}
