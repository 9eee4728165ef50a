/*
 * Abstract data-binding base for a template item with a rounded top image, a text view and a VIP
 * logo, plus one bindable Boolean. The subclass stores the views through the constructor and
 * implements setVip to update the stored value and refresh the views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.view.RoundCornerImageView;

public abstract class ItemTemplateBinding extends ViewDataBinding {
    public static final int layoutId;
    /**
     * Nullable. The implementation treats null the same as false when it decides what to show.
     */
    @Bindable
    public Boolean mVip;
    @NonNull
    public final RoundCornerImageView topImage;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatImageView vipLogo;

    public ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundCornerImageView topImage, AppCompatTextView textView, AppCompatImageView vipLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topImage = topImage;
        this.textView = textView;
        this.vipLogo = vipLogo;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so views update
     * on the next binding pass rather than immediately.
     */
    public abstract void setVip(@Nullable Boolean value);

    static {
        layoutId = 0;
    }
}
