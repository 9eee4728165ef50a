/*
 * Concrete binding for the retouch screen. One mapBindings pass fills thirty-three slots, the
 * constructor casts them into the base class fields and clears the view tags, and the single
 * variable, a DebouncedClickListener, is pushed onto fourteen views. setClickListener and
 * invalidateAll mark bits 0 and 1 of mDirtyFlags under the instance lock and request a rebind.
 * executeBindings takes and clears the flags in one locked step, then reapplies the listener if
 * either bit was set. No observable fields are tracked.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listener.DebouncedClickListener;

public class CutoutImageRetouchActivityBindingImpl extends CutoutImageRetouchActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 15 to 32. Slot 0 is the CoordinatorLayout root, and
        // slots 1 to 14 are the views that receive the listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.rootView, 15);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.titleLayout, 16);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.vipIcon, 17);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fixImageView, 18);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.saveImageTipsTv, 19);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.buyVipBtn, 20);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.imageIndexTv, 21);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.functionLayout, 22);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.manualRetouchLayout, 23);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.progressSliderView, 24);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fullscreenRetouchTipsTv, 25);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.fullscreenRetouchSuccessLayout, 26);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.aiRetouchSuccessTv, 27);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.manualRetouchTipsTv, 28);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.aiRetouchRecyclerView, 29);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.processBtn, 30);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.menuSheetLayout, 31);
        sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.customSizeBlurView, 32);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public CutoutImageRetouchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover indices 0 to 32. Adding a view means raising this count and keeping every
        // slot number unique.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class in the layout, or construction throws
     * ClassCastException. Arguments follow the base constructor's parameter order, so slot numbers
     * jump: slot 29 comes first, then slot 27.
     */
    private CutoutImageRetouchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (eightbitlab.com.blurview.BlurView) bindings[32]
            , (com.melvovan.drararix.module.cutout.view.FixImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[30]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            );
        // Clears the tags of the fourteen listener views and of the root once they sit in their
        // slots; views mapped by id are left as they are.
        this.aiRetouchTv.setTag(null);
        this.backIv.setTag(null);
        this.buyVipLayout.setTag(null);
        this.compareTv.setTag(null);
        this.fullscreenRetouchTv.setTag(null);
        this.historyTv.setTag(null);
        this.imageLayout.setTag(null);
        this.manualRetouchTv.setTag(null);
        // The root is held only here, as a CoordinatorLayout; no base class field exposes it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextIv.setTag(null);
        this.premiumTv.setTag(null);
        this.previousIv.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        this.saveIv.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2. executeBindings treats both the same, so
                // the listener is still applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, because the field
            // starts at all ones and invalidateAll then leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the clickListener variable
        if (2 == variableId) {
            // The cast throws ClassCastException for a non-null value of any other type. Null
            // passes and later removes the listener from all fourteen views.
            setClickListener((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable DebouncedClickListener ClickListener) {
        // The field is written before bit 0 is raised, so a rebind that sees the bit also reads
        // this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are told the value changed before the views themselves are
        // updated.
        notifyPropertyChanged(2);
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
            // Reading and clearing in one locked step means a flag raised after this point is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DebouncedClickListener clickListener = mClickListener;

        // For example, a snapshot of 0x1 from setClickListener or 0x2 from invalidateAll gives a
        // non-zero result against 0x3, so all fourteen views are updated. A snapshot of 0 skips
        // them, and bits above 1 are ignored.
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same listener instance, so one handler receives every tap and
            // has to tell the views apart, for example by view id.
            this.aiRetouchTv.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.buyVipLayout.setOnClickListener(clickListener);
            this.compareTv.setOnClickListener(clickListener);
            this.fullscreenRetouchTv.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.imageLayout.setOnClickListener(clickListener);
            this.manualRetouchTv.setOnClickListener(clickListener);
            this.nextIv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.previousIv.setOnClickListener(clickListener);
            this.restoreIv.setOnClickListener(clickListener);
            this.revokeIv.setOnClickListener(clickListener);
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
