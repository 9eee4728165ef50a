/*
 * Returns either a fresh text Paint styled from an ImageEnhanceView, or, for any kind other than
 * 0, selects a BindPhoneFragment's ivCheckBox, calls submitBind and returns Unit.
 */
package app.cutout.support

import app.cutout.cache.PaintFactory
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView
import account.fragment.BindPhoneFragment

/**
 * 按 kind 分派的 Function0：
 *   - kind 0：ImageEnhanceView — 创建文字 Paint (PaintFactory.create + color + textSize)
 *   - 其他：BindPhoneFragment — 将 ivCheckBox 置为 selected=true 后调用 submitBind()，返回 Unit
 */
class EnhanceTextPaintInvoker(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val view = target as ImageEnhanceView
                val paint = PaintFactory.create(1, true)
                // Color and size are read at call time, so each call reflects the view's current
                // values.
                paint.color = view.textColor
                paint.textSize = view.textSize
                paint
            }
            else -> {
                val fragment = target as BindPhoneFragment
                val binding = fragment.viewBinding
                // Selected before submitBind, so the submit runs with the box already checked.
                binding.ivCheckBox.isSelected = true
                fragment.submitBind()
                Unit
            }
        }
    }
}
