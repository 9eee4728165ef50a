/*
 * Shows a manual cutout editing panel over the root layout. It fades in, sets paddings, brush
 * width and the menu adapter on its views, loads initial data through a flow off the main thread,
 * and wires clicks, touches, slider and mode changes back to the panel. Cancel and confirm both
 * end in dismiss, which fades the panel out, detaches it and calls onDismiss. When the cutout view
 * reports mask or polygon edits, confirm first runs a save flow under a loading dialog.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.norlanex.LoadingDialog
import app.factory.BaseCustomLayout
import app.factory.FactorySupplier
import app.view.anim.ViewUtils
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBinding
import cutout.ui.ManualCutoutMenuAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 手动抠图面板
 */
@SuppressLint("ClickableViewAccessibility")
class ManualCutoutPanel(
    val activity: BaseActivity,
    val rootView: CoordinatorLayout,
    val layer: CutoutLayer,
    val onSave: (Bitmap, String, Int, Int, String) -> Unit,
    val onDismiss: () -> Unit,
    val isEditable: Boolean,
    topPadding: Int,
    bottomPadding: Int,
    val canExit: () -> Boolean,
) : BaseCustomLayout<CutoutLayoutNewManualCutoutBinding>(
    activity.lifecycle,
    rootView,
    ManualCutoutInflater,
    FactorySupplier(0)
), View.OnClickListener {

    var loadingDialog: LoadingDialog? = null

    /**
     * Created on first access, which happens in init when it is attached to menuRecycler.
     */
    private val mAdapter by lazy {
        ManualCutoutMenuAdapter(ManualCutoutMenuAdapter.ManualCutoutMenuAction(this))
    }

    init {
        // 面板入场：淡入。
        binding.root.alpha = 0f
        binding.root.animate().alpha(1f).setDuration(300).start()
        binding.apply {
            // revokeIv and restoreIv start disabled, and the cancel branch of onClick later reads
            // revokeIv.isEnabled to decide whether to consult canExit.
            revokeIv.isEnabled = false
            restoreIv.isEnabled = false
            menuRecycler.adapter = mAdapter

            // Horizontal padding is 16dp rounded to whole pixels, so density 2.75 gives 44.5 and
            // toInt makes 44. The top padding comes from the caller and the bottom padding keeps
            // its current value.
            manualCutoutView.setPadding(
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt(),
                topPadding,
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt(),
                manualCutoutView.paddingBottom
            )
            menuRecycler.setPadding(
                menuRecycler.paddingLeft,
                menuRecycler.paddingTop,
                menuRecycler.paddingRight,
                bottomPadding
            )
            // Kept as a float, so the added 0.5 is not rounded away: density 3 gives 24.5px.
            manualCutoutView.brushStrokeWidth =
                Resources.getSystem().displayMetrics.density * 8 + 0.5f
            manualCutoutView.topInset = topPadding

            ViewUtils.setRoundBackground(
                polygonApplyLayout,
                Resources.getSystem().displayMetrics.density * 30 + 0.5f,
                0f,
                0f,
                ContextCompat.getColor(
                    rootView.context,
                    com.melvovan.drararix.lib.base.R.color.colorPrimary
                ),
                61
            )

            // flowOn moves only InitFlowBlock to IO, so the result and completion actions run in
            // the scope given to launchIn. InitCompletionAction runs after the last value has
            // passed through InitResultAction, and also runs on failure or cancellation.
            flow(InitFlowBlock(this@ManualCutoutPanel, null))
                .flowOn(Dispatchers.IO)
                .onCompletion(InitCompletionAction(this@ManualCutoutPanel, null))
                .onEach(InitResultAction(this@ManualCutoutPanel, null))
                .launchIn(holder)

            // Registers the panel itself, so taps on the bound views arrive at onClick below.
            setClickListener(this@ManualCutoutPanel)
            manualCutoutView.setManualCutoutActionListener(
                ControlsCallback(this@ManualCutoutPanel)
            )
            sizeSlideBar.setOnProgressValueChangeListener(
                SliderListener(this@ManualCutoutPanel)
            )
            compareTv.setOnTouchListener(PressFeedbackListener(this@ManualCutoutPanel, 0))
            smearingMethodRg.setOnCheckedChangeListener(ModeListener(this@ManualCutoutPanel))
        }
    }

    fun dismiss() {
        // The view is removed before onDismiss runs, so the callback sees the panel already
        // detached from rootView.
        binding.root.animate().alpha(0f).setDuration(300).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    rootView.removeView(binding.root)
                    onDismiss.invoke()
                }
            }
        ).start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelTv -> {
                // canExit is called only while revokeIv is enabled, and when it returns true the
                // panel stays open.
                if (binding.revokeIv.isEnabled && canExit.invoke()) return
                dismiss()
            }

            R.id.confirmTv -> {
                if (binding.manualCutoutView.hasMaskEdits ||
                    binding.manualCutoutView.hasPolygonEdits
                ) {
                    // Stored in the field rather than a local, so the dialog stays reachable from
                    // the panel after onClick returns.
                    loadingDialog = LoadingDialog().also {
                        it.show(activity.supportFragmentManager, "loading")
                    }

                    flow(ConfirmFlowBlock(this, null))
                        .flowOn(Dispatchers.IO)
                        .onCompletion(ConfirmCompletionAction(this, null))
                        .onEach(ConfirmResultAction(this, null))
                        .launchIn(holder)
                    // Returning skips the immediate dismiss below. With neither kind of edit,
                    // confirm dismisses straight away and the confirm flow never runs.
                    return
                }

                dismiss()
            }

            // These buttons delegate straight to manualCutoutView, and any other id falls through
            // with no action.
            R.id.revokeIv -> binding.manualCutoutView.revoke()
            R.id.restoreIv -> binding.manualCutoutView.restore()
            R.id.polygonRevokeBtn -> binding.manualCutoutView.revokePolygon()
            R.id.polygonApplyBtn -> binding.manualCutoutView.applyPolygon()
        }
    }
}
