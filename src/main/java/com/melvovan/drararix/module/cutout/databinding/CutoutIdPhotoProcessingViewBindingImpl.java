/*
 * Binds the ID photo processing layout to a single click listener. The constructor maps the
 * layout's views into a 14-slot array, passes them to the superclass fields and schedules a first
 * pass. setClickListener stores the listener and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2; each then requests a rebind. executeBindings later reads and clears the bits under the
 * lock, and if either bit was set it puts the listener on the back, close, retry and report views.
 * No other variable is accepted and no observable field is watched.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.DotLoadingView;
import com.melvovan.drararix.module.cutout.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Generated-code gap: the binding of layout cutout_id_photo_processing_view; the click listener
 * goes to the back, close, retry and report buttons.
 */
public class CutoutIdPhotoProcessingViewBindingImpl extends CutoutIdPhotoProcessingViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views reached only by id, each with its slot in the bindings array; slot 0 is the
     * root and slots 1 to 4 are the four clickable views found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blurView, 5);
        sViewsWithIds.put(R.id.loadingLayout, 6);
        sViewsWithIds.put(R.id.previewImage, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.progressTv, 9);
        sViewsWithIds.put(R.id.failedLayout, 10);
        sViewsWithIds.put(R.id.failedImage, 11);
        sViewsWithIds.put(R.id.failTv, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }

    public CutoutIdPhotoProcessingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the slot count: the root at 0, the tagged views at 1 to 4 and the id-only views at
        // 5 to 13, so it must stay one above the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CutoutIdPhotoProcessingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BlurView) bindings[5], (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[10], (Guideline) bindings[13],
                (DotLoadingView) bindings[8], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (ConstraintLayout) bindings[6], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[9],
                (MaterialButton) bindings[4], (MaterialButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The layout tags used to find these views are cleared once mapping is done, which leaves
        // their tag slots empty.
        this.loadingBackIv.setTag(null);
        this.loadingCloseIv.setTag(null);
        this.retryBtn.setTag(null);
        this.reportBtn.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass attaches the listener even
        // though it is still null here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so it replaces the all-ones start value and any pending
            // 0x1; 0x2 still falls inside the 0x3 mask, so the listener is applied again.
            mDirtyFlags = 0x2L;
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
        // Returns false for every id; the listener can only be set through setClickListener.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 marks the listener as changed, and requestRebind leaves the work to
            // executeBindings instead of touching the views here.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears under the lock, so a setClickListener arriving during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setClickListener the copy is 0x1, and 0x1 & 0x3 is non-zero, so all
        // four views get the listener; a null listener removes theirs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.loadingBackIv.setOnClickListener(mClickListener);
            this.loadingCloseIv.setOnClickListener(mClickListener);
            this.retryBtn.setOnClickListener(mClickListener);
            this.reportBtn.setOnClickListener(mClickListener);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
