/*
 * Declares the view fields and the single bindable click listener for the
 * bottom_sheet_dialog_about layout, and leaves setClickListener to a subclass that applies the
 * listener. The static factories each end in one of two library calls. The inflate variants reach
 * ViewDataBinding.inflateInternal with this layout's ID. The bind variants reach
 * ViewDataBinding.bind on an already inflated root. Both supply DataBindingUtil's default
 * component when the caller gives none.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public abstract class BottomSheetDialogAboutBinding extends ViewDataBinding {
    /**
     * Each view field is final and is filled once by the constructor from the subclass's slot
     * array, so the references stay fixed for the binding's life.
     */
    @NonNull
    public final LinearLayoutCompat aiRightsItem;
    @NonNull
    public final LinearLayoutCompat aiRightsLayout;
    @NonNull
    public final AppCompatImageView closeIv;
    @NonNull
    public final AppCompatTextView copyrightTv;
    @NonNull
    public final AppCompatTextView developerTv;
    @NonNull
    public final LinearLayoutCompat filingItem;
    @NonNull
    public final LinearLayoutCompat filingLayout;
    @NonNull
    public final AppCompatTextView filingText;
    @NonNull
    public final AppCompatTextView filingTv;
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatImageView logoIv;
    @NonNull
    public final AppCompatTextView drararixStoryTv;
    @NonNull
    public final AppCompatTextView privacyPolicyTv;
    @NonNull
    public final AppCompatTextView sdkDirectoryTv;
    @NonNull
    public final AppCompatTextView settingText;
    @NonNull
    public final AppCompatTextView termsTv;
    @NonNull
    public final AppCompatTextView userPermissionTv;
    @NonNull
    public final AppCompatTextView versionTv;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The parameter order is fixed. A subclass that passes two views of the same type in swapped
     * order compiles and runs, but puts the wrong view behind each field.
     */
    public BottomSheetDialogAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat aiRightsItem, LinearLayoutCompat aiRightsLayout, AppCompatImageView closeIv,
            AppCompatTextView copyrightTv, AppCompatTextView developerTv,
            LinearLayoutCompat filingItem, LinearLayoutCompat filingLayout,
            AppCompatTextView filingText, AppCompatTextView filingTv,
            View line, AppCompatImageView logoIv, AppCompatTextView drararixStoryTv,
            AppCompatTextView privacyPolicyTv, AppCompatTextView sdkDirectoryTv,
            AppCompatTextView settingText, AppCompatTextView termsTv,
            AppCompatTextView userPermissionTv, AppCompatTextView versionTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aiRightsItem = aiRightsItem;
        this.aiRightsLayout = aiRightsLayout;
        this.closeIv = closeIv;
        this.copyrightTv = copyrightTv;
        this.developerTv = developerTv;
        this.filingItem = filingItem;
        this.filingLayout = filingLayout;
        this.filingText = filingText;
        this.filingTv = filingTv;
        this.line = line;
        this.logoIv = logoIv;
        this.drararixStoryTv = drararixStoryTv;
        this.privacyPolicyTv = privacyPolicyTv;
        this.sdkDirectoryTv = sdkDirectoryTv;
        this.settingText = settingText;
        this.termsTv = termsTv;
        this.userPermissionTv = userPermissionTv;
        this.versionTv = versionTv;
    }

    /**
     * The implementation stores the listener, marks it dirty and schedules a rebind that hands it
     * to the clickable views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached, because the component overload passes a null parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as the component overload below, but with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; the parent and attach flag
        // behave as they do for LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_dialog_about,
                root,
                attachToRoot,
                component);
    }

    @Deprecated
    @NonNull
    public static BottomSheetDialogAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, layout parameters from the XML root are not applied until the caller
        // adds the view to a parent.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_dialog_about,
                null,
                false,
                component);
    }

    public static BottomSheetDialogAboutBinding bind(@NonNull View root) {
        // Binds to a view already inflated from this layout instead of inflating a new one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetDialogAboutBinding bind(@NonNull View root, @Nullable Object component) {
        // The layout ID tells the library which binding to build, and the cast assumes root came
        // from bottom_sheet_dialog_about.
        return (BottomSheetDialogAboutBinding) bind(component,
                root,
                R.layout.bottom_sheet_dialog_about);
    }
}
