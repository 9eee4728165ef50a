/*
 * Declares the typed view holder for the ID-photo size bottom sheet layout: nine non-null views
 * plus a bindable click listener that a concrete subclass applies. Every public inflate and bind
 * overload ends in inflateInternal or the base bind call with the cutout_bottom_sheet_idphoto_size
 * layout. The short forms pass DataBindingUtil.getDefaultComponent() as the component. Callers
 * inflate or bind first, then call setClickListener to route taps.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.DraraRixToggleView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutBottomSheetIdphotoSizeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final EditText heightEdit;
    @NonNull
    public final LinearLayout heightLayout;
    @NonNull
    public final AppCompatTextView heightUnitTv;
    @NonNull
    public final MaterialButton nextBtn;
    @NonNull
    public final DraraRixToggleView toggleView;
    @NonNull
    public final EditText widthEdit;
    @NonNull
    public final LinearLayout widthLayout;
    @NonNull
    public final AppCompatTextView widthUnitTv;
    /**
     * Holds the listener last given to setClickListener. It is null until one is set, and passing
     * null stores null again.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Only stores the views passed in. _localFieldCount goes to the base class, which uses it to
     * size its observed-field tracking.
     */
    public CutoutBottomSheetIdphotoSizeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat contentLayout, EditText heightEdit, LinearLayout heightLayout, AppCompatTextView heightUnitTv, MaterialButton nextBtn, DraraRixToggleView toggleView, EditText widthEdit, LinearLayout widthLayout, AppCompatTextView widthUnitTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.heightEdit = heightEdit;
        this.heightLayout = heightLayout;
        this.heightUnitTv = heightUnitTv;
        this.nextBtn = nextBtn;
        this.toggleView = toggleView;
        this.widthEdit = widthEdit;
        this.widthLayout = widthLayout;
        this.widthUnitTv = widthUnitTv;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind, so the views change
     * on the next executeBindings rather than at once.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static CutoutBottomSheetIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static CutoutBottomSheetIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from cutout_bottom_sheet_idphoto_size instead of inflating a
     * new one.
     */
    @NonNull
    public static CutoutBottomSheetIdphotoSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every attached inflation ends here. The layout id fixes which XML is inflated.
        return ViewDataBinding.<CutoutBottomSheetIdphotoSizeBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_idphoto_size, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetIdphotoSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form, with no parent and attachToRoot false.
        return ViewDataBinding.<CutoutBottomSheetIdphotoSizeBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_idphoto_size, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetIdphotoSizeBinding bind(@NonNull View view, @Nullable Object component) {
        return (CutoutBottomSheetIdphotoSizeBinding)bind(component, view, R.layout.cutout_bottom_sheet_idphoto_size);
    }
}
