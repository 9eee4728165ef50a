/*
 * Binds a guide dialog layout whose root view is itself a BlurView. A static table gives seven
 * view ids the slots 1–7, the public constructor has mapBindings fill an eight-slot array from the
 * inflated tree, and the private constructor casts each slot into the matching superclass field.
 * No variables are held, so the only state is one dirty flag: invalidateAll raises it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogNorneRenGuideBindingImpl extends DialogNorneRenGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a position in the bindings array that mapBindings fills; videoView is 3,
        // so bindings[3] becomes the ScalableVideoView field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.rootLayout, 1);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.videoLayout, 2);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.videoView, 3);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.titleTv, 4);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.messageTv, 5);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.tryNowBtn, 6);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.closeIv, 7);
    }

    public DialogNorneRenGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one slot for the root plus the seven ids above, and it has to grow with
        // any id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNorneRenGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[6]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[2]
            , (com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView) bindings[3]
            );
        // blurView is bindings[0], the root; its plain tag is cleared once mapping is done, before
        // setRootTag links the root back to this binding.
        this.blurView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the flag to all ones, replaces it with 0x1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag and writes to no view, so hasPendingBindings turns false after
            // the first scheduled pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
