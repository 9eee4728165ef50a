/*
 * Concrete binding for activity_new_template_list: it maps the inflated views into a ten-slot
 * array, tracks one bindable click listener, and on each rebind attaches that listener to backIv
 * and refreshBtn. setClickListener sets bit 0 of mDirtyFlags and invalidateAll sets bit 1.
 * executeBindings snapshots and clears the flags under the lock, then applies the listener when
 * either bit is set. setVariable is the untyped entry point that routes variable id 2 to
 * setClickListener.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ActivityNewTemplateListBindingImpl extends ActivityNewTemplateListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 9 are found by id. Slots 0 to 2 (the root, backIv and refreshBtn) are absent
        // from this table, so mapBindings locates them by their binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.titleLayout, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.categoryRecycler, 5);
        sViewsWithIds.put(R.id.templateRecycler, 6);
        sViewsWithIds.put(R.id.errorLayout, 7);
        sViewsWithIds.put(R.id.errorIv, 8);
        sViewsWithIds.put(R.id.errorTipsTv, 9);
    }

    public ActivityNewTemplateListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewTemplateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // These three views were located by tag, so their tags are reset to null once they are
        // mapped.
        this.backIv.setTag(null);
        this.refreshBtn.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings attaches mClickListener even if
        // setClickListener is never called, in which case both views get a null listener.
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
        // 2 is the generated id of the clickListener variable
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id returns false, which tells callers this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener first, then sets bit 0 under the lock, notifies observers of property 2
     * and schedules a rebind. The views' listeners change only when that rebind runs.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and then clearing means a setter called during this pass sets a fresh
        // bit for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3 covers both bits. After setClickListener alone the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the listener is applied; after invalidateAll alone, 0x2 & 0x3 = 2 also applies it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.refreshBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flags; bit 0: clickListener, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
