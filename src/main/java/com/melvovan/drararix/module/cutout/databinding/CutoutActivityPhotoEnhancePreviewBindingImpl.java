/*
 * Implements the enhance-preview binding by resolving twenty view slots and clearing their lookup
 * tags. It then wires one click listener to five views through a two-bit dirty mask:
 * setClickListener sets bit 0x1 and invalidateAll sets bit 0x2. requestRebind later runs
 * executeBindings, which copies and clears the mask under the instance lock. When either bit is
 * set, it reapplies the listener to all five views. setVariable is the generic entry point and
 * routes variable id 2 to setClickListener.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityPhotoEnhancePreviewBindingImpl extends CutoutActivityPhotoEnhancePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only the views reached by id, from slot 6 up. Slots 0 to 5 hold the root and the
        // five click targets, which carry tags that the lookup uses instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.vipIcon, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.saveImageTipsTv, 10);
        sViewsWithIds.put(R.id.buyVipBtn, 11);
        sViewsWithIds.put(R.id.enhanceView, 12);
        sViewsWithIds.put(R.id.colorizeLayout, 13);
        sViewsWithIds.put(R.id.blurView, 14);
        sViewsWithIds.put(R.id.colorizeSwitchBtn, 15);
        sViewsWithIds.put(R.id.compareLayout, 16);
        sViewsWithIds.put(R.id.aiEnhanceIv, 17);
        sViewsWithIds.put(R.id.aiEnhanceTv, 18);
        sViewsWithIds.put(R.id.aiEnhanceVipIcon, 19);
    }

    public CutoutActivityPhotoEnhancePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: indexes 0 to 19, the highest being aiEnhanceVipIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CutoutActivityPhotoEnhancePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (eightbitlab.com.blurview.BlurView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[13]
            , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[15]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.melvovan.drararix.module.cutout.view.ImageEnhanceView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // These six views carried tags for the lookup; once the references are stored, each tag is
        // reset to null.
        this.aiEnhanceLayout.setTag(null);
        this.backIv.setTag(null);
        this.buyVipLayout.setTag(null);
        this.moreEditBtn.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        // The first pass runs with mClickListener still null, so the five views start with a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It replaces the all-ones starting value, and
                // because it falls inside the 0x3 mask in executeBindings, it forces the listener
                // to be reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the same one passed to notifyPropertyChanged for the listener. Other ids return
        // false, telling the caller that the variable does not belong to this layout. A value that
        // is not an OnClickListener makes the cast throw ClassCastException.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORs instead of assigning, so a pending full invalidation (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks that id 2 changed; the views themselves change
        // only in executeBindings.
        notifyPropertyChanged(2);
        // Defers the pass. Several setClickListener calls made before it runs end in one pass that
        // uses the last listener.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then clearing under the lock means a setClickListener arriving during the
            // pass sets a fresh bit and gets its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all five views receive the same listener within one pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after setClickListener(l) only 0x1 is set, and 0x1 & 0x3 is 1, so the five
        // views get l. After invalidateAll, 0x2 & 0x3 is 2 and the same happens. With neither bit
        // set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aiEnhanceLayout.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.buyVipLayout.setOnClickListener(clickListener);
            this.moreEditBtn.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
