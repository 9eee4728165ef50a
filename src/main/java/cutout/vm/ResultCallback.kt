package cutout.vm

import app.cutout.callbacks.DelegatingListener
import app.cutout.model.EnhanceMode
import app.error.Result
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

// kind 0 forwards a successful list result; any other kind stores the chosen enhance mode on the activity
class ResultCallback(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val result = obj as Result<*>
                // Failed results are ignored here, with nothing forwarded or logged.
                if (result.isSuccess()) {
                    // A successful result with a null value also returns without calling the
                    // listener.
                    val list = result.value as List<*>? ?: return
                    (target as DelegatingListener).invoke(list)
                }
            }
            else -> (target as PhotoEnhanceActivity).enhanceMode = obj as EnhanceMode
        }
    }
}
