/*
 * A bottom sheet that lets the user pick a color from the store's preview bitmap. On done, the
 * color is applied according to menuType: custom background (11), text outline (17, 23) or text
 * background (16). Changes go through pickerCallback's binding and activity, and matching sheets
 * found by tag are synced. The bitmap is read in onCreateView and cleared from the store in
 * onDestroy, so each opening needs a fresh preview bitmap stored first.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.cutout.helper.CutoutToolHelper
import app.file.ScreenUtils
import app.storage2.MmkvStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutColorPickBottomSheetBinding
import cutout.repository.AppStateHolder

class ColorPickDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * The four insets are written by SystemBarsInsetsListener. Each keeps its first non-zero
     * value.
     */
    var insetLeft = 0
    var insetTop = 0
    var insetRight = 0
    var insetBottom = 0
    /**
     * Without a callback, done only dismisses.
     */
    var pickerCallback: CutoutToolHelper? = null
    lateinit var binding: CutoutColorPickBottomSheetBinding

    var menuType: Int = 0

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.window?.let {
            it.setDimAmount(0f)
            WindowInsetsControllerCompat(it, it.decorView).isAppearanceLightStatusBars = true
        }

        dialog.setOnShowListener(BottomSheetShowListener())

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = CutoutColorPickBottomSheetBinding.inflate(inflater, group, false)
        // Missing arguments default to 17. When arguments exist but lack the key, getInt returns
        // 0, which matches no branch, so done only dismisses.
        menuType = arguments?.getInt("menu_type") ?: 17
        binding.setClickListener(this)
        // Without a preview bitmap the sheet dismisses at once but still returns the inflated
        // root, because onCreateView must return a view.
        val previewBitmap = AppStateHolder.store.get().previewBitmap ?: kotlin.run {
            dismissAllowingStateLoss()
            return binding.root
        }
        binding.pickColorView.setPickBitmap(previewBitmap)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared bitmap here means a later opening cannot reuse a stale preview.
        AppStateHolder.store.get().previewBitmap = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        ViewCompat.setOnApplyWindowInsetsListener(view, SystemBarsInsetsListener(this@ColorPickDialog))
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.closeIv -> {
                dismissAllowingStateLoss()
            }

            R.id.doneIv -> {
                pickerCallback?.let { callback ->
                    val selectedColor = binding.pickColorView.getPickedColor()
                    val binding = callback.binding
                    val cutoutActivity = callback.activity
                    when (menuType) {
                        // Custom background color
                        11 -> {
                            // Alpha is dropped and six digits are kept. For example, 0x80FF8800
                            // gives "FF8800" and 0x000000FF gives "0000FF".
                            val hexColor = String.format("%06X", 0xFFFFFF and selectedColor)
                            val storeInstance = MmkvStore.Companion.getInstance()
                            val mmkvInstance = storeInstance.getMmkv()
                            mmkvInstance?.l("key_custom_color", hexColor)
                            cutoutActivity.setPadding(selectedColor, 0, true)
                            // The background sheet is updated only while it is added.
                            if (cutoutActivity.getChangeBackgroundFragment().isAdded) {
                                cutoutActivity.getChangeBackgroundFragment().setColorFromHex(hexColor)
                            }
                        }

                        // Both menu types update the text outline sheet
                        17, 23 -> {
                            // Types 17 and 23 share this branch but pass menuType on, so the view
                            // can tell them apart.
                            binding.transformView.setTextStyle(menuType, selectedColor, 2)
                            val textStyleFragment =
                                cutoutActivity.supportFragmentManager.findFragmentByTag("text_outline") as? OutlineSheet
                            // If the outline sheet is absent or of another type, the as? cast
                            // yields null and syncing is skipped.
                            textStyleFragment?.apply {
                                strokeColor = selectedColor
                                this.binding.colorView.setSolidColor(selectedColor)
                                colorAdapter.value.selectColor(selectedColor)
                            }
                        }

                        // Text background color
                        16 -> {
                            binding.transformView.setTextBackground(selectedColor, 0, 2)
                            val textBackFragment =
                                cutoutActivity.supportFragmentManager.findFragmentByTag("text_background") as? TextBackgroundDialog
                            textBackFragment?.apply {
                                // this.selectedColor is the sheet's field, while the bare name is
                                // the local picked color.
                                this.selectedColor = selectedColor
                                adapter.value.selectColor(selectedColor)
                            }
                        }
                    }
                }
                // The dialog is dismissed in every case, including unmatched menu types.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Uses system display metrics. For example, a 1080 px screen at density 3 gives a margin
         * of (36 + 0.5).toInt() = 36 and returns 1044.
         */
        fun getSheetWidth(): Int {
            val screenWidth = ScreenUtils.getScreenWidth()
            val density = Resources.getSystem().getDisplayMetrics().density
            val margin = (12 * density + 0.5f).toInt()
            return screenWidth - margin
        }
    }
}
