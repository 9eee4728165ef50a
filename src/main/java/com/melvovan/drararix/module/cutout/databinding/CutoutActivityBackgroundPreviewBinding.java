/*
 * Holds the background preview screen's views and its bindable click listener, and provides the
 * static inflate and bind entry points for its layout. The constructor copies each view argument
 * into a public final field, in the order a subclass passes them. Overloads without a component
 * use DataBindingUtil.getDefaultComponent and forward to the deprecated overloads. Those inflate
 * or bind cutout_activity_background_preview through ViewDataBinding and cast the result to this
 * type.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityBackgroundPreviewBinding extends ViewDataBinding {
    /**
     * View fields are public so callers can reach each view directly; each is set once in the
     * constructor.
     */
    @NonNull
    public final AppCompatTextView adjustTv;
    @NonNull
    public final AppCompatImageView backIv;
    @NonNull
    public final AppCompatTextView editTv;
    @NonNull
    public final AppCompatTextView historyTv;
    @NonNull
    public final ViewPager2 imageViewPager;
    @NonNull
    public final RecyclerView pictureRecycler;
    @NonNull
    public final AppCompatTextView pictureText;
    @NonNull
    public final AppCompatImageView reportIv;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView saveIv;
    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * The parameter order is the contract with the subclass's super call, since views are matched
     * by position; _localFieldCount is the number of observable fields ViewDataBinding tracks.
     */
    public CutoutActivityBackgroundPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView adjustTv
        , AppCompatImageView backIv
        , AppCompatTextView editTv
        , AppCompatTextView historyTv
        , ViewPager2 imageViewPager
        , RecyclerView pictureRecycler
        , AppCompatTextView pictureText
        , AppCompatImageView reportIv
        , ConstraintLayout rootView
        , AppCompatImageView saveIv
        , ConstraintLayout titleLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adjustTv = adjustTv;
        this.backIv = backIv;
        this.editTv = editTv;
        this.historyTv = historyTv;
        this.imageViewPager = imageViewPager;
        this.pictureRecycler = pictureRecycler;
        this.pictureText = pictureText;
        this.reportIv = reportIv;
        this.rootView = rootView;
        this.saveIv = saveIv;
        this.titleLayout = titleLayout;
    }
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * CutoutActivityBackgroundPreviewBindingImpl stores the listener and schedules a rebind that
     * hands it to five views.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * Returns the last listener set, or null if none has been set.
     */
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Uses the default component; with attachToRoot true, the inflated layout is added to root.
     */
    @NonNull
    public static CutoutActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the layout with the given component and parent settings and returns
     * its binding.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityBackgroundPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_background_preview, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent through the default component.
     */
    @NonNull
    public static CutoutActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static CutoutActivityBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CutoutActivityBackgroundPreviewBinding>inflateInternal(inflater, R.layout.cutout_activity_background_preview, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout.
     */
    public static CutoutActivityBackgroundPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes view is the root of cutout_activity_background_preview.
     */
    @Deprecated
    public static CutoutActivityBackgroundPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutActivityBackgroundPreviewBinding)bind(component, view, R.layout.cutout_activity_background_preview);
    }
}
