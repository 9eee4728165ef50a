/*
 * Inflates a permission description layout, sets its text and adds it to the given parent while
 * the holder is being built, so constructing the object is the only call needed. The layout params
 * depend on the parent type. In a ConstraintLayout the view is pinned to the top and stretches
 * between 16dp side margins. In any other parent it fills the width, with 16dp side margins and
 * 32dp top and bottom margins.
 */
package app.account.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.drararix.lib.base.databinding.LayoutPermissionDescriptionBinding

class PermissionDescriptionHolder(
    val parent: ViewGroup,
    text: String,
) {

    /**
     * Inflated with attachToParent false, so the addView calls below attach the view once, with
     * their own params.
     */
    val binding = LayoutPermissionDescriptionBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )

    /**
     * The parent's clipChildren value from before this holder changed it; stays true when the
     * parent is not a ConstraintLayout.
     */
    var clipChildren = true

    init {
        binding.permissionDescTv.text = text

        // System display density, not the parent context's. Each dp value becomes dp * density +
        // 0.5, truncated, which rounds to nearest: 16dp at density 2.75 gives 44.5, stored as
        // 44px.
        val scale = Resources.getSystem().displayMetrics.density
        when (parent) {
            is ConstraintLayout -> {
                clipChildren = parent.clipChildren
                if (clipChildren) {
                    // Clipping is only switched off here; the old value stays in the field.
                    parent.clipChildren = false
                }

                // Width 0 with start and end tied to the parent makes the view stretch between the
                // two margins.
                val params = ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.marginStart = (16 * scale + 0.5f).toInt()
                params.marginEnd = (16 * scale + 0.5f).toInt()

                parent.addView(binding.root, params)
            }

            else -> {
                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.marginStart = (16 * scale + 0.5f).toInt()
                params.marginEnd = (16 * scale + 0.5f).toInt()
                params.topMargin = (32 * scale + 0.5f).toInt()
                params.bottomMargin = (32 * scale + 0.5f).toInt()

                parent.addView(binding.root, params)
            }
        }
    }
}
