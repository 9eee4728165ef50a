/*
 * Fills the view fields of the paint result list binding from a slot array, keeps pending work in
 * a bit mask, and on each rebind pass attaches the one click listener to the six tagged views. Bit
 * 0x1 means setClickListener changed the listener and bit 0x2 means invalidateAll marked
 * everything stale; executeBindings acts if either bit is set. setClickListener and invalidateAll
 * both set a bit and then call requestRebind, so the listener reaches the views on the following
 * pass rather than at once.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binds the click listener to the tagged views.
 */
public class CutoutActivityPaintResultListBindingImpl extends CutoutActivityPaintResultListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but have nothing bound are mapped by id to slots 7 and 8; the
        // root takes slot 0 and the tagged views take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewPager, 7);
        sViewsWithIds.put(R.id.pictureRecycler, 8);
    }

    public CutoutActivityPaintResultListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into an array of 9 slots, one for each index used by
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CutoutActivityPaintResultListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: slot 7, the pager, is the fourth view argument, and slot
        // 0, the root ConstraintLayout, becomes main. The observed field count is 0.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find these views; the two views found
        // by id keep their tags.
        this.main.setTag(null);
        this.backIv.setTag(null);
        this.historyTv.setTag(null);
        this.homeIv.setTag(null);
        this.premiumTv.setTag(null);
        this.paintingAgainBtn.setTag(null);
        this.saveBtn.setTag(null);
        // Attaches this binding to the root view, so later lookups from that view return this
        // object instead of building another.
        setRootTag(root);
        // Forces a first pass, so the views get the listener even if setClickListener is never
        // called; in that case they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of ORing, so a pending 0x1 bit is dropped. Nothing is lost,
            // because 0x2 alone passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the setters and executeBindings use, so a flag set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 2 is the generated id of the clickListener variable
        if (2 == variableId) {
            // An argument of another type throws ClassCastException at this cast; null is accepted
            // and clears the listener.
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 also
        // reads this new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 2 changed, which is the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared inside one lock, so a bit set while the views are
            // being updated below survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after only invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so all six
        // views get the listener. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.homeIv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.paintingAgainBtn.setOnClickListener(clickListener);
            this.saveBtn.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
