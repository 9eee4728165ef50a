/*
 * Holds the menu layout's four views, two checked text views, a row layout and a pager, as public
 * final fields, plus one click listener. inflate creates the concrete subclass through the data
 * binding library with the default component; callers read the fields and set the listener through
 * the abstract setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.view.NonSwipeableViewPager;
import com.melvovan.drararix.module.cutout.R;

/**
 * Generated-code gap: the binding of layout cutout_idphoto_menu_fragment, the ID photo's menu with
 * its colour and beauty tabs over their pager.
 */
public abstract class CutoutIdphotoMenuFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckedTextView albumTv;

    @NonNull
    public final AppCompatCheckedTextView colorTv;

    @NonNull
    public final LinearLayoutCompat titleLayout;

    @NonNull
    public final NonSwipeableViewPager viewPager;

    /**
     * Null until setClickListener is called; getClickListener returns it as stored.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The views are stored as passed, and _localFieldCount is the number of observable fields the
     * subclass tracks.
     */
    protected CutoutIdphotoMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckedTextView albumTv, AppCompatCheckedTextView colorTv, LinearLayoutCompat titleLayout,
            NonSwipeableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumTv = albumTv;
        this.colorTv = colorTv;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }

    /**
     * Abstract, so how the listener reaches the views is left to the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutIdphotoMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated root to root, which may
        // be null.
        return ViewDataBinding.<CutoutIdphotoMenuFragmentBinding>inflateInternal(inflater,
                R.layout.cutout_idphoto_menu_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
