package app.cutout.support

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import ai.dialog.LoadingDialogFragment
import app.taltalix.LazyActivityProvider
import app.cutout.ManualCutoutMenuAdapter
import app.layout.BaseCustomLayout
import app.layout.PaintSupplier
import app.providers.setCornerBackground
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * A manual cutout editor overlaid on the container. It reports its result through onConfirm and
 * reports closing through onClose.
 */
@SuppressLint("ClickableViewAccessibility")
class ManualCutoutSheet(
    val activity: BaseActivity,
    private val container: CoordinatorLayout,
    val cutoutLayer: CutoutLayer,
    val onConfirm: (Bitmap, String, Int, Int, String?) -> Unit,
    val onClose: () -> Unit,
    val allowExit: Boolean,
    topInset: Int,
    bottomInset: Int,
    val canExit: () -> Boolean
) :
    BaseCustomLayout<CutoutLayoutNewManualCutoutBinding>(
        activity.lifecycle,
        container,
        CutoutLayoutNewManualCutoutBinding::inflate,
        PaintSupplier(0)
    ), View.OnClickListener {

  private var loadingDialog: LoadingDialogFragment? = null

  /**
   * Built on first access, which is the adapter assignment in init.
   */
  private val menuAdapter by lazy(LazyActivityProvider(this, 1))

  init {
    // Initialize view with animation
    binding.root.alpha = 0f
    // Fades in over the same 300 ms that dismiss uses to fade out.
    binding.root.animate().alpha(1f).setDuration(300).start()

    // Initialize undo/redo button states
    binding.revokeIv.isEnabled = false
    // Both stay disabled until the editor reports history. cancelTv reads revokeIv's state to
    // decide whether to ask before closing.
    binding.restoreIv.isEnabled = false

    // Setup menu adapter
    binding.menuRecycler.adapter = menuAdapter as ManualCutoutMenuAdapter

    val metrics = Resources.getSystem().displayMetrics
    // Horizontal padding is 16dp rounded. At density 2 that is 32.5, which becomes 32 px. The
    // caller's topInset replaces the top padding.
    binding.manualCutoutView.setPadding(
      ((metrics.density * 16) + 0.5f).toInt(),
      topInset,
      ((metrics.density * 16) + 0.5f).toInt(),
      binding.manualCutoutView.paddingBottom
    )
    // Only the bottom padding changes, so the menu clears the bottom inset.
    binding.menuRecycler.setPadding(
      binding.menuRecycler.paddingLeft,
      binding.menuRecycler.paddingTop,
      binding.menuRecycler.paddingRight,
      bottomInset
    )

    // The edge margin stays a Float (8dp + 0.5) and is not truncated like the padding. topInset is
    // also passed to the view itself.
    binding.manualCutoutView.edgeMargin = ((metrics.density * 8) + 0.5f)
    binding.manualCutoutView.topInset = topInset

    // The corner radius is 30dp, and the colour comes from the container's context.
    binding.polygonApplyLayout.setCornerBackground(
      ((metrics.density * 30) + 0.5f),
      0f,
      0f,
      ContextCompat.getColor(container.context, BaseR.color.colorPrimary),
      61
    )

    // SetupFlowBlock runs on Dispatchers.IO. The following stages run in the collector's context,
    // and collection is tied to scope.
    wm.r0_2(
      wm.s_2(flow(SetupFlowBlock(this, null)).flowOn(Dispatchers.IO), SetupFlowStage(this, null)),
      SetupFlowHandler(this, null)
    ).launchIn(scope)

    binding.setClickListener(this)

    // Setup manual cutout view callback
    binding.manualCutoutView.setManualCutoutActionListener(ManualCutoutActionHandler(this))

    binding.sizeSlideBar.setOnProgressValueChangeListener(SizeSlideBarListener(this))

    // Setup touch listener for compare button
    binding.compareTv.setOnTouchListener(CompareTouchListener(this))

    // Setup smearing method radio group listener
    binding.smearingMethodRg.setOnCheckedChangeListener(SmearingMethodListener(this))
  }

  /**
   * The view is removed and onClose is invoked only after the 300 ms fade ends. Callers therefore
   * see onClose after removal.
   */
  fun dismiss() {
    binding.root.animate()
        .alpha(0f)
        .setDuration(300)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            container.removeView(binding.root)
            onClose.invoke()
          }
        })
        .start()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.cancelTv -> {
        // Close directly unless there are revocable edits and the exit callback returns true
        if (!binding.revokeIv.isEnabled || !canExit()) {
          dismiss()
        }
      }

      R.id.revokeIv -> {
        // Undo the last manual cutout operation
        binding.manualCutoutView.revoke()
      }

      R.id.restoreIv -> {
        // Redo the last undone manual cutout operation
        binding.manualCutoutView.restore()
      }

      R.id.polygonRevokeBtn -> {
        binding.manualCutoutView.revokePolygon()
      }

      R.id.polygonApplyBtn -> {
        binding.manualCutoutView.applyPolygon()
      }

      R.id.confirmTv -> {
        // Apply the manual cutout
        if (!binding.manualCutoutView.hasEdits && !binding.manualCutoutView.hasMaskEdits) {
          dismiss()
          return
        }
        // Show loading dialog during processing
        LoadingDialogFragment().apply {
          show(activity.supportFragmentManager, "loading")
          loadingDialog = this
        }
        // ConfirmFlowBlock runs on Dispatchers.IO while the loading dialog is shown. It is
        // collected in scope.
        wm.r0_2(
          wm.s_2(flow(ConfirmFlowBlock(this, null)).flowOn(Dispatchers.IO), ConfirmFlowStage(this, null)),
          ConfirmFlowHandler(this, null)
        ).launchIn(scope)
      }
      else -> {}
    }
  }
}
