/*
 * Declares the VIP membership contract that other modules obtain as an ARouter provider, since it
 * extends IProvider: reading and syncing membership state, opening the purchase page, and showing
 * purchase or promotion dialogs.
 */
package com.melvovan.drararix.export.vip.router.provider

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider
import androidx.fragment.app.DialogFragment

interface IVipService : IProvider {
    /**
     * 判断是否有会员
     * @return true 有会员; false 无会员
     */
    fun isVipActive(): Boolean

    /**
     * 打开购买页面
     */
    fun openVipPage(context: Context)

    /**
     * VIP弹窗
     */
    fun requestVipPurchase(
        activity: AppCompatActivity,
        mode: Int,
        callback: (() -> Unit)?
    ): DialogFragment

    /**
     *  检查VIP状态
     */
    fun syncVipState()

    /**
     * The callback takes a nullable string and an integer, whose meaning each implementation
     * decides.
     */
    fun showPromotionDialog(activity: AppCompatActivity, type: Int, callback: (String?, Int) -> Unit)
}
