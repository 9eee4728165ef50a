/*
 * A BottomSheetDialogFragment base holding its ViewBinding from onCreateView until onDestroyView.
 * readArguments runs before inflation; after the view exists, setupViews runs, then the
 * one-argument onViewCreated hook, and onStart applies getSheetHeight.
 */
package app.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBindingSheet<V : ViewBinding>(
    private val block: (LayoutInflater, ViewGroup?, Boolean) -> V,
) : BottomSheetDialogFragment() {

    private var _binding: V? = null
    val binding: V get() = _binding!!

    open fun setupViews(savedInstanceState: Bundle?) {}

    /**
     * An overload taking only the saved state; the two-argument override calls it after
     * setupViews.
     */
    open fun onViewCreated(savedInstanceState: Bundle?) {}

    open fun getSheetHeight(): Int = 0

    open fun readArguments() {}

    fun setMaskColor(color: Int, blurRadius: Int) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(color))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        readArguments()
        return block(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val height = getSheetHeight()
        val sheet = (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // A height of 0, the default, keeps the sheet's own size. A positive height sets both the
        // layout height and the peek height and opens the sheet expanded, e.g. 800 gives an
        // 800-pixel sheet shown in full.
        if (height > 0 && sheet != null) {
            sheet.layoutParams.height = height
            BottomSheetBehavior.from(sheet).apply { peekHeight = height; state = BottomSheetBehavior.STATE_EXPANDED }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
