/*
 * Wraps the banner item layout in a data binding that holds its one image view and offers static
 * factories to build it. The plain overloads fill in DataBindingUtil's default component and hand
 * off to the deprecated overloads, which call ViewDataBinding's bind or inflateInternal with
 * R.layout.item_home_banner and cast the result to this type.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class ItemHomeBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bannerImage;

    /**
     * A concrete subclass passes in the image view found in the layout, and the other arguments go
     * to ViewDataBinding unchanged.
     */
    public ItemHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    public static ItemHomeBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated item_home_banner layout for the cast
        // to this type to hold.
        return (ItemHomeBannerBinding) bind(component, view, R.layout.item_home_banner);
    }

    @Deprecated
    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable Object component) {
        return (ItemHomeBannerBinding) inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // view to a container.
        return (ItemHomeBannerBinding) inflateInternal(inflater, R.layout.item_home_banner, null, false, component);
    }
}
