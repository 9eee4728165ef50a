/*
 * Concrete binding for the size item layout. Its static id map tells mapBindings which array slot
 * each child view lands in. The private constructor hands slots 1 to 5 to the superclass fields
 * and keeps slot 0, the LinearLayoutCompat root, for itself. The layout declares no variables, so
 * the dirty flags only track one "rebind everything" bit: the constructor sets it, and
 * executeBindings clears it without touching any view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CalneMexItemBindingImpl extends CalneMexItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewRootIds;

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    static {
        sIncludes = null;
        sViewRootIds = new SparseIntArray();
        // Slot numbers must match the cast indices in the private constructor; for example, slot 5
        // becomes sizeDescTv.
        sViewRootIds.put(R.id.sizeBgFrame, 1);
        sViewRootIds.put(R.id.sizeIv, 2);
        sViewRootIds.put(R.id.vipIcon, 3);
        sViewRootIds.put(R.id.sizeTv, 4);
        sViewRootIds.put(R.id.sizeDescTv, 5);
    }

    public CalneMexItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: index 0 for the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewRootIds));
    }
    private CalneMexItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Slot 0 is the layout's root, kept here because the superclass has no field for it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so that later lookups on that view can find it.
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings reports true until executeBindings has
        // run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writes them, so a concurrent invalidateAll
            // or executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist here, so any id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
