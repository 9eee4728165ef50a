package app.cutout.taltalix

import account.captcha.LoginViewModel
import accountmodel.LoginResult
import accountstore.AccountHolder
import android.graphics.Typeface
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import eventbus.EventBusHolder
import events.AppEvent
import model.LoginInfo
import model.VipInfo
import stats.StatisticsReporter
import textinput.InputTextBottomSheet
import app.user.UserManager
import app.vip.VipManager
import java.util.HashMap

/**
 * Shared callback whose behaviour is selected by [classId]; [owner] is the object the callback acts on.
 */
class ActionHandler(val owner: Any, val classId: Int) : (Any?) -> Any? {

    /**
     * classId selects the branch: 0 refreshes a PointsConsumeDialog, 1 applies a font style, 2
     * records an account bind, 3 runs owner as a function, and any other value logs for
     * UserManager. owner must have the type its branch casts to.
     */
    override fun invoke(value: Any?): Any? {
        when (classId) {
            0 -> {
                val vip = value as VipInfo?
                val dialog = owner as PointsConsumeDialog
                // The balance comes from VipManager, not from the observed value.
                dialog.binding.contentTv.text =
                    dialog.getString(R.string.key_deduct_points_message, VipManager.instance.points)
                return Unit
            }
            1 -> {
                val sheet = owner as InputTextBottomSheet
                val info = value as TextStyleFontInfo
                sheet.fontInfo = info
                sheet.textColor = info.textColor
                sheet.styleFontIndex = info.styleFontIndex
                // colorMode is 1 when the style has its own color, 0 otherwise.
                sheet.colorMode = if (info.textColor != 0) 1 else 0
                sheet.textColorAdapter.selectColor(sheet.textColor)
                // Fall back to opaque black when the style has no text color
                val color = if (info.textColor == 0) -16777216 else info.textColor
                val typeface = Typeface.createFromAsset(sheet.requireContext().assets, info.assetsFont)
                sheet.binding.textEdit.typeface = typeface
                sheet.binding.textEdit.setTextColor(color)
                sheet.applyTextColor(color)
                return Unit
            }
            2 -> {
                val viewModel = owner as LoginViewModel
                val result = value as LoginResult?
                AccountHolder.userStore.update(result!!)
                EventBusHolder.post(AppEvent.AccountBound(result))
                // bindType is 1 for bindPhone, 2 for bindEmail and 0 for any other scene.
                var bindType = 0
                val scene = viewModel.scene
                if (scene == "bindPhone") {
                    bindType = 1
                } else if (scene == "bindEmail") {
                    bindType = 2
                }
                val map = HashMap<String, String>()
                map["product"] = AppConfig.meta().proId
                map["platform"] = "Android"
                val language = LocalEnvUtil.getLanguage()
                // An empty language is reported as "en".
                map["nation"] = if (language.length == 0) "en" else language
                map["module"] = "account"
                map["bindType"] = bindType.toString()
                StatisticsReporter.report("account_bind_success", map)
                return Unit
            }
            3 -> {
                // owner must be a no-argument function; its result becomes this callback's result.
                @Suppress("UNCHECKED_CAST")
                val block = owner as () -> Any?
                return block.invoke()
            }
            else -> {
                // Handles every classId other than 0 to 3.
                val manager = owner as UserManager
                val info = value as LoginInfo?
                Logger.d(
                    "UserManager",
                    "Requested user info, token: " + info?.token + ", isLogin: " + manager.isLogin()
                )
                return Unit
            }
        }
    }
}
