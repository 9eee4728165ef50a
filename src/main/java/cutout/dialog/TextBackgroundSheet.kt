/*
 * Shows a bottom sheet with a list of colors for a text background and sends each chosen color to
 * editor.applyLayerTransform, with 2 as the second argument. A ColorPickerSheet opened as a child
 * reports to this sheet too, through the attach listener in onCreate. The editor must be assigned
 * by the caller; while it is null, selections are dropped. The dialog is fixed in height, cannot
 * be dragged, draws edge to edge and does not dim the content behind it.
 */
package cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.ui.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextBackgroundBinding
import cutout.helper.TextEffectHelper
import cutout.ui.TextColorAdapter

class TextBackgroundSheet :
    BaseBottomSheetDialogFragment<CutoutBottomSheetTextBackgroundBinding>(
        CutoutBottomSheetTextBackgroundBinding::inflate
    ),
    ColorPanelListener {

    val colorAdapter by lazy {
        TextColorAdapter(requireContext(), 0, onColorSelected = TextColorSelectListener(this))
    }

    var editor: TextEffectHelper? = null
    var panelMode: Int = 0

    /**
     * Converts 260 dp to pixels with the system density and rounds by adding 0.5: density 2.625
     * gives 682.5 + 0.5 = 683.
     */
    override fun getFixedHeight(): Int =
        (Resources.getSystem().displayMetrics.density * 260 + 0.5f).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so a picker restored with this sheet also gets this
        // sheet as its listener.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ColorPickerSheet) {
                fragment.listener = this
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.colorRecycler.adapter = colorAdapter
        binding.confirmIv.setOnClickListener(DismissDialogClickListener(this))

        // Int.MIN_VALUE is passed when the key or the arguments are missing.
        val initColor = arguments?.getInt("current_color", Int.MIN_VALUE) ?: Int.MIN_VALUE
        colorAdapter.selectColor(initColor)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setDimAmount(0f)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        return dialog
    }

    override fun onClosed() {
    }

    override fun onColorSelected(color: Int, fromUser: Int) {
        // Colors arriving from the list adapter and from a child picker both take this path; the
        // picker's 1 or 2 flag is passed through as fromUser.
        editor?.applyLayerTransform(color, 2, fromUser)
    }

}
