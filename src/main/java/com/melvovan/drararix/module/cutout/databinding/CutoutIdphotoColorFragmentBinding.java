/*
 * Holds the colour layout's three views as public final fields and one click listener for the
 * subclass to bind. inflate creates the concrete subclass through the data binding library with
 * its default component; callers read the fields and set the listener through setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

/**
 * Generated-code gap: the binding of layout cutout_idphoto_color_fragment, the ID photo's list of
 * background colours with its more and back buttons.
 */
public abstract class CutoutIdphotoColorFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView backTv;

    @NonNull
    public final RecyclerView colorRecycler;

    @NonNull
    public final AppCompatTextView moreColorTv;

    /**
     * Null until setClickListener is called; the subclass reads it when binding, and
     * getClickListener returns it as stored.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The subclass passes 0 observable fields; the views are stored exactly as given.
     */
    protected CutoutIdphotoColorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView backTv, RecyclerView colorRecycler, AppCompatTextView moreColorTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backTv = backTv;
        this.colorRecycler = colorRecycler;
        this.moreColorTv = moreColorTv;
    }

    /**
     * Left abstract so the subclass can set its dirty bit and request a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutIdphotoColorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // A null root with attachToRoot false returns a detached view; attachToRoot true adds it
        // to root.
        return ViewDataBinding.<CutoutIdphotoColorFragmentBinding>inflateInternal(inflater,
                R.layout.cutout_idphoto_color_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
