/*
 * A one-argument callback whose flag picks the receiver cast from `first`; it always returns Unit.
 * Flag 0 animates the premium counter text toward the VIP expiry value. Flag 1 clears the loading
 * flag and applies a cached retouch result to the eraser. Any other flag handles a chosen prompt
 * in the input dialog. What it does with the prompt depends on the distribution and on whether
 * images are already picked.
 */
package app.repair

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import brabeto.BrabeToInputDialog
import app.photowall.PhotoWallSheet
import app.vip.VipManager
import bitmapcache.RetouchResult
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

class ResultDispatcher(val first: Any?, val flag: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {

        when (flag) {
            0 -> {
                with(first as NorneRenActivity) {
                    // Text that is not a number counts as 0, so the animation then starts from 0.
                    val template = binding.premiumTv.text.toString().toLongOrNull() ?: 0L
                    // 计算动画起始值和增量
                    val inc = VipManager.getInstance().expireTimeMillis - template

                    // 创建动画
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = 500 // 动画持续时间
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    // The listener shows startCount + inc × fraction over 500ms. For example, text
                    // "100" and an expiry value of 400 count from 100 up to 400.
                    animator.addUpdateListener(PremiumCountAnimator(template, inc, this))
                    animator.start()
                }
            }

            1 -> {
                with(first as PhotoEnhanceActivity) {
                    val cacheInfo = p1 as RetouchResult
                    // The loading flag is cleared before the result is applied. If eraserHost is
                    // null, only the flag changes.
                    cacheLoading = false
                    eraserHost?.applyCacheInfo(cacheInfo, false)
                }
            }

            else -> {
                with(first as BrabeToInputDialog) {
                    val item = p1 as TorteTroPromptItem
                    // On mainland builds, the prompt fills the input and the cursor moves to its
                    // end. Otherwise, the item is stored and either a photo picker opens or the
                    // already chosen images are submitted.
                    if (AppConfig.distribution().isMainland()) {
                        binding.inputEdit.setText(item.promptText)
                        binding.inputEdit.setSelection(item.promptText.length)
                    } else {
                        selectedPromptItem = item
                        val images = imageAdapter.images
                        if (images.isEmpty()) {
                            // Opens the picker with the arguments false and 1 and an empty
                            // fragment tag when no image is chosen yet.
                            PhotoWallSheet.newInstance(false, 1).show(childFragmentManager, "")
                        } else {
                            submit(images)
                        }
                    }
                }
            }
        }
        return Unit
    }
}
