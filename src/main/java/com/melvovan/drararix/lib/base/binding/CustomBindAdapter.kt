/*
 * Data-binding adapters that let layout XML attributes control shimmer animation, Glide image
 * loading, check and enable states, backgrounds, top margins in dp, and the text of the custom
 * login and progress views. Each one is a static method that data binding calls whenever a bound
 * attribute changes. With requireAll = false, data binding calls an adapter even when only some of
 * its attributes are set, and passes the type's default value for the missing ones.
 */
package com.melvovan.drararix.lib.base.binding

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.LoginEditTextView
import com.melvovan.drararix.lib.base.view.MaterialProgressButton
import com.melvovan.drararix.lib.common.view.CheckableImageView

object CustomBindAdapter {

    @JvmStatic
    @BindingAdapter("shimmerStart")
    fun checkChange(shimmerLayout: ShimmerFrameLayout, startShimmer: Boolean) {
        // false stops the shimmer.
        if (startShimmer) {
            //控制骨架图渐变动画
            // startShimmer leaves a running animation alone and starts only once the drawable has a callback.
            shimmerLayout.startShimmer()
        } else {
            shimmerLayout.stopShimmer()
        }
    }

    /**
     * Glide ties the request to the view's lifecycle and shows the default shape drawable until
     * the resource has loaded.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageResId"], requireAll = false)
    fun setImageViewResource(imageView: ImageView, resId: Int) {
        Glide.with(imageView).load(resId)
            .placeholder(R.drawable.shape_default_image)
            .into(imageView)
    }

    /**
     * The attributes are optional, so a layout that sets only isCheck passes false for isEnable
     * and leaves the view disabled.
     */
    @JvmStatic
    @BindingAdapter(value = ["isCheck", "isEnable"], requireAll = false)
    fun setCheckableImageViewCheckState(
        checkableImageView: CheckableImageView, isCheck: Boolean, isEnable: Boolean
    ) {
        checkableImageView.isChecked = isCheck
        checkableImageView.isEnabled = isEnable
    }

    @JvmStatic
    @BindingAdapter(value = ["bgResId"], requireAll = false)
    fun setAppCompatTextViewBackground(textView: AppCompatTextView, drawable: Drawable) {
        textView.background = drawable
    }

    /**
     * Converts topMargin from dp to pixels with the system display density and rounds half up: at
     * density 2.75, 10 becomes (27.5 + 0.5) → 28.
     */
    @JvmStatic
    @BindingAdapter(value = ["topMargin"], requireAll = false)
    fun setViewMargins(view: View, topMargin: Int) {
        // Throws ClassCastException if the parent's layout params have no margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val scale = Resources.getSystem().displayMetrics.density
        layoutParams.topMargin = (topMargin * scale + 0.5f).toInt()
        // Setting the params again makes the view request a new layout, so the margin takes
        // effect.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["isViewEnable"], requireAll = false)
    fun setViewEnable(view: View, enable: Boolean = false) {
        view.isEnabled = enable
    }

    @JvmStatic
    @BindingAdapter(value = ["tipText", "isStickyTips"], requireAll = false)
    fun setLoginEditTextParams(textView: LoginEditTextView, tipText: String?, isStickyTips: Boolean = false) {
        // A layout without the tip text attribute keeps the view's own tip.
        tipText?.let { textView.setTipsText(it) }
        textView.setStickyTips(isStickyTips)
    }

    @JvmStatic
    @BindingAdapter(value = ["btnText"], requireAll = false)
    fun setProgressButtonText(button: MaterialProgressButton, btnText: String) {
        button.setButtonText(btnText)
    }
}
