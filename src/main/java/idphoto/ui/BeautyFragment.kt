/*
 * Drives a panel of two controls, the white and derma sheets, each paired with a checkable label
 * and a progress view. Tapping a label expands its sheet and collapses and unchecks the one
 * selected before it. Progress changes go to presenter with a flag that is true for white and
 * false for derma. Displayed progress is read back from the host EditIDPhotoActivity's whiteLevel
 * and smoothLevel, and the first derma tap sets smoothLevel to 50 before that refresh.
 */
package idphoto.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.base.BaseFragment
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoBeautyFragmentBinding
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.melvovan.drararix.module.cutout.view.EditIDPhotoView
import color.listener.ColorChangeListener
import app.cutout.support.ProgressValueChangeListener

class BeautyFragment :
    BaseFragment<CutoutIdphotoBeautyFragmentBinding>(BeautyInflater),
    View.OnClickListener,
    ProgressValueChangeListener {

    /**
     * Assigned from outside by FragmentAttachListener; while null, progress events are dropped.
     */
    var presenter: ColorChangeListener? = null

    /**
     * Starts as the white sheet in initView and is compared by reference in selectSheet.
     */
    var selectedSheet: BottomSheetLayout? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        selectedSheet = binding.beautyWhiteSheet
        binding.whiteProgressView.setOnProgressValueChangeListener(this)
        binding.dermaProgressView.setOnProgressValueChangeListener(this)
        // Refresh runs now and again 200 ms later, so a level the activity changes in between
        // still reaches the views.
        binding.root.postDelayed({
            refreshProgress()
        }, 200)
        refreshProgress()
    }

    fun selectSheet(bottomSheet: BottomSheetLayout, checkedTextView: AppCompatCheckedTextView) {
        // Reselecting the current sheet does nothing, leaving it expanded and checked.
        if (selectedSheet == bottomSheet) {
            return
        }
        // If the previous sheet is null or has another id, nothing is collapsed before the new one
        // expands.
        when (selectedSheet?.id) {
            R.id.beautyWhiteSheet -> {
                binding.beautyWhiteSheet.collapse()
                binding.beautyWhiteTv.isChecked = false
            }

            R.id.beautyDermaSheet -> {
                binding.beautyDermaSheet.collapse()
                binding.beautyDermaTv.isChecked = false
            }
        }
        bottomSheet.expand()
        selectedSheet = bottomSheet
        checkedTextView.isChecked = true
    }

    fun refreshProgress() {
        // 更新美颜值
        (activity as? EditIDPhotoActivity)?.let { activity ->
            val whiteLevel = activity.whiteLevel
            val smoothLevel = activity.smoothLevel
            // White progress mirrors the activity's whiteLevel and derma progress mirrors its
            // smoothLevel.
            binding.whiteProgressView.setProgress(whiteLevel)
            binding.dermaProgressView.setProgress(smoothLevel)
        }
    }

    override fun onItemAction(actionCode: Int, view: View, event: Int) {
        when (view.id) {
            R.id.whiteProgressView -> {
                presenter?.onColorChanged(actionCode, event, true)
            }

            R.id.dermaProgressView -> {
                presenter?.onColorChanged(actionCode, event, false)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.beautyWhiteTv -> {
                selectSheet(binding.beautyWhiteSheet, binding.beautyWhiteTv)
            }

            R.id.beautyDermaTv -> {
                selectSheet(binding.beautyDermaSheet, binding.beautyDermaTv)
                (activity as? EditIDPhotoActivity)?.let { activity ->
                    if (!activity.smoothDefaultApplied) {
                        activity.smoothLevel = 50
                        EditIDPhotoView.updateBeautyWithDefault(
                            activity.binding.idPhotoView, activity.whiteLevel, activity.smoothLevel
                        )
                        activity.smoothDefaultApplied = true
                    }
                }
                // Runs after the default so the derma view shows 50 on that first tap.
                refreshProgress()
            }
        }
    }
}
