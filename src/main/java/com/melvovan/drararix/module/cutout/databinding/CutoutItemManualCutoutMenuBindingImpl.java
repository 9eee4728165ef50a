/*
 * Binds one manual cutout menu entry with no variables. The constructor maps 3 slots, passes the
 * icon and name views to the base fields and schedules a first pass, whose only effect is clearing
 * the dirty bits. setVariable accepts nothing.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/** Binds one entry of the manual cutout menu: its icon and its name, found by id; it has no variables. */
public class CutoutItemManualCutoutMenuBindingImpl extends CutoutItemManualCutoutMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Declared final and assigned once in the static block below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the icon and the name follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuIconIv, 1);
        sViewsWithIds.put(R.id.menuNameTv, 2);
    }

    /**
     * Every bit set at start; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CutoutItemManualCutoutMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the icon at 1 and the name at 2, matching the ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CutoutItemManualCutoutMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order: the icon view at 1, the checked text view at 2.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatCheckedTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 only makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, as no variable is bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on a variable, so the pass only resets the bits.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
