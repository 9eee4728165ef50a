/*
 * Shows a guide for one feature, chosen by the integer "function_type" argument: it sizes a
 * looping guide video, sets the title, description and button text for that type, and opens the
 * sheet fully expanded. initData does all the setup. The video path is fetched in a lifecycle
 * coroutine, and playback starts from VideoPreparedListener once the player is prepared. After the
 * root's first layout, adjustBottomLayout enforces a minimum height for the bottom area and
 * expands the sheet. The try-now button dismisses the sheet and reports functionType to listener,
 * and onDestroyView releases the player.
 */
package account.password

import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.base.ui.BaseBottomSheetDialogFragment
import app.file.ScreenUtils
import app.user.FreeTrialManager
import app.user.FunctionSolnoNorManager
import app.view.anim.ViewUtils
import com.pelnemex.common.business.api.AppConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.BottomSheetFunctionGuideBinding
import kotlinx.coroutines.launch

open class FunctionGuideBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetFunctionGuideBinding>(BottomSheetFunctionGuideBinding::inflate) {

    /**
     * Read from arguments in initData. It selects the when branch below and is what the try-now
     * button passes to listener.
     */
    var functionType = 0

    /**
     * Must be set by the caller before the button is tapped; if it is null, the tap only dismisses
     * the sheet.
     */
    var listener: FunctionTypeListener? = null

    // Keeps the bottom area at least 230dp tall and detaches its top constraint when it is enlarged
    private fun adjustBottomLayout() {
        // This is reached from a layout callback, so it returns early when the binding is not
        // active rather than hitting the binding!! reads below.
        if (!isBindingActive()) {
            return
        }

        val bottomLayoutHeight = binding!!.bottomLayout.height
        // Converts 230dp to pixels, rounding to the nearest pixel: at density 2.75, 632.5 + 0.5
        // gives 633px; at density 3, 690.5 truncates to 690px.
        if (bottomLayoutHeight < (Resources.getSystem().displayMetrics.density * 230 + 0.5f).toInt()) {
            val lp = binding!!.bottomLayout.layoutParams as ConstraintLayout.LayoutParams
            lp.height = (Resources.getSystem().displayMetrics.density * 230 + 0.5f).toInt()
            binding!!.bottomLayout.layoutParams = lp

            val constraintSet = ConstraintSet()
            constraintSet.clone(binding!!.constraintLayout)
            // Removes the top anchor so the enlarged fixed height is placed only by the area's
            // remaining constraints.
            constraintSet.clear(binding!!.bottomLayout.id, ConstraintSet.TOP)
            constraintSet.applyTo(binding!!.constraintLayout)
        }

        (dialog as? BottomSheetDialog)?.let { dialog ->
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        // With skipCollapsed set, the sheet never settles in the half-height
                        // collapsed state.
                        skipCollapsed = true
                        // Posting defers the state change to the next message, after the layout
                        // pass that triggered this call.
                        binding!!.root.post {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // A missing argument or null arguments both give 0, which selects the first branch.
        functionType = arguments?.getInt("function_type") ?: 0
        // The guide video has an aspect ratio of 1126:1632
        val videoWidth = ScreenUtils.getScreenWidth()
        // Multiplies before dividing to keep integer precision. For a width of 1080,
        // 1080*1632/1126 gives 1565.
        val videoHeight = videoWidth * 1632 / 1126
        val lp = binding!!.videoView.layoutParams
        lp.width = videoWidth
        lp.height = videoHeight
        binding!!.videoView.layoutParams = lp

        lifecycleScope.launch {
            try {
                // On a null path nothing is played. That case, and any exception caught below,
                // leaves loadingView visible, because only VideoPreparedListener hides it.
                val videoPath = FunctionSolnoNorManager.getInstance().getSolnoNorPath(functionType)
                if (videoPath != null) {
                    Log.d("FunctionGuide", "Video path: $videoPath")
                    binding!!.videoView.apply {
                        setDataSource(videoPath)
                        setLooping(true)
                        // Prepares the player; playback starts in VideoPreparedListener once
                        // preparation completes.
                        prepare(VideoPreparedListener(this@FunctionGuideBottomSheet))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Types not listed here keep the layout's default title, description and button text.
        when (functionType) {
            0 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_cutout)
                binding!!.descTv.text = getString(R.string.key_guide_desc_cutout)
                val remainingCount = FreeTrialManager.getInstance().getRemainingCount()
                if (remainingCount > 0) {
                    binding!!.tryNowBtn.text = getString(R.string.key_try_now_function)
                } else {
                    binding!!.tryNowBtn.text = getString(R.string.key_new_function_pro)
                }
            }

            21 -> {
                binding!!.titleTv.text = getString(R.string.key_ai_face_cutout)
                binding!!.descTv.text = getString(R.string.key_face_cutout_introduce)
                // A null freeTrialInfo counts as zero remaining, which shows the pro label.
                val remainingCount = FreeTrialManager.getInstance().freeTrialInfo?.faceCutoutFreeNum ?: 0
                if (remainingCount > 0) {
                    binding!!.tryNowBtn.text = getString(R.string.key_try_now_function)
                } else {
                    binding!!.tryNowBtn.text = getString(R.string.key_new_function_pro)
                }
            }

            2 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_enhance)
                binding!!.descTv.text = getString(R.string.key_guide_desc_enhance)
                val pendingCount = FreeTrialManager.getInstance().getPendingCount()
                if (pendingCount > 0) {
                    // Outside the mainland distribution, the button also shows the pending count
                    // as a smaller suffix.
                    if (!AppConfig.distribution().isMainland()) {
                        val prefix = getString(R.string.key_try_now_function)
                        val suffix = getString(R.string.key_free_use_points, pendingCount.coerceAtLeast(0))
                        val spannableString = SpannableString("$prefix $suffix")
                        // Scales from the end of the prefix, so the joining space and the suffix
                        // render at 60% size. For a 3-character prefix, the span covers index 3 to
                        // the end.
                        spannableString.setSpan(
                            RelativeSizeSpan(0.6f),
                            prefix.length,
                            spannableString.length,
                            0
                        )
                        binding!!.tryNowBtn.text = spannableString
                    } else {
                        binding!!.tryNowBtn.text = getString(R.string.key_try_now_function)
                    }
                } else {
                    binding!!.tryNowBtn.text = getString(R.string.key_new_function_pro)
                }
            }

            20 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_ai_retouch)
                binding!!.descTv.text = getString(R.string.key_guide_desc_ai_retouch)
                ViewUtils.setVisible(binding!!.beforeTv, false)
                ViewUtils.setVisible(binding!!.afterTv, false)
            }

            16 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_colorize)
                binding!!.descTv.text = getString(R.string.key_guide_desc_colorize)
            }

