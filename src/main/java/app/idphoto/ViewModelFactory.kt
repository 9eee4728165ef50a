/*
 * Function object whose kind picks what it makes. The listener is cast to the screen that kind
 * expects, and a mismatch throws ClassCastException. Kind 0 dismisses the editor's loading dialog
 * and returns Unit. Kinds 1 to 5 build a watermark helper, purchase layout builder, AI style
 * builder, menu item binder or prompt adapter wired to their screen. Other kinds build a LUT
 * preview adapter.
 */
package app.idphoto

import android.view.View
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity.ToolClickHandler
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
import app.main.designer.RecommendPromptAdapter
import adapter2.LutPreviewAdapter
import app.cutout.enhance2.EnhanceBeautyLayout
import app.cutout.enhance2.BeautyLayoutCallback
import app.vip.PurchaseLayoutListener
import app.vip.PurchaseCallback
import app.vip.PurchaseLayoutBuilder
import app.cutout.aistyle.AiStyleBuilder
import app.repair.ResultDispatcher
import app.cutout.helper.WatermarkHelper
import app.user.UserManager
import app.vip.VipManager
import adapter2.MenuItemBinder
import brabeto.BrabeToInputDialog

/** Lazy factory for dialogs, helpers and adapters; the kind selects the body. */
class ViewModelFactory(private val listener: View.OnClickListener, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val a = listener as EditIDPhotoActivity
        // The isAdded check skips a dialog that was never shown or is already gone.
        // dismissAllowingStateLoss lets this run even after the activity saved its state.
        if (a.dialogCallback?.isAdded == true) {
          a.dialogCallback?.dismissAllowingStateLoss()
        }
        Unit
      }
      1 -> {
        val activity = listener as CutoutActivity
        val binding = activity.binding as CutoutActivityBinding
        WatermarkHelper(activity, binding, activity.viewModel)
      }
      2 -> {
        val a = listener as AiPointPurchaseActivity
        // Both the listener and the callback use variant 0; kind 3 uses PurchaseCallback variant
        // 1.
        val builder = PurchaseLayoutBuilder(PurchaseLayoutListener(a,0), PurchaseCallback(a,0))
        builder
      }
      3 -> {
        val a = listener as NorneRenGeneratingActivity
        // norlaNexEnabled is read once, when the builder is created.
        val builder = AiStyleBuilder(UserManager.getInstance().norlaNexEnabled, PurchaseCallback(a,1))
        builder
      }
      4 -> {
        val a = listener as PhotoEnhanceActivity
        val builder = MenuItemBinder(
          !VipManager.getInstance().hasQuota(0),
          ToolClickHandler(1, a, PhotoEnhanceActivity::class.java, "onMenuClick", "onMenuClick(Lcom/melvovan/drararix/module/cutout/data/MenuItem;)V", 0)
        )
        builder
      }
      5 -> {
        val a = listener as BrabeToInputDialog
        // requireContext throws if the dialog is not attached when this runs.
        val adapter = RecommendPromptAdapter(a.requireContext(), ResultDispatcher(a,2))
        adapter
      }
      else -> {
      val a = listener as EnhanceBeautyLayout
        LutPreviewAdapter(BeautyLayoutCallback(a,0))
      }
    }
  }
}
