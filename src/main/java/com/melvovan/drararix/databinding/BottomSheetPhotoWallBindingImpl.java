/*
 * Binds a layout that has no variables. Every child view is found by id and only the root is
 * tagged. executeBindings has nothing to push, so a bind simply clears the flags.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.R;

public class BottomSheetPhotoWallBindingImpl extends BottomSheetPhotoWallBinding {

    @Nullable
    public static final SparseIntArray idIndexMap;

    static {
        // Slots 1 to 7 of the 8-entry array come from these ids, and slot 0 is the root.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.closeIv, 1);
        idIndexMap.put(R.id.photoRecycler, 2);
        idIndexMap.put(R.id.bucketsRecycler, 3);
        idIndexMap.put(R.id.emptyTv, 4);
        idIndexMap.put(R.id.confirmLayout, 5);
        idIndexMap.put(R.id.payTv, 6);
        idIndexMap.put(R.id.payDescTv, 7);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll leaves only 0x1.
     */
    public long dirtyFlags = -1L;

    public BottomSheetPhotoWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, idIndexMap));
    }

    private BottomSheetPhotoWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[3],
                (AppCompatImageView) bindings[1],
                (LinearLayoutCompat) bindings[5],
                (TextView) bindings[4],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (RecyclerView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole bind. Afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
        }
    }
}