            4 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_retouch)
                binding!!.descTv.text = getString(R.string.key_guide_desc_retouch)
                ViewUtils.setVisible(binding!!.beforeTv, false)
                ViewUtils.setVisible(binding!!.afterTv, false)
                val useCount = FreeTrialManager.getInstance().getUsedCount()
                if (useCount > 0) {
                    binding!!.tryNowBtn.text = getString(R.string.key_try_now_function)
                } else {
                    binding!!.tryNowBtn.text = getString(R.string.key_new_function_pro)
                }
            }

            5 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_idphoto)
                binding!!.descTv.text = getString(R.string.key_guide_desc_idphoto)
                ViewUtils.setVisible(binding!!.beforeTv, false)
                ViewUtils.setVisible(binding!!.afterTv, false)
            }

            19 -> {
                binding!!.titleTv.text = getString(R.string.key_guide_title_beauty)
                binding!!.descTv.text = getString(R.string.key_guide_desc_beauty)
            }
        }
        // Runs once the root has been measured, so adjustBottomLayout reads a real height instead
        // of 0.
        binding!!.root.doOnLayout {
            adjustBottomLayout()
        }

        binding!!.closeIv.setOnClickListener {
            dismiss()
        }

        binding!!.tryNowBtn.setOnClickListener {
            // Dismisses before notifying, so the listener acts after the sheet has started
            // closing.
            dismiss()
            listener?.onFunctionTypeChanged(functionType)
        }

    }

    override fun onDestroyView() {
        // The player lives past the view unless it is released here.
        binding?.videoView?.apply {
            // The safe-call chain makes this a no-op when the binding is already gone.
            mediaPlayer?.release()
            // Clearing the field stops later code from reaching the released player.
            mediaPlayer = null
        }
        super.onDestroyView()
    }

}
