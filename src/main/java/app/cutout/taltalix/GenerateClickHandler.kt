/*
 * Runs the click handlers of three screens, chosen by type. In the config sheet, generate turns
 * the selected ratio item and image count into two values, each with a key per funType, and pushes
 * them into the generator activity. The activity then works out a new cut size, and the transform
 * view is sized to it and every layer refitted. In TermsDialog, agree is passed to the listener
 * and the dialog closes; any other type opens the account login options.
 */
package app.cutout.taltalix

import android.view.View
import ai.painting.AiPaintingRatioAdapter
import app.callbacks2.AccountDelegateInvoker
import app.cutout.support.DoneViewPresenter
import app.storage2.MmkvStore
import app.terms.TermsDialog
import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity
import com.melvovan.drararix.module.cutout.R

/**
 * Type 0 is generate in TaltaLixConfigFragment, 1 is agree in TermsDialog, and anything else
 * goes to the login options. The target must match the type.
 */
class GenerateClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as TaltaLixConfigFragment
                // Returns before any work if the fragment is no longer attached to a context.
                if (fragment.context == null) return
                
                // Outside touches can no longer cancel the sheet once generate is pressed.
                fragment.dialog?.setCanceledOnTouchOutside(false)
                
                DoneViewPresenter(
                    fragment.requireContext(), 
                    fragment.binding!!.rootView, 
                    0, 0, 0, 0,
                    AccountDelegateInvoker(fragment, 1)
                )
                
                // This stores the item's own index field, not its list position. With
                // selectedIndex -1 (best ratio) or out of range, getOrNull gives null and the
                // result is -1.
                val ratioIndex = (fragment.sizeAdapter.value as AiPaintingRatioAdapter).run { items.getOrNull(selectedIndex)?.index ?: -1 }
                // Any checked id other than two or four, including none, counts as one image.
                val imageNumber = when (fragment.binding!!.numberRg.checkedRadioButtonId) {
                    R.id.twoRb -> 2
                    R.id.fourRb -> 4
                    else -> 1
                }
                
                // The keys carry funType, so funType 12 gives "key_ai_background_ratio_index_12".
                // Other funType values get keys of their own.
                MmkvStore.getInstance().mmkv?.g(ratioIndex, "key_ai_background_ratio_index_${fragment.funType}")
                MmkvStore.getInstance().mmkv?.g(imageNumber, "key_ai_background_image_number_${fragment.funType}")
                
                // Nothing below runs if no generator activity was set on the fragment.
                fragment.generatorActivity?.let {
                    it.imageNumber = imageNumber
                    it.ratioIndex = ratioIndex
                    it.updateCutSize()
                    it.updateGenerateDesc(it.imageNumber)
                    
                    // cutSize is read only after updateCutSize has run with the new values.
                    val imageSize = it.cutSize
                    val customRatio = it.isCustomRatio
                    val transformView = it.binding.transformView
                    
                    // With an empty size the transform view keeps its old layout.
                    if (!imageSize.isEmpty()) {
                        // The view gets its own copy of the size, not the activity's instance.
                        transformView.cutSize = imageSize.copy()
                        transformView.clipRect.set(transformView.calcContentRect(imageSize))
                        transformView.updateAiTextSize()
                        
                        transformView.layers.forEach { layerWrapper ->
                            if (layerWrapper.layer.getLayerType() == "cutout") {
                                // Only layers of type "cutout" change their fit mode. Every layer,
                                // including those, is then fitted to the new size.
                                layerWrapper.layer.setFitXY(customRatio)
                            }
                            layerWrapper.fitToCutSize(imageSize, false)
                        }
                        // One redraw after all layers are refitted.
                        transformView.invalidate()
                    }
                }
            }
            1 -> {
                val dialog = target as TermsDialog
                dialog.agreementListener?.onAgree()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                AccountWechatHomeActivity.showLoginOptionsDialog(target as AccountWechatHomeActivity, view)
            }
        }
    }
}
