/*
 * Implements the AI edit binding by locating its views into an 8-slot array and keeping a single
 * pending bit. invalidateAll raises the bit, hasPendingBindings reports it, and executeBindings
 * clears it without writing to any view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

/** This binding declares no variables: it maps the views and has nothing to write to them. */
public class CutoutActivityTorteTroBindingImpl extends CutoutActivityTorteTroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All seven named views are mapped by id to slots 1 to 7, so only the root is found
        // through a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 1);
        sViewsWithIds.put(R.id.backIv, 2);
        sViewsWithIds.put(R.id.premiumTv, 3);
        sViewsWithIds.put(R.id.saveIv, 4);
        sViewsWithIds.put(R.id.torteTroImageView, 5);
        sViewsWithIds.put(R.id.promptTv, 6);
        sViewsWithIds.put(R.id.loadingView, 7);
    }
    private long mDirtyFlags = -1L;

    public CutoutActivityTorteTroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots: the root in slot 0 plus the seven ids above; no layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CutoutActivityTorteTroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, stored as rootView; the other slots follow the id
        // table, so for example slot 7 is loadingView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melvovan.drararix.module.cutout.view.TorteTroImageView) bindings[5]
            );
        // Only the root's tag is cleared, because the other views were found by id and their tags
        // are left as they are.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; it makes hasPendingBindings report true until the next
            // pass clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writes in invalidateAll and executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only clears the pending bit.
            mDirtyFlags = 0;
        }
    }
}
