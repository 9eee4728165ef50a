/*
 * Exposes the nine views of activity_feedback, including two edit fields and a RecyclerView,
 * together with one bindable click listener. Static inflate and bind factories forward
 * component-less calls to overloads that pass DataBindingUtil's default component. Those overloads
 * call inflateInternal or bind with this layout id. The concrete subclass implements
 * setClickListener so that storing the listener also schedules a rebind. getClickListener only
 * reads the protected field.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final MaterialButton commitBtn;
    @NonNull
    public final AppCompatEditText contentEditTv;
    @NonNull
    public final AppCompatEditText emailEditTv;
    @NonNull
    public final AppCompatTextView imageTipsTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final AppCompatTextView titleTv;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass supplies the cast slots in this exact order. The two AppCompatEditText
     * parameters and the two AppCompatTextView parameters could be swapped silently if the order
     * were changed.
     */
    public ActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView backIv, MaterialButton commitBtn, AppCompatEditText contentEditTv,
            AppCompatEditText emailEditTv, AppCompatTextView imageTipsTv, RecyclerView recyclerView,
            LinearLayoutCompat rootView, ConstraintLayout titleLayout, AppCompatTextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.backIv = backIv;
        this.commitBtn = commitBtn;
        this.contentEditTv = contentEditTv;
        this.emailEditTv = emailEditTv;
        this.imageTipsTv = imageTipsTv;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.titleTv = titleTv;
    }

    /**
     * The subclass stores the listener, marks bit 0x1 dirty and requests a rebind. A null listener
     * later clears the click handlers on the back and commit views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the most recently set value, or null before any set. This can differ from what
        // the views hold until bindings execute.
        return mClickListener;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attachment, the returned root is detached and gets no parent
        // layout params.
        return androidx.databinding.ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is present and attachToRoot is true, the inflated tree becomes a child of
        // root.
        return androidx.databinding.ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for view with this layout id. The cast assumes view is the
        // root of activity_feedback.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
