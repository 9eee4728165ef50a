/*
 * Adapts four callbacks to one Function1 by kind, casting target and argument to whatever that
 * branch needs. Kind 0 writes the VIP count to the AIExtenderActivity's premium label. Kind 1 puts
 * a processed bitmap into the ID-photo view, using the activity's whiteLevel and smoothLevel, and
 * toasts success. Kind 2 opens a PhotoWallSheet from a BrabeToInputDialog. Any other kind runs an
 * AiUiActionRunnable when a Uri arrives.
 */
package app.callbacks3

import android.graphics.Bitmap
import android.net.Uri
import brabeto.BrabeToInputDialog
import app.taltalix.AiUiActionRunnable
import app.photowall.PhotoWallSheet
import app.vip.VipManager
import app.vipinfo.VipInfo
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiExtenderBinding
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBinding
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import imageutil.ToastUtils

class ResultConsumer(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as AIExtenderActivity
                val vipInfo = o as VipInfo
                val binding = activity.binding
                (binding as CutoutActivityAiExtenderBinding).premiumTv.text =
                    VipManager.holder.getInstance().getCount().toString()
                return Unit
            }
            1 -> {
                val activity = target as EditIDPhotoActivity
                val pair = o as Pair<*, *>
                val idPhotoView = (activity.binding as CutoutActivityEditIdphotoBinding).idPhotoView
                // Only the pair's second element is read, and it must be a Bitmap or the cast
                // throws.
                val bitmap = pair.second as Bitmap
                idPhotoView.setPhoto(
                    activity.whiteLevel,
                    activity.smoothLevel,
                    bitmap,
                    true
                )
                val message = activity.getString(R.string.key_process_success)
                ToastUtils.showDraraRixToast(activity, message, 28)
                return Unit
            }
            2 -> {
                val fragment = target as BrabeToInputDialog
                // The Int argument fills newInstance's second parameter, while every other
                // argument is fixed.
                val dialog = PhotoWallSheet.newInstance(false, o as Int, false, 0, false)
                // Using the dialog's child fragment manager ties the sheet to the dialog's
                // lifecycle. The tag is empty.
                return dialog.show(fragment.getChildFragmentManager(), "")
            }
            else -> {
                val action = target as AiUiActionRunnable
                val uri = o as Uri
                action.invoke()
                return Unit
            }
        }
    }
}
