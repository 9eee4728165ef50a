/*
 * Holds direct references to the views of the save-image bottom sheet layout, plus one bindable
 * DebouncedClickListener. Instances come from the static inflate and bind helpers, which resolve
 * the concrete subclass through the data binding library for layout
 * cutout_bottom_sheet_save_image. The subclass passes each view to the constructor, and its
 * setClickListener stores the listener in mClickListener and schedules a rebind that pushes it
 * onto the clickable views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.DraraRixToggleView;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.SaveLoadingView;

import listener.DebouncedClickListener;

/**
 * The views are final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public abstract class CutoutBottomSheetSaveImageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView exportText;

    @NonNull
    public final AppCompatTextView giftPointsDescTv;

    @NonNull
    public final LinearLayoutCompat iconLayout;

    @NonNull
    public final AppCompatImageView previewImage;

    @NonNull
    public final AppCompatTextView pointsTv;

    @NonNull
    public final FrameLayout removeLogoFrame;

    @NonNull
    public final LinearLayoutCompat removeLogoLayout;

    @NonNull
    public final SaveLoadingView saveGalleryView;

    @NonNull
    public final LinearLayoutCompat saveSuccessLayout;

    @NonNull
    public final AppCompatTextView settingText;

    @NonNull
    public final AppCompatTextView sizeTipsTv;

    @NonNull
    public final DraraRixToggleView sizeToggleView;

    @NonNull
    public final LinearLayoutCompat shareLayout;

    @NonNull
    public final SaveLoadingView shareMoreView;

    @NonNull
    public final FrameLayout shareMoreLayout;

    @NonNull
    public final SaveLoadingView shareQQView;

    @NonNull
    public final AppCompatTextView shareQQTv;

    @NonNull
    public final LinearLayoutCompat shareQQLayout;

    @NonNull
    public final SaveLoadingView shareWechatView;

    @NonNull
    public final AppCompatTextView shareWechatTv;

    @NonNull
    public final LinearLayoutCompat shareWechatLayout;

    @NonNull
    public final AppCompatTextView typeTipsTv;

    @NonNull
    public final DraraRixToggleView typeToggleView;

    @NonNull
    public final AppCompatImageView vipIcon;

    /**
     * Read through getClickListener and written only by the subclass's setClickListener; it starts
     * null, so views get no listener until one is set.
     */
    @Bindable
    protected DebouncedClickListener mClickListener;

    /**
     * The parameter order is not the field order (pointsTv comes before previewImage here), and a
     * subclass must pass views in this parameter order or the wrong views land in fields of the
     * same type. _localFieldCount is the number of observable fields the binding watches.
     */
    public CutoutBottomSheetSaveImageBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, ConstraintLayout contentLayout, AppCompatTextView exportText,
                                                AppCompatTextView giftPointsDescTv, LinearLayoutCompat iconLayout,
                                                AppCompatTextView pointsTv, AppCompatImageView previewImage, FrameLayout removeLogoFrame,
                                                LinearLayoutCompat removeLogoLayout, SaveLoadingView saveGalleryView,
                                                LinearLayoutCompat saveSuccessLayout, AppCompatTextView settingText,
                                                LinearLayoutCompat shareLayout, FrameLayout shareMoreLayout, SaveLoadingView shareMoreView,
                                                LinearLayoutCompat shareQQLayout, AppCompatTextView shareQQTv,
                                                SaveLoadingView shareQQView, LinearLayoutCompat shareWechatLayout,
                                                AppCompatTextView shareWechatTv, SaveLoadingView shareWechatView,
                                                AppCompatTextView sizeTipsTv, DraraRixToggleView sizeToggleView,
                                                AppCompatTextView typeTipsTv, DraraRixToggleView typeToggleView, AppCompatImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.exportText = exportText;
        this.giftPointsDescTv = giftPointsDescTv;
        this.iconLayout = iconLayout;
        this.pointsTv = pointsTv;
        this.previewImage = previewImage;
        this.removeLogoFrame = removeLogoFrame;
        this.removeLogoLayout = removeLogoLayout;
        this.saveGalleryView = saveGalleryView;
        this.saveSuccessLayout = saveSuccessLayout;
        this.settingText = settingText;
        this.shareLayout = shareLayout;
        this.shareMoreLayout = shareMoreLayout;
        this.shareMoreView = shareMoreView;
        this.shareQQLayout = shareQQLayout;
        this.shareQQTv = shareQQTv;
        this.shareQQView = shareQQView;
        this.shareWechatLayout = shareWechatLayout;
        this.shareWechatTv = shareWechatTv;
        this.shareWechatView = shareWechatView;
        this.sizeTipsTv = sizeTipsTv;
        this.sizeToggleView = sizeToggleView;
        this.typeTipsTv = typeTipsTv;
        this.typeToggleView = typeToggleView;
        this.vipIcon = vipIcon;
    }

    /**
     * Implementations store the listener, mark it dirty and request a rebind; the views only get
     * the new listener when bindings next execute, not during this call.
     */
    public abstract void setClickListener(@Nullable DebouncedClickListener clickListener);

    @Nullable
    public DebouncedClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static CutoutBottomSheetSaveImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any custom component set on DataBindingUtil
        // applies here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CutoutBottomSheetSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add the returned root
        // view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetSaveImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // The layout id picks which layout is inflated; root is only used as the parent for layout
        // parameters unless attachToRoot is true.
        return ViewDataBinding.<CutoutBottomSheetSaveImageBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_save_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetSaveImageBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // With a null parent, LayoutInflater cannot build layout parameters for the root view, so
        // attributes such as the root's layout_width are not applied until a parent adds it.
        return ViewDataBinding.<CutoutBottomSheetSaveImageBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_save_image, null, false, component);
    }

    public static CutoutBottomSheetSaveImageBinding bind(@NonNull View view) {
        // Binds to a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CutoutBottomSheetSaveImageBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // The cast assumes the view was inflated from cutout_bottom_sheet_save_image; binding a
        // view from another layout would not yield this type.
        return (CutoutBottomSheetSaveImageBinding) bind(component, view, R.layout.cutout_bottom_sheet_save_image);
    }
}
