/*
 * Gives typed access to the twenty views of the cutout_photo_enhance_activity layout and holds one
 * bindable click listener. Creation goes through the static inflate or bind methods, which pass
 * this layout's id and the default binding component to ViewDataBinding, and the concrete subclass
 * supplies each view to the constructor. The abstract setClickListener leaves to the subclass the
 * choice of views that receive the listener and when they receive it, and getClickListener only
 * reads the stored field. The views are exposed as public final fields, so activity code reads
 * them directly instead of looking up ids.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;

public abstract class CutoutPhotoEnhanceActivityBinding extends ViewDataBinding {
    /**
     * Each view field is non-null and final; it is set once by the constructor and cannot be
     * swapped later.
     */
    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final MaterialButton buyVipBtn;

    @NonNull
    public final ConstraintLayout buyVipLayout;

    @NonNull
    public final ShadowLayout compareLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageEnhanceView enhanceView;

    @NonNull
    public final AppCompatTextView historyTv;

    @NonNull
    public final ClipTopLinearLayout menuContainer;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final RecyclerView menuRecycler;

    @NonNull
    public final ClipTopLinearLayout menuSheetLayout;

    @NonNull
    public final AppCompatTextView premiumTv;

    @NonNull
    public final AppCompatImageView restoreIv;

    @NonNull
    public final AppCompatImageView revokeIv;

    /**
     * This holds the view that the subclass passes in. It is separate from getRoot(), which
     * returns the root given to the superclass constructor.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView saveImageTipsTv;

    @NonNull
    public final AppCompatImageView saveIv;

    @NonNull
    public final StatusView statusBar;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final AppCompatImageView vipIcon;

    /**
     * The subclass's setter writes this field, and getClickListener returns it; null means no
     * listener is set.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Parameters follow the field order, so each view must match its parameter; two parameters of
     * the same type, such as the several AppCompatImageView ones, would accept each other's view
     * without a compile error.
     */
    public CutoutPhotoEnhanceActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageView backIv, MaterialButton buyVipBtn,
        ConstraintLayout buyVipLayout, ShadowLayout compareLayout, ConstraintLayout contentLayout,
        ImageEnhanceView enhanceView, AppCompatTextView historyTv,
        ClipTopLinearLayout menuContainer, ConstraintLayout menuLayout,
        RecyclerView menuRecycler, ClipTopLinearLayout menuSheetLayout, AppCompatTextView premiumTv,
        AppCompatImageView restoreIv, AppCompatImageView revokeIv, CoordinatorLayout rootView,
        AppCompatTextView saveImageTipsTv, AppCompatImageView saveIv, StatusView statusBar,
        ConstraintLayout titleLayout, AppCompatImageView vipIcon) {
        // The superclass receives the component, the root and the count of observable fields it
        // must watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.buyVipBtn = buyVipBtn;
        this.buyVipLayout = buyVipLayout;
        this.compareLayout = compareLayout;
        this.contentLayout = contentLayout;
        this.enhanceView = enhanceView;
        this.historyTv = historyTv;
        this.menuContainer = menuContainer;
        this.menuLayout = menuLayout;
        this.menuRecycler = menuRecycler;
        this.menuSheetLayout = menuSheetLayout;
        this.premiumTv = premiumTv;
        this.restoreIv = restoreIv;
        this.revokeIv = revokeIv;
        this.rootView = rootView;
        this.saveImageTipsTv = saveImageTipsTv;
        this.saveIv = saveIv;
        this.statusBar = statusBar;
        this.titleLayout = titleLayout;
        this.vipIcon = vipIcon;
    }

    /**
     * Implementations decide which views the listener reaches and when it is applied.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutPhotoEnhanceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true makes the layout a child of
        // root, while false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutPhotoEnhanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must place getRoot() in a
        // window or view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutPhotoEnhanceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with this layout id choosing the binding that
        // inflateInternal returns.
        return ViewDataBinding.<CutoutPhotoEnhanceActivityBinding>inflateInternal(inflater, R.layout.cutout_photo_enhance_activity, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutPhotoEnhanceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root means the top view's layout params are not resolved against any parent.
        return ViewDataBinding.<CutoutPhotoEnhanceActivityBinding>inflateInternal(inflater, R.layout.cutout_photo_enhance_activity, null, false, component);
    }

    public static CutoutPhotoEnhanceActivityBinding bind(@NonNull View view) {
        // Binds an existing view with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutPhotoEnhanceActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated cutout_photo_enhance_activity layout, or the
        // cast to this type fails.
        return (CutoutPhotoEnhanceActivityBinding)bind(component, view, R.layout.cutout_photo_enhance_activity);
    }
}
