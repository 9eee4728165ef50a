/*
 * Implements the account sheet binding. mapBindings splits the inflated tree into nine slots, the
 * constructor passes them to the parent fields in its parameter order, and one click listener is
 * pushed to five views. mDirtyFlags, guarded by synchronized(this), records a listener change as
 * 0x1 and a full invalidate as 0x2. setClickListener and invalidateAll set a bit and request a
 * rebind. executeBindings takes and clears the flags before assigning the listener.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class BottomSheetDialogAccountBindingImpl extends BottomSheetDialogAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are views reached only by ID. Slots 1 to 5 are the clickable views, found
        // through their binding tags, and slot 0 is the root, making nine slots in all.
        sViewsWithIds.put(R.id.accountText, 6);
        sViewsWithIds.put(R.id.uidLayout, 7);
        sViewsWithIds.put(R.id.uidTv, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // All bits start set, so the binding reports pending work until it is first executed.
    private long mDirtyFlags = -1L;

    public BottomSheetDialogAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // accountText sits in slot 6 although it is the second parameter. Reordering the slot
        // table or this list alone misassigns views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the tags that mapBindings relied on, once super has assigned the fields.
        this.accountSafetyTv.setTag(null);
        this.backIv.setTag(null);
        this.copyTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.quitBtn.setTag(null);
        this.unregisterTv.setTag(null);
        setRootTag(root);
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
        // Matches the ID passed to notifyPropertyChanged below; any other ID is refused with
        // false.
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
            // ORs the bit in, so a pending 0x2 from invalidateAll survives.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3 covers both bits. The first pass after construction sees 0x2 and installs the
        // listener, which is null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            this.accountSafetyTv.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.copyTv.setOnClickListener(clickListener);
            this.quitBtn.setOnClickListener(clickListener);
            this.unregisterTv.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
