/*
 * Returns a value chosen by kind, casting target to the type that kind needs; a target of any
 * other type throws ClassCastException. Kind 0 delegates to LayerBackgroundProvider. Kind 1 builds
 * a TaltaLixAdapter for the list activity. Kind 2 marks the result as saved and opens the share
 * dialog. Kind 3 builds a CheckMenuAdapter, and any other kind builds a polymorphic descriptor for
 * a serializer. The suppression at the top allows references to declarations that are not normally
 * visible from this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cutout.support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.taltalix.TaltaLixAdapter
import taltalix.PreviewLauncher
import app.cutout.adapter2.CheckMenuAdapter
import app.cutout.enhance2.EnhanceLambda
import app.cutout.enhance3.PhotoEnhanceLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class MultiSupplier(
    private val target: Any,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return LayerBackgroundProvider(target as CutoutLayerPreviewView).invoke()
            }

            1 -> {
                val activity = target as TaltaLixListActivity
                return TaltaLixAdapter(PreviewLauncher(activity), androidx.room.support.h(activity, 1))
            }

            2 -> {
                val activity = target as AiEnhanceResultActivity
                // The saved flag is set before the dialog opens, and Unit is returned because this
                // kind only has side effects.
                activity.isImageSaved = true
                activity.showShareDialog()
                return Unit
            }

            3 -> return CheckMenuAdapter(EnhanceLambda(target as PhotoEnhanceLayout, 1))
            else -> {
                val serializer = target as PolymorphicSerializer<*>
                // The element-building block is an EnhanceLambda of kind 2 bound to the same
                // serializer.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf(),
                    EnhanceLambda(serializer, 2)
                )
                // Ties the descriptor to the serializer's base class, so the result records which
                // class it describes.
                return ContextDescriptor(descriptor, serializer.baseClass)
            }
        }
    }
}
