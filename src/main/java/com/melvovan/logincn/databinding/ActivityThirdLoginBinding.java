/*
 * Abstract binding for the third-party login screen. It exposes the views a screen must reach
 * directly and declares three bindable variables: a click listener and two installed-app flags.
 * The generated subclass implements their setters to drive view visibility and listeners.
 */
package com.melvovan.logincn.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.CheckableImageView;
import com.pelnemex.baselib.view.StatusView;

public abstract class ActivityThirdLoginBinding extends ViewDataBinding {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final CheckableImageView policyIv;

    @NonNull
    public final AppCompatTextView policyTv;

    @NonNull
    public final AppCompatImageView qqIv;

    @NonNull
    public final LinearLayoutCompat qqLl;

    @NonNull
    public final LinearLayout toastLl;

    /**
     * Receives views that the generated subclass has already located in its mapBindings array, in
     * the order that subclass casts them. _localFieldCount is passed through to ViewDataBinding.
     */
    public ActivityThirdLoginBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView backIv, AppCompatImageView closeIv,
        AppCompatTextView titleTv, CheckableImageView policyIv, AppCompatTextView policyTv,
        AppCompatImageView qqIv, StatusView statusBar, LinearLayoutCompat qqLl,
        LinearLayout toastLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.closeIv = closeIv;
        this.titleTv = titleTv;
        this.policyIv = policyIv;
        this.policyTv = policyTv;
        this.qqIv = qqIv;
        this.qqLl = qqLl;
        this.toastLl = toastLl;
    }

    /**
     * Each bindable field holds the last value passed to its setter. When bindings run, a null
     * Boolean is read as false.
     */
    @Bindable
    public Boolean mIsWechatInstalled;

    @Bindable
    public View.OnClickListener mClickListener;

    @Bindable
    public Boolean mIsQQInstalled;

    public abstract void setIsWechatInstalled(@Nullable Boolean isWechatInstalled);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setIsQQInstalled(@Nullable Boolean isQQInstalled);
}
