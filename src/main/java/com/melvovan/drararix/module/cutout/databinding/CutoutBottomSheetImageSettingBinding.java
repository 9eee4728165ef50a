/*
 * Declares the typed view holder for the image settings sheet: sixteen non-null views, including
 * four MaterialButtons, a SwitchButton and a DraraRixToggleView, plus one bindable click listener
 * that a subclass applies. Each inflate and bind overload ends in inflateInternal or the base bind
 * call with the cutout_bottom_sheet_image_setting layout. The short forms fill in
 * DataBindingUtil.getDefaultComponent(). A caller inflates or binds, then sets the listener. The
 * view fields are final and fixed at construction, so views are never swapped afterwards.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.DraraRixToggleView;
import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutBottomSheetImageSettingBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton completeBtn;
    @NonNull
    public final AppCompatTextView exportText;
    @NonNull
    public final AppCompatTextView fileInfoTv;
    @NonNull
    public final LinearLayoutCompat fileNameLayout;
    @NonNull
    public final LinearLayoutCompat fileNameLayout1;
    @NonNull
    public final AppCompatTextView fileNameText;
    @NonNull
    public final AppCompatTextView fileNameTv;
    @NonNull
    public final SwitchButton keepOriginNameSwitch;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final MaterialButton removeLogoBtn;
    /**
     * The layout's ConstraintLayout root container.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton saveBtn;
    @NonNull
    public final MaterialButton saveOutlineBtn;
    @NonNull
    public final AppCompatTextView settingText;
    @NonNull
    public final AppCompatTextView typeTipsTv;
    @NonNull
    public final DraraRixToggleView typeToggleView;
    /**
     * One listener shared by all four buttons. It is read once per rebind, so a change takes
     * effect only after executeBindings.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Stores references only. Arguments come in alphabetical field order, and the subclass's casts
     * must follow that order slot by slot.
     */
    public CutoutBottomSheetImageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton completeBtn, AppCompatTextView exportText, AppCompatTextView fileInfoTv, LinearLayoutCompat fileNameLayout, LinearLayoutCompat fileNameLayout1, AppCompatTextView fileNameText, AppCompatTextView fileNameTv, SwitchButton keepOriginNameSwitch, AppCompatTextView nameText, MaterialButton removeLogoBtn, ConstraintLayout rootView, MaterialButton saveBtn, MaterialButton saveOutlineBtn, AppCompatTextView settingText, AppCompatTextView typeTipsTv, DraraRixToggleView typeToggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completeBtn = completeBtn;
        this.exportText = exportText;
        this.fileInfoTv = fileInfoTv;
        this.fileNameLayout = fileNameLayout;
        this.fileNameLayout1 = fileNameLayout1;
        this.fileNameText = fileNameText;
        this.fileNameTv = fileNameTv;
        this.keepOriginNameSwitch = keepOriginNameSwitch;
        this.nameText = nameText;
        this.removeLogoBtn = removeLogoBtn;
        this.rootView = rootView;
        this.saveBtn = saveBtn;
        this.saveOutlineBtn = saveOutlineBtn;
        this.settingText = settingText;
        this.typeTipsTv = typeTipsTv;
        this.typeToggleView = typeToggleView;
    }

    /**
     * The subclass stores the listener, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Null until setClickListener runs with a listener.
     */
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot true the inflated hierarchy is added to root. With false, root is used
     * only for layout parameters.
     */
    @NonNull
    public static CutoutBottomSheetImageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout detached, with no parent.
     */
    @NonNull
    public static CutoutBottomSheetImageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout.
     */
    @NonNull
    public static CutoutBottomSheetImageSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetImageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every attached inflation ends here. The layout id decides which XML is inflated and
        // which binding the library builds for it.
        return ViewDataBinding.<CutoutBottomSheetImageSettingBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_image_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetImageSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<CutoutBottomSheetImageSettingBinding>inflateInternal(inflater, R.layout.cutout_bottom_sheet_image_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CutoutBottomSheetImageSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general ViewDataBinding type.
        return (CutoutBottomSheetImageSettingBinding)bind(component, view, R.layout.cutout_bottom_sheet_image_setting);
    }
}
