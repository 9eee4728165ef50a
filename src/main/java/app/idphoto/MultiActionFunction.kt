package app.idphoto

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.EventTracker
import app.billing2.BillingErrorJson
import app.dialog.FunctionGuideDialog
import app.vip.VipManager
import com.android.billingclient.api.BillingResult
import com.pelnemex.common.logger.Logger
import com.pelnemex.common.util.ToastUtil
import com.pelnemex.payment.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import editor.input.EditorInputSheet
import googlepay.GooglePayHandler
import java.io.IOException
import okhttp3.internal.cache.DiskLruCache
import payment.PaymentManager
import app.util.ArouterNavigator

/** Callback shared by several call sites; [kind] selects which one runs. */
class MultiActionFunction(val target: Any, val kind: Int) : Function1<Any, Any?> {
    /**
     * Each kind casts target and v to fixed types, so a mismatched pair throws ClassCastException.
     * Kind 2 returns the result of DiskLruCache.a, and the other kinds return Unit.
     */
    override fun invoke(v: Any): Any? {
        return when (kind) {
            0 -> {
                val that = target as IDPhotoSizeActivity
                val size = v as CutSize
                // The size is stored before the quota check, so it stays set even when the VIP
                // page or the guide dialog opens instead.
                that.cutSize = size
                if (VipManager.instance.hasQuota(0)) {
                    // Size type 3 opens the input sheet instead of asking for storage permission.
                    if (size.type == 3) {
                        val editBottomSheetFragment = EditorInputSheet()
                        editBottomSheetFragment.show(that.supportFragmentManager, "")
                    } else {
                        that.requestStoragePermission()
                    }
                } else {
                    // 3809 is used both as the tracking code and as the VIP page source.
                    EventTracker.instance.trackNoTrialClick(3809)
                    if (that.isVipFunction) {
                        ArouterNavigator.openVipPage(
                            that,
                            bundleOf("key_vip_source_page" to 3809)
                        )
                    } else {
                        val functionGuideDialog = FunctionGuideDialog()
                        functionGuideDialog.arguments = Bundle().apply { putInt("function_type", 5) }
                        functionGuideDialog.show(that.supportFragmentManager, "function_guide")
                    }
                }
                Unit
            }
            1 -> {
                val that = target as GooglePayHandler
                val payResult = v as BillingResult
                // One error JSON feeds both the log and the listener. If there is no listener,
                // only the log and the toast happen.
                val errorJson = BillingErrorJson.toErrorJson(payResult, "Connect google failed.")
                Logger.e("GooglePayLogic", "Google play connection failed. $errorJson")
                ToastUtil.showSafe(that.context, R.string.payment_google_connect_fail)
                PaymentManager.instance.listener?.onError("", errorJson)
                // Runs after the listener has been told about the error.
                that.disconnect()
                Unit
            }
            2 -> {
                val that = target as DiskLruCache
                val exception = v as IOException
                DiskLruCache.a(that, exception)
            }
            else -> {
                // Any other kind treats target as a no-argument lambda and ignores v.
                val that = target as () -> Unit
                that.invoke()
                Unit
            }
        }
    }
}
