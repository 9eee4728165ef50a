/*
 * Renders one toggleable icon tile whose background colour and icon tint switch between a checked
 * and an unchecked look. The constructor reads sizes, colours, the icon and the initial state from
 * XML attributes, falling back to theme or fixed defaults. It then inflates the child layout,
 * centres the icon and applies padding. Both rounded ripple backgrounds are built once and reused.
 * setCheckState only swaps which one is set and recolours the icon, so it must run after both
 * exist, which the end of init ensures.
 */
package com.melvovan.drararix.module.cutout.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R.color
import com.melvovan.drararix.module.cutout.R
import theme.ThemeAttrs

class CustomAlignmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val verticalPadding: Float
    private val horizontalPadding: Float
    private val iconResId: Int
    private val uncheckColor: Int
    private val checkColor: Int
    private val uncheckTint: Int
    private val checkTint: Int
    private val bgRadius: Float
    private var checked = false
    private val imageView: AppCompatImageView?
    private val checkBackground: RippleDrawable
    private val uncheckBackground: RippleDrawable

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomAlignmentView)
        verticalPadding =
            typedArray.getDimension(R.styleable.CustomAlignmentView_cav_vertical_padding, 0f)
        horizontalPadding =
            typedArray.getDimension(R.styleable.CustomAlignmentView_cav_horizontal_padding, 0f)
        iconResId = typedArray.getResourceId(R.styleable.CustomAlignmentView_cav_icon_ref, 0)
        uncheckColor = typedArray.getColor(
            R.styleable.CustomAlignmentView_cav_un_check_color,
            ContextCompat.getColor(context, color.colorEEEEF0)
        )
        checkColor = typedArray.getColor(
            R.styleable.CustomAlignmentView_cav_check_color,
            ThemeAttrs.getThemeColor(
                context, com.google.android.material.R.attr.colorPrimary, 0
            )
        )
        uncheckTint =
            typedArray.getColor(R.styleable.CustomAlignmentView_cav_un_check_tint, Color.BLACK)
        checkTint =
            typedArray.getColor(R.styleable.CustomAlignmentView_cav_check_tint, Color.WHITE)
        checked = typedArray.getBoolean(R.styleable.CustomAlignmentView_cav_is_checked, false)
        // The default radius is 6dp converted with the system density plus half a pixel, e.g.
        // density 2.0 gives 12.5px.
        bgRadius = typedArray.getDimension(
            R.styleable.CustomAlignmentView_cav_bg_radius,
            6 * Resources.getSystem().displayMetrics.density + 0.5f
        )
        // Recycle only after every attribute has been read, since the array must not be used
        // afterwards.
        typedArray.recycle()

        // inflate layout
        LayoutInflater.from(context)
            .inflate(R.layout.cutout_view_custom_alignment, this)
        val image = findViewById<AppCompatImageView>(R.id.image)
        image.setImageResource(iconResId)
        // The cast assumes the image's parent is a FrameLayout, which holds when the inflated
        // layout places it directly under this view.
        val layoutParams = image.layoutParams as LayoutParams
        layoutParams.gravity = Gravity.CENTER
        imageView = image

        // The dimensions are truncated to whole pixels, so a padding of 10.7px becomes 10px.
        setPadding(
            horizontalPadding.toInt(),
            verticalPadding.toInt(),
            horizontalPadding.toInt(),
            verticalPadding.toInt()
        )

        val rippleColor = ThemeAttrs.getThemeColor(
            context,
            com.google.android.material.R.attr.colorControlHighlight,
            0
        )

        // init background
        val uncheckDrawable = GradientDrawable()
        uncheckDrawable.shape = GradientDrawable.RECTANGLE
        uncheckDrawable.setColor(uncheckColor)
        uncheckDrawable.cornerRadius = bgRadius
        // With a null mask, the ripple is clipped to the rounded shape beneath it, so it keeps the
        // same corners.
        uncheckBackground = RippleDrawable(ColorStateList.valueOf(rippleColor), uncheckDrawable, null)
        val checkDrawable = GradientDrawable()
        checkDrawable.shape = GradientDrawable.RECTANGLE
        checkDrawable.setColor(checkColor)
        checkDrawable.cornerRadius = bgRadius
        checkBackground = RippleDrawable(ColorStateList.valueOf(rippleColor), checkDrawable, null)

        // init show
        setCheckState(checked)
    }

    /**
     * Init calls this with the attribute value, and later calls overwrite the flag, so the stored
     * state matches the shown tint and background.
     */
    fun setCheckState(checked: Boolean) {
        this.checked = checked
        if (this.checked) {
            imageView?.setColorFilter(checkTint)
            setBackground(checkBackground)
        } else {
            imageView?.setColorFilter(uncheckTint)
            setBackground(uncheckBackground)
        }
    }
}
