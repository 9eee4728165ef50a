/*
 * Shows a watermark material grid and an opacity slider, and applies the user's choices to the
 * editor's selected watermark layer. initView sets up the grid and the slider, then collects the
 * material flow. Each emission rebuilds the adapter list from default items plus loaded materials
 * and restores the selection from selectedUri. syncWatermarkState runs on each resume and copies
 * the transform view's current watermark back into the slider and the grid selection. Adapter
 * actions go through presenter, so without it they only clear selectedUri.
 */
package app.cutout.watermark

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsLogger
import app.base.ui.BaseFragment
import app.cutout.coroutine.CutoutViewModel
import app.cutout.support.ProgressValueChangeListener
import app.result2.Result
import app.cutout4.WatermarkMaterialData
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentWatermarkMaterialBinding
import com.melvovan.drararix.module.cutout.ui.cutout.ClearMaterialActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.helper.WatermarkHelper
import cutout.ui.MaterialActionListener
import cutout.ui.WatermarkMaterialAdapter2
import kotlinx.coroutines.flow.collectLatest

class WatermarkMaterialFragment :
    BaseFragment<CutoutFragmentWatermarkMaterialBinding>(CutoutFragmentWatermarkMaterialBinding::inflate),
    MaterialActionListener {
    /**
     * Assigned from outside. While null, slider moves still update the label and analytics but
     * change no layer.
     */
    var presenter: WatermarkHelper? = null
    /**
     * Scoped to the hosting activity, so the loaded materials are shared with other fragments of
     * that activity.
     */
    private val viewModel by activityViewModels<CutoutViewModel>()
    private val adapter by lazy { WatermarkMaterialAdapter2(this) }
    /**
     * Uri to reselect when the material list reloads. The adapter action callbacks reset it to
     * null.
     */
    var selectedUri: Uri? = null

    override fun initView(state: Bundle?) {
        val binding = binding ?: return
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager =
            GridLayoutManager(requireContext(), 5).apply {
                // The grid has five columns. Position items.size, one past the last item, is the
                // footer and spans all five; every other cell takes one. With 7 items, position 7
                // gets 5 and positions 0 to 6 get 1.
                spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            if (position == adapter.items.size) return 5
                            return 1
                        }
                    }
            }
        binding.opacitySlider.setOnProgressValueChangeListener(
            object : ProgressValueChangeListener {
                override fun onItemAction(
                    progress: Int,
                    view: View,
                    action: Int,
                ) {
                    // The label follows the slider even when there is no presenter or no watermark
                    // layer.
                    binding.opacityProgressTv.text = progress.toString()
                    val p = presenter
                    if (p != null) {
                        val transformView = p.binding.transformView
                        if (transformView.selectedLayer?.layer?.layerType == "watermark") {
                            transformView.selectedLayer?.let {
                                // A layer without watermarkInfo is left untouched, but a record
                                // can still be saved below.
                                val watermark = it.layer.watermarkInfo ?: return@let
                                // Opacity is written to both the watermark info and the text info
                                // so that the two stay in step.
                                val updated = watermark.copy(opacity = progress)
                                it.layer.watermarkInfo = updated
                                it.layer.textInfo = it.layer.textInfo?.copy(opacity = progress)
                                // Tiled watermarks are re-rendered with the updated info.
                                // Otherwise only the parent view is invalidated.
                                if (watermark.isTiled) {
                                    it.drawWatermark(updated)
                                }
                                it.parentView.invalidate()
                            }
                            // A layer record is saved only for action 2, and only on a watermark
                            // layer. Other actions change the layer without saving one.
                            if (action == 2) {
                                transformView.saveLayerRecord()
                            }
                        }
                    }
                    if (action == 0) {
                        AnalyticsLogger.logEvent("drag_AddLogo_Opacity")
                    }
                }
            },
        )
        // Loading starts on every initView. collectLatest drops an unfinished rebuild when a newer
        // result arrives.
        viewModel.loadWatermarkMaterials()
        collectFlow {
            viewModel.materialsResultFlow.collectLatest {
                if (it is Result.Success) {
                    val data = it.data as List<WatermarkMaterialData>
                    val list = adapter.items
                    // The list is rebuilt in place with default items first, so material indices
                    // are offset by their count.
                    list.clear()
                    list.addAll(adapter.createDefaultItems())
                    list.addAll(data)
                    selectedUri?.let { uri ->
                        val index = list.indexOfFirst { old -> "${old.imageUri}" == uri.toString() }
                        adapter.selectedIndex = index
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        val view = binding.root
        // Pads the footer item so the list clears the bottom inset
        val task = {
            val scale = Resources.getSystem().displayMetrics.density
            val margin = (scale * 8 + 0.5f).toInt()
            adapter.blankHeight = insetBottom + margin
            adapter.notifyItemChanged(adapter.items.size)
        }
        // Runs now if layout is already settled. Otherwise it waits for the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            task()
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removing the listener first makes the padding apply once, not on every
                        // later layout.
                        v?.removeOnLayoutChangeListener(this)
                        task()
                    }
                },
            )
        }
    }

    /**
     * Reads the watermark through the hosting CutoutActivity rather than presenter. If there is no
     * watermark, the slider is reset to 60 and the grid is deselected.
     */
    fun syncWatermarkState() {
        val activity = activity as? CutoutActivity
        val binding = binding ?: return
        val watermark = activity?.binding?.transformView?.watermarkInfo
        if (watermark == null) {
            binding.opacitySlider.setProgress(60)
            binding.opacityProgressTv.text = "60"
            val old = adapter.selectedIndex
            adapter.selectedIndex = -1
            // Only a previously selected cell needs a rebind; -1 means nothing was highlighted.
            if (old != -1) adapter.notifyItemChanged(old)
            return
        }

        // Mode 0 always selects index 2. This needs more than two items, otherwise the selection
        // is left as it was.
        if (watermark.mode == 0) {
            if (adapter.items.size > 2) {
                val old = adapter.selectedIndex
                adapter.selectedIndex = 2
                adapter.notifyItemChanged(2)
                if (old != -1) adapter.notifyItemChanged(old)
            }
        } else {
            val id = watermark.id
            // Other modes match the item by id. If there is no match, the selection stays, but the
            // slider is still updated below.
            val targetIndex = adapter.items.indexOfFirst { it.id == id }
            if (targetIndex != -1) {
                val old = adapter.selectedIndex
                adapter.selectedIndex = targetIndex
                if (old != -1) adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedIndex)
            }
        }
        binding.opacitySlider.setProgress(watermark.opacity)
        binding.opacityProgressTv.text = watermark.opacity.toString()
    }

    override fun onReset() {
        selectedUri = null
        val p = presenter ?: return
        AnalyticsLogger.logEvent("click_AddLogo_AddPicture")
        // Clears selectedUri even when there is no presenter, but logs and requests permission
        // only through the presenter's activity.
        p.activity.requestGalleryPermission(3)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncing on every resume picks up watermark changes made while this fragment was not
        // visible.
        syncWatermarkState()
    }

    override fun onImageChosen(
        imageUri: Uri,
        priority: Int,
    ) {
        presenter?.onWatermarkImageChanged(priority, imageUri)
    }

    override fun onCameraOpen() {
        selectedUri = null
        presenter?.editWatermarkText()
    }

    override fun onGalleryOpen() {
        selectedUri = null
        val p = presenter ?: return
        AnalyticsLogger.logEvent("click_AddLogo_ManageLogo")
        // Launched through the activity's registered launcher, so the result is delivered to that
        // activity, not to this fragment.
        p.activity.clearMaterialLauncher.launch(Intent(p.activity, ClearMaterialActivity::class.java))
    }
}
