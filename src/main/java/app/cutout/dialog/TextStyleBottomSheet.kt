/*
 * Shows a bottom sheet with a three-column grid of text styles or fonts. The "style_font_type"
 * argument picks the title, and the "assets_font" argument preselects the matching entry. Picks go
 * through TextStyleSelectListener, which writes styleFontIndex back here and edits only through
 * `editor`, so the caller has to set editor before a pick can change the canvas. The confirm icon
 * only dismisses the sheet. The dialog window is undimmed and draws edge to edge.
 */
package app.cutout.dialog

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingSheet
import app.cutout.TextStyleAdapter2
import app.cutout.helper.CutoutToolHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextStyleBinding

class TextStyleBottomSheet :
    BaseBindingSheet<CutoutBottomSheetTextStyleBinding>(CutoutBottomSheetTextStyleBinding::inflate) {

    /**
     * Created lazily on first access in onViewCreated; the listener keeps a reference to this
     * sheet so picks can reach editor.
     */
    private val styleAdapter: TextStyleAdapter2 by lazy {
        TextStyleAdapter2(
            styleSelectListener = TextStyleSelectListener(this@TextStyleBottomSheet)
        )
    }

    /**
     * 0 shows the style title; any other value shows the font title.
     */
    var styleFontType: Int = 0
    /**
     * Written by the select listener on every pick.
     */
    var styleFontIndex: Int = 0

    var editor: CutoutToolHelper? = null

    /**
     * 260dp rounded to pixels: at density 3 this gives 780.5, which truncates to 780.
     */
    override fun getPeekHeight(): Int {
        return (Resources.getSystem().displayMetrics.density * 260 + 0.5f).toInt()
    }

    override fun onViewCreated(bundle: Bundle?) {
        styleFontType = arguments?.getInt("style_font_type", 0) ?: 0
        val assetsFont = arguments?.getString("assets_font")

        binding.confirmIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.titleTv.setText(
            getString(if (styleFontType == 0) string.key_text_style else string.key_text_font)
        )

        binding.styleRecycler.adapter = styleAdapter.apply {
            // Finds the first entry whose non-empty font path equals the argument. A null or empty
            // argument never matches, so nothing is preselected and the adapter's own selection
            // stays.
            var position = -1
            for (idx in fonts.indices) {
                val styleItem = fonts[idx]
                if (!styleItem.assetsFont.isNullOrEmpty() &&
                    styleItem.assetsFont == assetsFont
                ) {
                    position = idx
                    break
                }
            }
            if (position != -1) {
                val oldPosition = selectedPosition
                selectedPosition = position
                // Both the old and the new rows are refreshed, so the previous highlight is
                // cleared and the new one drawn.
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
            }
        }
        binding.styleRecycler.addItemDecoration(StyleItemDecoration())
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return super.onCreateDialog(bundle).apply {
            window?.apply {
                // Dim amount 0 leaves the screen behind the sheet at full brightness.
                setDimAmount(0f)

                val controller = WindowInsetsControllerCompat(this, decorView)
                controller.isAppearanceLightStatusBars = true

                WindowCompat.setDecorFitsSystemWindows(this, false)
            }

            (this as BottomSheetDialog).behavior.apply {
                U = false
            }
        }
    }

    /**
     * Spaces a three-column grid. Inner edges get half the spacing each, so neighbours add up to
     * the full gap, and the outer edges get the full spacing. At density 2, spacing is 12, half is
     * 6 and top/bottom is 16. Position 3 is in column 0, so it gets left 12 and right 6. A
     * detached view reports -1, and -1 % 3 is -1 in Kotlin, so it gets 6 on both sides.
     */
    class StyleItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val spanCount = 3
            val spacing = (Resources.getSystem().displayMetrics.density * 6 + 0.5f).toInt()
            val topBottomSpace = (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()
            val halfSpace = spacing / 2
            outRect.run {
                left = halfSpace
                right = halfSpace
                top = topBottomSpace
                bottom = topBottomSpace
                when (position % spanCount) {
                    0 -> {
                        left = spacing
                    }

                    spanCount - 1 -> {
                        right = spacing
                    }
                }
            }
        }
    }
}
