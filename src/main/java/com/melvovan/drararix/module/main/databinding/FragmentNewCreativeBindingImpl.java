/*
 * Binds the new-creative fragment layout to its view fields. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a nine-slot array. The private
 * constructor hands slots 1–8 to the superclass fields and keeps slot 0, the root
 * ConstraintLayout, for itself. The layout has no variables or observed fields, so mDirtyFlags is
 * the only state: invalidateAll marks it dirty and schedules a rebind, and executeBindings only
 * clears it.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public class FragmentNewCreativeBindingImpl extends FragmentNewCreativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 1);
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.templateRecycler, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
        sViewsWithIds.put(R.id.errorIv, 6);
        sViewsWithIds.put(R.id.errorTipsTv, 7);
        sViewsWithIds.put(R.id.refreshBtn, 8);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootContainer;

    public FragmentNewCreativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above. sIncludes is null because no
        // other binding layout is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions write to views, so running the bindings only marks the state clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int bindingInternalLayoutId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private FragmentNewCreativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not argument order. For example, content is slot 3 but is
        // the second view argument. The 0 means no observed local fields.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (FrameLayout) bindings[3]
                , (AppCompatImageView) bindings[6]
                , (LinearLayoutCompat) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (MaterialButton) bindings[8]
                , (SwipeRefreshLayout) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.rootContainer = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once the slots are mapped. The root is then tied to this
        // binding for later lookup and marked dirty.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
