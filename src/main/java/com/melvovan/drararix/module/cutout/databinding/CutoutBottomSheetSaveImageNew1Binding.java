/*
 * Holds direct references to the views of the newer save-image bottom sheet layout,
 * cutout_bottom_sheet_save_image_new1. Unlike the older sheet binding it declares no bindable
 * variable, so listeners and content are set by callers on the public view fields. Instances come
 * from the static inflate and bind helpers, which resolve the concrete subclass for that layout id
 * and pass each view into the constructor.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShareIconView;
import com.melvovan.drararix.module.cutout.R;

/**
 * Every field is final and assigned once, so a binding refers only to the view tree it was created
 * for.
 */
public abstract class CutoutBottomSheetSaveImageNew1Binding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final AppCompatTextView douyinTv;

    @NonNull
    public final MaterialButton editMoreBtn;

    @NonNull
    public final MaterialButton editMoreOutlineBtn;

    @NonNull
    public final AppCompatImageView homeIv;

    @NonNull
    public final LinearLayoutCompat imageNameLayout;

    @NonNull
    public final AppCompatTextView imageNameTv;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView pointsTv;

    @NonNull
    public final MaterialButton removeLogoBtn;

    /**
     * rootView is a public field handed in like the other views; the ViewDataBinding root passed
     * as _root is kept separately by the parent class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView savedTipsTv;

    @NonNull
    public final AppCompatImageView settingIv;

    @NonNull
    public final LinearLayout shareDyLayout;

    @NonNull
    public final ShareIconView shareDyView;

    @NonNull
    public final LinearLayoutCompat shareLayout;

    @NonNull
    public final ShareIconView shareMoreView;

    @NonNull
    public final LinearLayout shareWechatLayout;

    @NonNull
    public final ShareIconView shareWechatView;

    @NonNull
    public final LinearLayout shareXhsLayout;

    @NonNull
    public final ShareIconView shareXhsView;

    @NonNull
    public final MaterialButton uploadNewBtn;

    @NonNull
    public final AppCompatTextView wechatTv;

    @NonNull
    public final AppCompatTextView xiaoHongShuTv;

    /**
     * Parameters follow the same order as the field declarations, and a subclass must pass views
     * in this order, since several share a type and a swap would not fail to compile.
     * _localFieldCount tells the parent how many observable fields are watched.
     */
    public CutoutBottomSheetSaveImageNew1Binding(Object _bindingComponent,
                                                    View _root, int _localFieldCount, AppCompatImageView closeIv, AppCompatTextView douyinTv,
                                                    MaterialButton editMoreBtn, MaterialButton editMoreOutlineBtn, AppCompatImageView homeIv,
                                                    LinearLayoutCompat imageNameLayout, AppCompatTextView imageNameTv,
                                                    AppCompatImageView imageView, AppCompatTextView pointsTv, MaterialButton removeLogoBtn,
                                                    ConstraintLayout rootView, AppCompatTextView savedTipsTv, AppCompatImageView settingIv,
                                                    LinearLayout shareDyLayout, ShareIconView shareDyView, LinearLayoutCompat shareLayout,
                                                    ShareIconView shareMoreView, LinearLayout shareWechatLayout,
                                                    ShareIconView shareWechatView, LinearLayout shareXhsLayout,
                                                    ShareIconView shareXhsView, MaterialButton uploadNewBtn, AppCompatTextView wechatTv,
                                                    AppCompatTextView xiaoHongShuTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.douyinTv = douyinTv;
        this.editMoreBtn = editMoreBtn;
        this.editMoreOutlineBtn = editMoreOutlineBtn;
        this.homeIv = homeIv;
        this.imageNameLayout = imageNameLayout;
        this.imageNameTv = imageNameTv;
        this.imageView = imageView;
        this.pointsTv = pointsTv;
        this.removeLogoBtn = removeLogoBtn;
        this.rootView = rootView;
        this.savedTipsTv = savedTipsTv;
        this.settingIv = settingIv;
        this.shareDyLayout = shareDyLayout;
        this.shareDyView = shareDyView;
        this.shareLayout = shareLayout;
        this.shareMoreView = shareMoreView;
        this.shareWechatLayout = shareWechatLayout;
        this.shareWechatView = shareWechatView;
        this.shareXhsLayout = shareXhsLayout;
        this.shareXhsView = shareXhsView;
        this.uploadNewBtn = uploadNewBtn;
        this.wechatTv = wechatTv;
        this.xiaoHongShuTv = xiaoHongShuTv;
    }

    @NonNull
    public static CutoutBottomSheetSaveImageNew1Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so a component set on DataBindingUtil
        // applies here as well.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutBottomSheetSaveImageNew1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetSaveImageNew1Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated; root serves only as the parent for layout
        // parameters unless attachToRoot is true.
        return ViewDataBinding.<CutoutBottomSheetSaveImageNew1Binding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_save_image_new1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetSaveImageNew1Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // With a null parent, LayoutInflater builds no layout parameters for the root view, so the
        // root's layout attributes wait until a parent adds it.
        return ViewDataBinding.<CutoutBottomSheetSaveImageNew1Binding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_save_image_new1, null, false, component);
    }

    public static CutoutBottomSheetSaveImageNew1Binding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutBottomSheetSaveImageNew1Binding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // The cast assumes the view came from cutout_bottom_sheet_save_image_new1; a view from
        // another layout would not give this type.
        return (CutoutBottomSheetSaveImageNew1Binding) bind(component, view, R.layout.cutout_bottom_sheet_save_image_new1);
    }
}
