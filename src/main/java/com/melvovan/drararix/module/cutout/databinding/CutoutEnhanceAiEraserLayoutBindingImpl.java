/*
 * Binds the enhance AI eraser layout, where four image buttons share one click listener and
 * fourteen other views are passed to the superclass only as typed references. The constructor maps
 * the view tree into nineteen slots, casts each slot into the superclass, clears the binding tags
 * and calls invalidateAll. After that, setVariable with id 2 or setClickListener stores the
 * listener, sets bit 0 of mDirtyFlags, notifies property 2 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and reapplies the listener to the four buttons.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for the enhance AI eraser layout. The click listener goes to revokeIv, restoreIv, cancelIv and confirmIv.
 */
public class CutoutEnhanceAiEraserLayoutBindingImpl extends CutoutEnhanceAiEraserLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are revokeIv, restoreIv, cancelIv and confirmIv. The id-only views take 5 to 18.
        sViewsWithIds.put(R.id.fixImageView, 5);
        sViewsWithIds.put(R.id.compareIv, 6);
        sViewsWithIds.put(R.id.functionLayout, 7);
        sViewsWithIds.put(R.id.progressSliderView, 8);
        sViewsWithIds.put(R.id.manualRetouchLayout, 9);
        sViewsWithIds.put(R.id.manualRetouchTv, 10);
        sViewsWithIds.put(R.id.manualRetouchTipsTv, 11);
        sViewsWithIds.put(R.id.fullscreenRetouchTv, 12);
        sViewsWithIds.put(R.id.fullscreenRetouchTipsTv, 13);
        sViewsWithIds.put(R.id.fullscreenRetouchSuccessLayout, 14);
        sViewsWithIds.put(R.id.aiRetouchTv, 15);
        sViewsWithIds.put(R.id.aiRetouchSuccessTv, 16);
        sViewsWithIds.put(R.id.aiRetouchRecyclerView, 17);
        sViewsWithIds.put(R.id.processBtn, 18);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CutoutEnhanceAiEraserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nineteen slots: 0 is the root, 1 to 4 are the tagged buttons, and 5 to 18 are
        // the id-only views from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CutoutEnhanceAiEraserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so each index must
        // stay in step with the table above. A cast that does not match the view at that slot
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.FixImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[18]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // mapBindings found these views by their binding tags, and the tags are cleared now that
        // the views are held as fields.
        this.cancelIv.setTag(null);
        this.confirmIv.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass set the listener, which is still null here, on all four
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id 2 is the click listener
        if (2 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException. Null passes the
            // cast and clears the four handlers on the next pass.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that property 2 changed. The
        // views themselves change only in executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This is read after the flags are cleared. A listener stored in the meantime has also set
        // bit 0 again, so it is at worst applied twice and never skipped.
        android.view.View.OnClickListener clickListener = mClickListener;

        // A null listener removes the click handlers from the four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelIv.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.restoreIv.setOnClickListener(clickListener);
            this.revokeIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
