/*
 * Turns a one-key login callback into a phone bind request: the first string is ignored, and
 * params go to bindPhoneOneKey with the fixed scene, channel and false.
 */
package account.binding

import androidx.lifecycle.ViewModelLazy
import app.account.OneKeyBindViewModel

class LoginParamsAction(
    private val scene: String,
    private val channel: String,
    private val viewModel: ViewModelLazy<OneKeyBindViewModel>
) : (String, MutableMap<String, Any?>) -> Unit {
    override fun invoke(ignored: String, params: MutableMap<String, Any?>) {
        // Reading value creates the view model on the first call and reuses it afterwards.
        viewModel.value.bindPhoneOneKey(scene, channel, params, false)
    }
}
