/*
 * Provides a bottom sheet that picks a color from the session bitmap and applies it according to
 * the menu type. onCreateView reads menu_type and takes the bitmap from CutoutSession, dismissing
 * at once if there is none. onDestroy clears that bitmap, so it must be set again before each
 * show. On done, the picked color goes through pickTarget to the activity: type 11 sets the
 * background color, 16 the text background, and 17 or 23 the text outline. Any sheet for that
 * setting that is currently open is updated to match.
 */
package cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.drararix.lib.callbacks.ApplyWindowInsetsListener
import app.file.ScreenUtils
import app.cutout3.CutoutSession
import app.kv.KvStore
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutColorPickBottomSheetBinding
import cutout.helper.TextEffectHelper

class ColorPickDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private var startColor: Int = 0
    private var lastColor: Int = 0
    private var pendingColor: Int = 0
    private var savedColor: Int = 0
    private var menuType: Int = 0
    /**
     * Must be set before done is pressed; if it is null, the picked color is discarded and the
     * sheet just closes.
     */
    var pickTarget: TextEffectHelper? = null
    private lateinit var binding: CutoutColorPickBottomSheetBinding

    companion object {
        // Screen height minus a 12dp top gap
        @JvmStatic
        fun getSheetHeight() =
            ScreenUtils.getScreenHeight() - (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                dismissAllowingStateLoss()
            }

            R.id.doneIv -> {
                pickTarget?.let { helper ->
                    val type = menuType
                    val pickedColor = binding.pickColorView.pickedColor
                    val activityBinding = helper.binding
                    val cutoutActivity = helper.activity
                    when (type) {
                        11 -> {
                            // Drops the alpha and formats six hex digits, so 0xFF00FF00 becomes
                            // "00FF00". This is stored as the custom color.
                            val colorHex = String.format("%06X", 0xFFFFFF and pickedColor)
                            KvStore.getInstance().setString("key_custom_color", colorHex)
                            cutoutActivity.menuCallback.onBackgroundColorPicked(pickedColor, 0, true)
                            if (cutoutActivity.backgroundFragment.isAdded) {
                                cutoutActivity.backgroundFragment.applyColor(colorHex)
                            }
                        }

                        16 -> {
                            activityBinding.transformView.applyLayerTransform(pickedColor, 0, 2)
                            // The open sheet is found by tag so its selection matches the applied
                            // color. If no such sheet exists, nothing further happens.
                            val backgroundSheet = cutoutActivity.supportFragmentManager
                                .findFragmentByTag("text_background") as? TextBackgroundSheet
                            if (backgroundSheet != null) {
                                backgroundSheet.panelMode = pickedColor
                                backgroundSheet.colorAdapter.selectColor(pickedColor)
                            }
                        }

                        17, 23 -> {
                            // The type is passed on so the layer edit can tell 17 from 23.
                            activityBinding.transformView.applyLayerEdit(type, pickedColor, 2)
                            val outlineSheet = cutoutActivity.supportFragmentManager
                                .findFragmentByTag("text_outline") as? TextOutlineSheet
                            if (outlineSheet != null) {
                                outlineSheet.strokeColor = pickedColor
                                outlineSheet.binding?.colorView?.setSolidColor(outlineSheet.strokeColor)
                                outlineSheet.colorAdapter.selectColor(outlineSheet.strokeColor)
                            }
                        }
                    }
                }
                dismissAllowingStateLoss()
            }

            else -> Unit
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f)
            // Dimming is off, so dark status bar icons are requested over the light content
            // behind.
            WindowInsetsControllerCompat(this, this.decorView).run {
                isAppearanceLightStatusBars = true
            }
        }
        // Expansion to full height happens in BottomSheetShowListener once the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener())

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CutoutColorPickBottomSheetBinding.inflate(inflater, container, false)
        // With no arguments the type defaults to 17. If arguments exist but lack the key, getInt
        // yields 0, which matches no branch in onClick.
        menuType = arguments?.getInt("menu_type") ?: 17
        binding.clickListener = this@ColorPickDialog
        val bitmap = CutoutSession.getInstance().bitmap
        if (bitmap == null) {
            // The root is still returned after dismissing, so the view inflates but the sheet
            // closes right away.
            dismissAllowingStateLoss()
        } else {
            binding.pickColorView.pickBitmap = bitmap
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared bitmap means the next picker needs a fresh bitmap placed in the
        // session.
        CutoutSession.getInstance().bitmap = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            ApplyWindowInsetsListener(this)
        )
    }
}
