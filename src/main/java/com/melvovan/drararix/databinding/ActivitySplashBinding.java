/*
 * Declares the abstract splash layout binding, which has no bindable variables and exposes one
 * logo image view supplied by its subclass.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    static {
        DEFAULT_STATE = 0;
    }

    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivLogo
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLogo;
}
