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
import app.layout.BaseCustomLayout
import app.providers.setCornerBackground
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A manual cutout editor overlaid on the container. It reports its result through onConfirm and
 * reports closing through onClose.
 */
@SuppressLint("ClickableViewAccessibility")
class ManualCutoutSheet(
    val activity: BaseActivity<*>,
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
        {}
    ), View.OnClickListener {

  var loadingDialog: LoadingDialogFragment? = null

  /**
   * Built on first access, which is the adapter assignment in init.
   */
  @JvmField
  val menuAdapter = lazy(ManualCutoutMenuFactory(this))

  init {
    // Initialize view with animation
    getBinding().root.alpha = 0f
    // Fades in over the same 300 ms that dismiss uses to fade out.
    getBinding().root.animate().alpha(1f).setDuration(300).start()

    // Initialize undo/redo button states
    getBinding().revokeIv.isEnabled = false
    // Both stay disabled until the editor reports history. cancelTv reads revokeIv's state to
    // decide whether to ask before closing.
    getBinding().restoreIv.isEnabled = false

    // Setup menu adapter
    getBinding().menuRecycler.adapter = menuAdapter.value

    val metrics = Resources.getSystem().displayMetrics
    // Horizontal padding is 16dp rounded. At density 2 that is 32.5, which becomes 32 px. The
    // caller's topInset replaces the top padding.
    getBinding().manualCutoutView.setPadding(
      ((metrics.density * 16) + 0.5f).toInt(),
      topInset,
      ((metrics.density * 16) + 0.5f).toInt(),
      getBinding().manualCutoutView.paddingBottom
    )
    // Only the bottom padding changes, so the menu clears the bottom inset.
    getBinding().menuRecycler.setPadding(
      getBinding().menuRecycler.paddingLeft,
      getBinding().menuRecycler.paddingTop,
      getBinding().menuRecycler.paddingRight,
      bottomInset
    )

    // The edge margin stays a Float (8dp + 0.5) and is not truncated like the padding. topInset is
    // also passed to the view itself.
    getBinding().manualCutoutView.edgeMargin = ((metrics.density * 8) + 0.5f)
    getBinding().manualCutoutView.topInset = topInset

    // The corner radius is 30dp, and the colour comes from the container's context.
    getBinding().polygonApplyLayout.setCornerBackground(
      ((metrics.density * 30) + 0.5f),
      0f,
      0f,
      ContextCompat.getColor(container.context, BaseR.color.colorPrimary)
    )

    // The pictures load on Dispatchers.IO and go to the view in the collector's context; a failed
    // load closes the panel. Collection is tied to the panel's scope.
    flow { LoadImagesSuspend(this@ManualCutoutSheet, this) }.flowOn(Dispatchers.IO)
      .onEach { LoadImagesContinuation(it, this@ManualCutoutSheet).applyImages() }
      .catch { LoadImagesErrorHandler(this@ManualCutoutSheet, it).handle() }
      .launchIn(getScope())

    getBinding().setClickListener(this)

    // Setup manual cutout view callback
    getBinding().manualCutoutView.setManualCutoutActionListener(ManualCutoutCallback(this))

    getBinding().sizeSlideBar.setOnProgressValueChangeListener(ManualCutoutSeekListener(this))

    // Setup touch listener for compare button
    getBinding().compareTv.setOnTouchListener(CompareTouchListener(this))

    // Setup smearing method radio group listener
    getBinding().smearingMethodRg.setOnCheckedChangeListener(ManualModeCheckListener(this))
  }

  /**
   * The view is removed and onClose is invoked only after the 300 ms fade ends. Callers therefore
   * see onClose after removal.
   */
  fun dismiss() {
    getBinding().root.animate()
        .alpha(0f)
        .setDuration(300)
        .setListener(object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            container.removeView(getBinding().root)
            onClose.invoke()
          }
        })
        .start()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.cancelTv -> {
        // Close directly unless there are revocable edits and the exit callback returns true
        if (!getBinding().revokeIv.isEnabled || !canExit()) {
          dismiss()
        }
      }

      R.id.revokeIv -> {
        // Undo the last manual cutout operation
        getBinding().manualCutoutView.revoke()
      }

      R.id.restoreIv -> {
        // Redo the last undone manual cutout operation
        getBinding().manualCutoutView.restore()
      }

      R.id.polygonRevokeBtn -> {
        getBinding().manualCutoutView.revokePolygon()
      }

      R.id.polygonApplyBtn -> {
        getBinding().manualCutoutView.applyPolygon()
      }

      R.id.confirmTv -> {
        // Apply the manual cutout
        if (!getBinding().manualCutoutView.hasEdits && !getBinding().manualCutoutView.hasMaskEdits) {
          dismiss()
          return
        }
        // Show loading dialog during processing
        LoadingDialogFragment().apply {
          show(this@ManualCutoutSheet.activity.supportFragmentManager, "loading")
          loadingDialog = this
        }
        // The result is built on Dispatchers.IO while the loading dialog is shown, then handed to
        // onConfirm; a failure closes the panel. It is collected in the panel's scope.
        flow { processManualCutout(this, this@ManualCutoutSheet) }.flowOn(Dispatchers.IO)
          .filterNotNull()
          .onEach(ManualCutoutSuspend(this))
          .catch { ProcessManualCutoutErrorHandler(it, this@ManualCutoutSheet).handle() }
          .launchIn(getScope())
      }
      else -> {}
    }
  }
}
