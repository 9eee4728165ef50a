/*
 * Supplies values on demand through a single Function0: the integer type picks a branch, and that
 * branch casts target to the class it needs and builds a value from it. The branches return an int
 * from a dialog's arguments, two dashed stroke Paints sized from the system display density, a
 * template list binder, or Unit after handling a bind-phone failure. Nothing is cached, so each
 * invoke call builds a fresh object.
 */
package app.norlanex

import android.content.Context
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.home.adapter.TemplateListItemBinder
import app.bitmap.PaintFactory
import app.ui.actions2.ActionDispatcher
import app.vip.VipManager
import account.login.BindPhoneFragment
import com.pelnemex.account.base.R as AccountR
import com.pelnemex.common.util.ToastUtil
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.ManualCutoutView
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity

// Produces the value selected by type, built from the object passed as target.
class ActionProvider(val target: Any, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = target
        val type = type
        // Only types 0 to 3 have their own branches, and any other type, negative ones included,
        // goes to the bind-phone branch. A target of the wrong class makes the cast throw
        // ClassCastException.
        when (type) {
            0 -> {
                target as AiMaterialConfirmDialog
                // Falls back to 0 both when the dialog has no arguments Bundle and when the key is
                // absent.
                return target.arguments?.getInt("extra", 0) ?: 0
            }

            1 -> {
                target as ManualCutoutView
                return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = target.maskColor
                    style = Paint.Style.STROKE
                    // Sizes come from the system density, not the view's resources: at density 3.0
                    // the stroke is 3*2+0.5 = 6.5 px, and each dash and gap is 3*4+0.5 = 12.5 px.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
                    pathEffect = DashPathEffect(
                        floatArrayOf(
                            Resources.getSystem().displayMetrics.density * 4 + 0.5f,
                            Resources.getSystem().displayMetrics.density * 4 + 0.5f
                        ),
                        0f
                    )
                }
            }

            2 -> {
                target as Context
                return PaintFactory.create(1, true).apply {
                    strokeWidth = Resources.getSystem().displayMetrics.density * 1 + 0.5f
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    color = ContextCompat.getColor(target, R.color.colorE55757)
                    // Dashes are 2dp on and 4dp off, which at density 2.0 gives 4.5 px on, 8.5 px
                    // off and a 1dp stroke of 2.5 px.
                    pathEffect = DashPathEffect(
                        floatArrayOf(
                            Resources.getSystem().displayMetrics.density * 2 + 0.5f,
                            Resources.getSystem().displayMetrics.density * 4 + 0.5f
                        ),
                        0f
                    )
                    // Adds a shadow with a 4dp blur radius and no offset around the dashed line.
                    setShadowLayer(
                        Resources.getSystem().displayMetrics.density * 4 + 0.5f,
                        0f,
                        0f,
                        ContextCompat.getColor(target, R.color.color4D000000)
                    )
                }
            }

            3 -> {
                target as NewTemplateListActivity
                // noVip is true when feature 0 can't be used.
                val noVip = !VipManager.getInstance().canUseFeature(0)
                return TemplateListItemBinder(noVip, ActionDispatcher(target, 0))
            }

            else -> {
                target as BindPhoneFragment
                val hostActivity = target.activity
                // Only an AccountBinderActivity host is backed out of; with any other host, or
                // none, just the toast is shown.
                val accountBinderActivity = if (hostActivity is AccountBinderActivity) hostActivity else null
                accountBinderActivity?.onBackPressed()
                ToastUtil.showSafe(
                    target.context,
                    AccountR.string.account_bind_fail
                )
                return Unit
            }
        }
    }
}
