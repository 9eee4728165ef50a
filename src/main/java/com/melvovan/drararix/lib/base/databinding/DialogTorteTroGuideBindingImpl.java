/*
 * Builds the binding of a guide dialog from an inflated root. mapBindings fills a seven-slot
 * array: the root at 0 and six views at slots 1 to 6 by their ids (blur backdrop, close image,
 * content layout, frame, image and a try-now button). The private constructor casts them into the
 * parent's constructor. The dirty flag only tracks whether a rebind is pending; executeBindings
 * clears it and changes no view.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.R;

import eightbitlab.com.blurview.BlurView;

public class DialogTorteTroGuideBindingImpl extends DialogTorteTroGuideBinding {
    /**
     * The slot numbers here must match the casts in the private constructor, e.g. R.id.tryNowBtn
     * goes to slot 6, which is cast to MaterialButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.tryNowBtn, 6);
    }

    public DialogTorteTroGuideBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above.
        this(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private DialogTorteTroGuideBindingImpl(DataBindingComponent component, View root, Object[] bv) {
        // Each cast must match the view class in the layout, or construction throws
        // ClassCastException.
        super(component, root, 0, (BlurView) bv[1], (AppCompatImageView) bv[2], (ConstraintLayout) bv[3],
            (FrameLayout) bv[4], (AppCompatImageView) bv[5], (MaterialButton) bv[6]);
        ((View) bv[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings through ViewDataBinding; that call only clears the flag.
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
