/*
 * Holds typed references to the web-view screen's back icon, root layout and title text, and
 * inflates layout activity_web_view through the data binding library's default component. A
 * concrete subclass finds the views, and this class only stores them after the base constructor
 * has run.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView titleTv;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView backIv, LinearLayoutCompat rootView, AppCompatTextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.rootView = rootView;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself; the explicit type argument fixes the result to this class.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, DataBindingUtil.getDefaultComponent());
    }
}
