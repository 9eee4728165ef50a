package app.cutout.enhance2

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import app.cutout.enhance3.EnhanceMenuClickListener
import app.cutout.enhance3.PhotoEnhanceLayout
import app.cutout4.MenuItem
import app.model2.VipInfo
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Lambda class shared by three call sites, selected by [kind]:
 *  - kind 0 / AiEnhanceResultActivity : premium text count-up animation on a VIP info update
 *  - kind 1 / PhotoEnhanceLayout      : menu -> enhanced bitmap switch
 *  - other  / PolymorphicSerializer   : descriptor builder with the "type" and "value" elements
 */
class EnhanceLambda(private val owner: Any, private val kind: Int) : Function1<Any, Any?> {
    /**
     * kind is fixed at construction. Any kind other than 0 or 1 takes the serializer branch, and
     * owner and it must have the types that kind casts to, or a ClassCastException is thrown.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(it: Any): Any? {
        when (kind) {
            1 -> {
                return EnhanceMenuClickListener(owner as PhotoEnhanceLayout).invoke(it as MenuItem)
            }
            0 -> {
                // Count the premium text up from its current value to the current total duration
                val activity: AiEnhanceResultActivity = owner as AiEnhanceResultActivity
                val vipInfo: VipInfo = it as VipInfo
                val binding = activity.binding
                val premiumTv = binding.premiumTv
                val text = premiumTv.text
                val string = text.toString()
                // Empty or non-numeric text counts as 0, so the count then starts from 0.
                val intOrZero = string.toIntOrNull() ?: 0
                val totalDuration = VipManager.instance.totalDuration
                // This is the amount to add, not the target. With 30 shown and a total of 100 it
                // is 70, and the listener ends at 30 + 70 = 100.
                val current = totalDuration - intOrZero
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                // The animated value runs from 0 to 1 over 500 ms with ease-in-out.
                animator.duration = 500L
                val interpolator = AccelerateDecelerateInterpolator()
                animator.interpolator = interpolator
                val listener = PremiumCountUpdateListener(intOrZero, current, activity)
                animator.addUpdateListener(listener)
                // Sets the final text color once the count finishes.
                val colorListener = PremiumColorAnimatorListener(activity)
                animator.addListener(colorListener)
                animator.start()
                return Unit
            }
            else -> {
                // PolymorphicSerializer descriptor: a "type" string element and a contextual "value" element
                val serializer = owner as PolymorphicSerializer<*>
                val builder = it as ClassSerialDescriptorBuilder
                // Elements are indexed in the order they are added: "type" is 0 and "value" is 1.
                builder.element("type", String.serializer().descriptor)
                // The name embeds the base class simple name, for example Polymorphic<Shape> for
                // base class Shape.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL
                    )
                )
                return Unit
            }
        }
    }
}
