package cutout.vm

import app.error.Result
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import imageutil.ToastUtils

// kind 0 forwards a successful layer result; any other kind shows a toast with the given text
class LayerOrStringCallback(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            // A layer result with a null value is dropped without any message.
            0 -> {
                val result = obj as Result<*>
                // If obj is not a Result, the cast throws a ClassCastException.
                val layer = result.value as CutoutLayer?
                if (layer != null) {
                    (target as (CutoutLayer) -> Unit).invoke(layer)
                }
            }
            else -> {
                // A null text shows an empty toast instead of throwing.
                val text = obj as String?
                ToastUtils.showToast(target as PhotoEnhanceActivity, text ?: "", 28)
            }
        }
    }
}
