/*
 * Supplies the views of the save-image bottom sheet to the parent binding and keeps two more of
 * its own: the root layout and a SwitchButton. Views are found through mapBindings into a 27-slot
 * array, and dirty-flag bits record what must be refreshed. executeBindings sets one
 * DebouncedClickListener on seven views whenever the listener or everything is dirty, and passes
 * the switch to CustomBindAdapter.setViewEnable with false only on a full invalidation.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.binding.CustomBindAdapter;
import com.melvovan.drararix.lib.common.view.SwitchButton;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.SaveLoadingView;

import listener.DebouncedClickListener;

public class CutoutBottomSheetSaveImageBindingImpl extends CutoutBottomSheetSaveImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final SwitchButton switchButton;
    /**
     * Bit value 1 marks a changed click listener and bit value 2 a full invalidation; the
     * constructor's invalidateAll replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 9 to 26; slots 0 to 8 (root, the seven clickable views and the switch)
        // are not listed, so mapBindings fills them without this map.
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.exportText, 10);
        sViewsWithIds.put(R.id.pointsTv, 11);
        sViewsWithIds.put(R.id.iconLayout, 12);
        sViewsWithIds.put(R.id.shareLayout, 13);
        sViewsWithIds.put(R.id.shareWechatLayout, 14);
        sViewsWithIds.put(R.id.shareWechatTv, 15);
        sViewsWithIds.put(R.id.shareQQLayout, 16);
        sViewsWithIds.put(R.id.shareQQTv, 17);
        sViewsWithIds.put(R.id.shareMoreLayout, 18);
        sViewsWithIds.put(R.id.settingText, 19);
        sViewsWithIds.put(R.id.sizeToggleView, 20);
        sViewsWithIds.put(R.id.vipIcon, 21);
        sViewsWithIds.put(R.id.sizeTipsTv, 22);
        sViewsWithIds.put(R.id.typeToggleView, 23);
        sViewsWithIds.put(R.id.typeTipsTv, 24);
        sViewsWithIds.put(R.id.removeLogoLayout, 25);
        sViewsWithIds.put(R.id.previewImage, 26);
    }

    public CutoutBottomSheetSaveImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count, one per index 0 to 26 used in the array below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private CutoutBottomSheetSaveImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // slot 7 goes third as giftPointsDescTv and slot 26 sixth as previewImage.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.LinearLayoutCompat) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatImageView) bindings[26], (android.widget.FrameLayout) bindings[5], (androidx.appcompat.widget.LinearLayoutCompat) bindings[25], (SaveLoadingView) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[19], (androidx.appcompat.widget.LinearLayoutCompat) bindings[13], (android.widget.FrameLayout) bindings[18], (SaveLoadingView) bindings[4], (androidx.appcompat.widget.LinearLayoutCompat) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[17], (SaveLoadingView) bindings[3], (androidx.appcompat.widget.LinearLayoutCompat) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (SaveLoadingView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[22], (com.melvovan.drararix.lib.base.view.DraraRixToggleView) bindings[20], (androidx.appcompat.widget.AppCompatTextView) bindings[24], (com.melvovan.drararix.lib.base.view.DraraRixToggleView) bindings[23], (androidx.appcompat.widget.AppCompatImageView) bindings[21]);
        // Tags are cleared only on the views filled outside the id map, the ones in slots 0 to 8.
        this.giftPointsDescTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchButton = (SwitchButton) bindings[6];
        this.switchButton.setTag(null);
        this.removeLogoFrame.setTag(null);
        this.saveGalleryView.setTag(null);
        this.saveSuccessLayout.setTag(null);
        this.shareMoreView.setTag(null);
        this.shareQQView.setTag(null);
        this.shareWechatView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the only accepted variable; a non-DebouncedClickListener value throws
        // ClassCastException, and other ids return false.
        if (2 == variableId) {
            this.setClickListener((DebouncedClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable DebouncedClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Tells property observers that variable 2 changed before asking for a rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DebouncedClickListener clickListener = this.mClickListener;
        // Example: after setClickListener the flags are 1, and 1 & 3 is nonzero, so all seven
        // views get the listener, or null if it was cleared.
        if ((dirtyFlags & 3L) != 0L) {
            this.giftPointsDescTv.setOnClickListener(clickListener);
            this.removeLogoFrame.setOnClickListener(clickListener);
            this.saveGalleryView.setOnClickListener(clickListener);
            this.saveSuccessLayout.setOnClickListener(clickListener);
            this.shareMoreView.setOnClickListener(clickListener);
            this.shareQQView.setOnClickListener(clickListener);
            this.shareWechatView.setOnClickListener(clickListener);
        }
        // With flags of 1 alone, 1 & 2 is zero, so a listener change does not repeat this call; it
        // runs after invalidateAll, including the first pass.
        if ((dirtyFlags & 2L) != 0L) {
            CustomBindAdapter.setViewEnable(this.switchButton, false);
        }
    }

}
