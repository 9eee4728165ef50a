package app.taltalix

import androidx.appcompat.app.AppCompatActivity
import app.batch.AiStyleData
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

const val RESULT = 0

/**
 * Applies a chosen AI style to the generator, or passes a result on to the safety verification screen.
 */
class ActivityCallback(
    private val activity: AppCompatActivity, private val index: Int
) : (Any?) -> Any {
    /**
     * Index RESULT expects an TaltaLixGeneratorActivity and an AiStyleData. Any other index
     * expects an AccountSafetyVerifyActivity and a Boolean. A mismatch throws ClassCastException.
     */
    override fun invoke(p: Any?): Any {
        return activity.let {
            when (index) {
                RESULT -> {
                    it as TaltaLixGeneratorActivity
                    with(it) {
                        p as AiStyleData
                        prompt = p.prompt
                        templateName = p.templateName
                        updateGenerateButton()
                    }
                }
                else -> {
                    it as AccountSafetyVerifyActivity
                    val isSuccess = p as Boolean
                    AccountSafetyVerifyActivity.onCaptchaSuccess(it, isSuccess)
                }
            }
        }
    }

}
