/*
 * Wraps an inflated batch-save dialog. mapBindings walks the root into a 5-slot array, with slot 0
 * for the root ConstraintLayout and slots 1 to 4 for views matched by id through sViewsWithIds.
 * The constructor passes those slots to the base class, marks the binding dirty with 0x1 and
 * requests a rebind. No variables or expressions exist, so executeBindings only resets the flags
 * to zero.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.R;

public class DialogBatchSaveBindingImpl extends DialogBatchSaveBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The text views are not in argument order: saveText sits at 3 and processTv at 4. The
        // constructor therefore passes bindings[4] before bindings[3], and the base class stores
        // bindings[4] as processText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cutoutView, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.saveText, 3);
        sViewsWithIds.put(R.id.processTv, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DialogBatchSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private DialogBatchSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.pelnemex.baselib.view.cut.LorroVexView) bindings[1],
                (com.pelnemex.baselib.view.NewLoadingView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
