/*
 * Runs one of three unrelated result handlers chosen by type, casting the target and the argument
 * to what that case expects; a mismatch throws ClassCastException. Type 0 builds a ColorFragment's
 * color list from fixed entries plus loaded colors. Type 1 places a processed image in the enhance
 * view. Any other type forwards a request state to a VerifyStateObserver.
 */
package app.cutout.ui

import account.fragment.CaptchaSendFragment
import account.fragment.VerifyStateObserver
import android.graphics.Color
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.zhy.http.okhttp.model.State
import app.batch.BitmapRequest
import app.cutout.model.ColorInfo
import provider.ShadowParamsProvider
import app.storage2.MmkvStore

/**
 * [type] selects the work done: 0 fills the color list of a [ColorFragment],
 * 1 shows a result in a [PhotoEnhanceActivity], any other value reflects a
 * request [State] in the hosting account activity.
 */
class MultiActionCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val fragment = target as ColorFragment
                // The order matters: picker (type 3), then white (type 1), then the saved custom
                // color (type 2) if any, then loaded colors (type 0). setColorFromHex relies on
                // the custom slot being at index 2 with the picker and at index 1 without it.
                val baseColors = arrayListOf<ColorInfo>().apply {
                    if (fragment.addPicker) {
                        // picker
                        add(ColorInfo(Int.MAX_VALUE, 3))
                    }
                    add(ColorInfo(Color.WHITE, 1))
                    // custom
                    val mmkv = MmkvStore.instance.mmkv
                    val hex = mmkv?.decodeString("key_custom_color", null)
                    if (!hex.isNullOrEmpty()) {
                        // An unparsable saved value still adds a custom entry, holding
                        // Int.MIN_VALUE.
                        var color = Int.MIN_VALUE
                        try {
                            color = Color.parseColor(if (!hex.startsWith("#")) "#$hex" else hex)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        add(ColorInfo(color, 2))
                    }
                }
                // The argument must be a list of numbers, and each number is truncated to Int.
                val remoteColors = (p1 as List<Number>).map { ColorInfo(it.toInt(), 0) }
                baseColors.addAll(remoteColors)
                fragment.colorAdapter.setColors(
                    fragment.insetBottom,
                    (fragment.activity as? ShadowParamsProvider)?.getPageName(),
                    baseColors,
                )
            }
            1 -> {
                val activity = target as PhotoEnhanceActivity
                val value = p1 as BitmapRequest
                // The view is reset before the new image info is set.
                activity.binding.enhanceView.resetImage()
                // When enhanceType is 16, the request keeps the view's current bitmap and path and
                // takes its other fields from the result.
                activity.binding.enhanceView.setImageInfo(
                    if (activity.enhanceType == 16)
                        value.copy(
                            bitmap = activity.binding.enhanceView.currentImageInfo?.bitmap,
                            path = activity.binding.enhanceView.currentImageInfo?.path,
                        )
                    else
                        value,
                )
            }
            else -> VerifyStateObserver(target as CaptchaSendFragment).onChanged(p1 as State?)
        }
    }
}
