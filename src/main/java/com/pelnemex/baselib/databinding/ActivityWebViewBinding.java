/*
 * Base data-binding class that holds three views of one layout: the backIv image view, the
 * container LinearLayoutCompat and the titleTv text view. They are final fields, assigned once in
 * the constructor after the ViewDataBinding superclass is set up.
 */
package com.pelnemex.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView titleTv;

    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIv, LinearLayoutCompat container, AppCompatTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.container = container;
        this.titleTv = titleTv;
    }

    public static final int DEFAULT_ID = 0;
}
