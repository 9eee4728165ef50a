/*
 * Gives typed access to six views of item_ps_template: a blur view, a card, a frame layout, an
 * image, the template name text and a vip icon. Static factories inflate the layout, optionally
 * into a parent, or wrap an existing view. Those without a component argument defer to
 * DataBindingUtil.getDefaultComponent, and all creation passes through ViewDataBinding.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.melvovan.drararix.module.main.R;

import eightbitlab.com.blurview.BlurView;

public abstract class ItemPsTemplateBinding extends ViewDataBinding {
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView templateNameTv;
    @NonNull
    public final AppCompatImageView vipIcon;

    /**
     * Parameters arrive in alphabetical field order, not layout order, so a subclass must match
     * each view to the right parameter by type and name.
     */
    public ItemPsTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BlurView blurView, MaterialCardView cardView, FrameLayout frameLayout,
        AppCompatImageView image, AppCompatTextView templateNameTv, AppCompatImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.image = image;
        this.templateNameTv = templateNameTv;
        this.vipIcon = vipIcon;
    }

    @NonNull
    public static ItemPsTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemPsTemplateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the root returns unattached and its own layout attributes are not
        // resolved against any container.
        return ViewDataBinding.<ItemPsTemplateBinding>inflateInternal(inflater, R.layout.item_ps_template, null, false, component);
    }

    @NonNull
    public static ItemPsTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged, adding only the default component.
        return ItemPsTemplateBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPsTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemPsTemplateBinding>inflateInternal(inflater, R.layout.item_ps_template, root, attachToRoot, component);
    }

    public static ItemPsTemplateBinding bind(@NonNull View view) {
        return ItemPsTemplateBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPsTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the view came from item_ps_template.
        return (ItemPsTemplateBinding)bind(component, view, R.layout.item_ps_template);
    }
}
