/*
 * Wires the cutout loading overlay's views without any data binding logic. The constructor fills a
 * nine-slot array through mapBindings, taking the root blur view by tag and the other eight views
 * by id from sViewsWithIds. It then hands the views to the parent in the parent's parameter order.
 * No variables exist, so setVariable accepts every id, and executeBindings only clears the single
 * refresh flag that invalidateAll sets.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melvovan.drararix.R;
import com.melvovan.drararix.view.CutoutProgressView;

import eightbitlab.com.blurview.BlurView;

public class LayoutCutoutLoadingBindingImpl extends LayoutCutoutLoadingBinding {

    public LayoutCutoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 is the root, and slots 1 to 8 come from the id table below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutCutoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered here to match the parent's parameters; for example, slot 8 becomes
        // bottomCloseIv and slot 7 becomes closeIv. Any change to sViewsWithIds needs matching
        // changes to these casts.
        super(bindingComponent, root, 0
                , (BlurView) bindings[0]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (LinearProgressIndicator) bindings[3]
                , (LinearLayoutCompat) bindings[2]
                , (CutoutProgressView) bindings[1]
                , (MaterialButton) bindings[6]
                , (AppCompatTextView) bindings[4]
        );
        // Only the root is located by tag, so only its tag is cleared.
        this.blurView.setTag(null);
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
        // Returns true for any id, even though nothing is stored.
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

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Indices must stay unique and below
        // the count of 9 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 1);
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.stateTv, 4);
        sViewsWithIds.put(R.id.errorLayout, 5);
        sViewsWithIds.put(R.id.retryBtn, 6);
        sViewsWithIds.put(R.id.closeIv, 7);
        sViewsWithIds.put(R.id.bottomCloseIv, 8);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
