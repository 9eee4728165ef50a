/*
 * Connects the views of the AI painting screen layout to one shared click listener. The public
 * constructor has mapBindings walk the inflated tree into a 17-slot array: slots 0 to 6 are found
 * by layout tags and slots 7 to 16 by the ids in sViewsWithIds. The private constructor passes
 * those slots to the superclass. Setting the listener marks a dirty bit and requests a rebind, and
 * executeBindings later clears the bits and assigns the listener to the six clickable views.
 * mDirtyFlags is shared by the setter and executeBindings and is guarded by this object's lock.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityAiPaintingBindingImpl extends CutoutActivityAiPaintingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 6 are missing
        // here because those views are located through tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.editLayout, 9);
        sViewsWithIds.put(R.id.promptEdit, 10);
        sViewsWithIds.put(R.id.textCountTv, 11);
        sViewsWithIds.put(R.id.styleText, 12);
        sViewsWithIds.put(R.id.styleRecycler, 13);
        sViewsWithIds.put(R.id.ratioText, 14);
        sViewsWithIds.put(R.id.ratioRecycler, 15);
        sViewsWithIds.put(R.id.bottomLayout, 16);
    }

    public CutoutActivityAiPaintingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CutoutActivityAiPaintingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange never has anything to report.
        // Each cast must match its slot's view class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These seven views are exactly slots 0 to 6, whose tags served only to locate them during
        // mapping, so the tags are cleared now.
        this.backIv.setTag(null);
        this.clearIv.setTag(null);
        this.createBtn.setTag(null);
        this.historyTv.setTag(null);
        this.premiumTv.setTag(null);
        this.rootView.setTag(null);
        this.viewExampleTv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x2. The first executeBindings then sees 0x2 &
        // 0x3 != 0 and assigns the listener, which is null if none was set yet.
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
            // Only this binding's own flags count, since sIncludes is null and there are no nested
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the generated id of the clickListener variable
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id, and
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener dirty, and the OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and reset under the lock, so a setClickListener that races with
            // this pass sets its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either bit triggers the assignment. Flags of 0x1 after a setter, or 0x2 after
        // invalidateAll, both give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.clearIv.setOnClickListener(clickListener);
            this.createBtn.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.viewExampleTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
