/*
 * Bottom panel with two collapsible sheets, whitening and skin smoothing, each holding a progress
 * slider; only one sheet is kept expanded. Slider moves are passed to colorListener with a flag
 * that tells the two apart. syncProgress reads the applied levels back from the hosting
 * EditIDPhotoActivity to set the sliders. The first opening of the smoothing sheet sets a default
 * smoothing level on the activity. A delayed SheetRefreshTask resets the smoothing sheet after the
 * view is set up.
 */
package app.cutout.idphoto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckedTextView
import app.base.BaseFragment
import app.lanmetor.ColorChangeListener
import app.cutout.support.ProgressValueChangeListener
import com.melvovan.drararix.lib.base.view.BottomSheetLayout
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoBeautyFragmentBinding
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.melvovan.drararix.module.cutout.view.EditIDPhotoView

class BeautyFragment : BaseFragment<CutoutIdphotoBeautyFragmentBinding>(BeautyBindingInflater), View.OnClickListener,
    ProgressValueChangeListener {

    /**
     * The sheet treated as expanded. initView starts it at the whitening sheet, and switchSheet
     * compares against it to skip a second switch to the same sheet.
     */
    private var currentSheet: BottomSheetLayout? = null
    /**
     * Assigned from outside when the fragment attaches. While it is null, slider moves are
     * dropped.
     */
    var colorListener: ColorChangeListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        currentSheet = binding.beautyWhiteSheet

        binding.whiteProgressView.setOnProgressValueChangeListener(this)
        binding.dermaProgressView.setOnProgressValueChangeListener(this)

        // Runs 200ms later on the view's handler. The task checks viewDestroyed itself, so a view
        // closed before then is left alone.
        binding.root.postDelayed(SheetRefreshTask(this), 200L)

        syncProgress()
    }

    /**
     * Collapses and unchecks the sheet now open, matched by its id, then expands the new sheet and
     * checks its tab. A current sheet with any other id is switched away from without being
     * collapsed.
     */
    fun switchSheet(newSheet: BottomSheetLayout, newCheckedView: AppCompatCheckedTextView) {
        if (currentSheet == newSheet) {
            return
        }

        when(currentSheet?.id) {
            R.id.beautyWhiteSheet -> {
                binding.beautyWhiteSheet.collapse()
                binding.beautyWhiteTv.isChecked = false
            }

            R.id.beautyDermaSheet -> {
                binding.beautyDermaSheet.collapse()
                binding.beautyDermaTv.isChecked = false
            }
        }

        newSheet.expand()
        currentSheet = newSheet
        newCheckedView.isChecked = true
    }

    fun syncProgress() {
        // Without an EditIDPhotoActivity host, the sliders keep their current values.
        val activity = activity as? EditIDPhotoActivity ?: return

        // Both levels must be non-null by now, because !! throws on null.
        val whiteProgress = activity.appliedWhiteLevel!!
        val dermaProgress = activity.appliedSmoothLevel!!

        binding.whiteProgressView.setProgress(whiteProgress)
        binding.dermaProgressView.setProgress(dermaProgress)
    }

    /**
     * Passes the id and value through unchanged. The boolean is true for whitening and false for
     * smoothing, and any other view is ignored.
     */
    override fun onItemAction(id: Int, view: View, value: Int) {
        when (view.id) {
            R.id.whiteProgressView -> {
                colorListener?.onProgressChanged(id, value, true)
            }

            R.id.dermaProgressView -> {
                colorListener?.onProgressChanged(id, value, false)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.beautyWhiteTv -> {
                switchSheet(
                    newSheet = binding.beautyWhiteSheet,
                    newCheckedView = binding.beautyWhiteTv
                )
            }

            R.id.beautyDermaTv -> {
                switchSheet(
                    newSheet = binding.beautyDermaSheet,
                    newCheckedView = binding.beautyDermaTv
                )

                val activity = getActivity() as? EditIDPhotoActivity
                // The first time derma opens, appliedSmoothLevel is set to 50 and applied once.
                // isInitialized keeps later opens from resetting it.
                if (activity != null && !activity.isInitialized) {
                    activity.appliedSmoothLevel = 50

                    // Pushes the white level as offsetX and the new smoothing level as offsetY
                    // into the photo view, so the default takes effect at once.
                    EditIDPhotoView.updateOffsets(
                        photoView = activity.binding.idPhotoView,
                        offsetX = activity.appliedWhiteLevel,
                        offsetY = activity.appliedSmoothLevel
                    )

                    activity.isInitialized = true
                }

                // Runs after the possible reset, so on first open the smoothing slider shows 50.
                syncProgress()
            }
        }
    }

    /**
     * Given to the BaseFragment constructor, which calls it to build the binding.
     */
    private object BeautyBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CutoutIdphotoBeautyFragmentBinding {

        override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): CutoutIdphotoBeautyFragmentBinding {
            return CutoutIdphotoBeautyFragmentBinding.inflate(inflater, root, attachToRoot)
        }
    }
}
