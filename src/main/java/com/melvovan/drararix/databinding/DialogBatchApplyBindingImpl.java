/*
 * Builds the batch-apply dialog binding from an inflated root. mapBindings fills a 6-slot array,
 * with slot 0 for the root FrameLayout and slots 1 to 5 for the views listed in sViewsWithIds. The
 * views go to the base class, the flag word is set to 0x1 and a rebind is requested. With no
 * variables and no expressions, executeBindings only clears the flag, so hasPendingBindings turns
 * false after the first pass.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.R;

public class DialogBatchApplyBindingImpl extends DialogBatchApplyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here decide the casts in the private constructor. R.id.applyBtn is
        // registered at 5, so bindings[5] becomes applyButton; R.id.indicator at 1 becomes
        // progressIndicator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.lorroVexView, 3);
        sViewsWithIds.put(R.id.tipsTv, 4);
        sViewsWithIds.put(R.id.applyBtn, 5);
    }

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogBatchApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private DialogBatchApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[5],
                (com.pelnemex.baselib.view.cut.LorroVexView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
