/*
 * Presents a non-draggable bottom sheet listing text styles or fonts in a RecyclerView, with the
 * entry matching the current font highlighted. initData reads the font type and the current asset
 * font from the arguments. The type picks the title and is handed to the adapter, which is created
 * lazily so that it sees the type. Picks go through FontStylePickListener and the confirm tap
 * through StyleFinishClickListener, and SpacingDecoration spaces the items in rows of three.
 */
package cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextStyleBinding
import cutout.helper.TextEffectHelper
import cutout.ui.TextStyleAdapter

class FontStyleDialog : BaseBottomSheetDialogFragment<CutoutBottomSheetTextStyleBinding>(
    CutoutBottomSheetTextStyleBinding::inflate
) {

    /**
     * 0 selects the style list and title; any other value selects fonts.
     */
    @JvmField
    var fontType: Int = 0

    /** The style last picked, as the finish tap reports it. */
    @JvmField
    var fontIndex: Int = 0

    var callback: TextEffectHelper? = null

    /**
     * Lazy, so the adapter is built on first use in initData, after fontType has been read from
     * the arguments; reading it earlier would build the adapter with type 0.
     */
    private val adapter = lazy {
        TextStyleAdapter(requireContext(), fontType, FontStylePickListener(this))
    }

    override fun getFixedHeight(): Int {
        // 260 dp in pixels, rounded down after adding 0.5; at density 2 this is 520.
        return (Resources.getSystem().displayMetrics.density * 260 + 0.5f).toInt()
    }

    override fun initData(savedInstanceState: Bundle?) {
        var selectedIndex = -1
        fontType = arguments?.getInt("style_font_type", 0) ?: 0
        val assetsFont = arguments?.getString("assets_font")

        binding!!.confirmIv.setOnClickListener(StyleFinishClickListener(this))
        binding!!.titleTv.text = getString(if (fontType == 0) R.string.key_text_style else R.string.key_text_font)

        binding!!.styleRecycler.adapter = adapter.value
        adapter.value.apply {
            val currentFont = assetsFont
            // Matches only a non-empty asset font equal to the argument; with no argument or no
            // match the index stays -1 and the adapter's selection is left as it was.
            selectedIndex = items.indexOfFirst {
                currentFont != null && !it.assetsFont.isNullOrEmpty() && it.assetsFont == currentFont
            }

            if (selectedIndex != -1) {
                val lastIndex = this.selectedIndex
                this.selectedIndex = selectedIndex
                // Both the old and the new positions are redrawn, so the previous highlight
                // clears.
                notifyItemChanged(lastIndex)
                notifyItemChanged(this.selectedIndex)
            }
        }
        binding!!.styleRecycler.addItemDecoration(SpacingDecoration())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // Removes the dim behind the sheet, makes the status bar icons dark and lets content
            // draw behind the system bars.
            setDimAmount(0F)
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
            WindowCompat.setDecorFitsSystemWindows(this, false)
        }
        (dialog as BottomSheetDialog).behavior.isDraggable = false
        return dialog
    }

    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Position modulo 3 is the column. At density 2, space is 12 and halfSpace is 6, so
            // column 0 gets left 12 and right 6, column 1 gets 6 on both sides, and column 2 gets
            // left 6 and right 12; top and bottom are 16 each.
            val layoutManager = parent.getChildAdapterPosition(view) % 3
            val space = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
            val halfSpace = space / 2

            val topSpace = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()

            outRect.let {
                it.left = halfSpace
                it.right = halfSpace
                it.top = topSpace
                it.bottom = topSpace
            }

            when (layoutManager) {
                0 -> outRect.left = space
                2 -> outRect.right = space
            }
        }
    }
}
