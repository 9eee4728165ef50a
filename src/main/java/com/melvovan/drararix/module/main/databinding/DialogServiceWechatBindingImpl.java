/*
 * Binds a dialog layout whose root is itself the BlurView. mapBindings fills an eight-slot array,
 * slot 0 with the root and slots 1–7 with the ids in the table. The private constructor casts each
 * slot to its field's type. No variables or observed fields exist, so the remaining overrides only
 * raise, test and clear one dirty flag.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogServiceWechatBindingImpl extends DialogServiceWechatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // qrCodeIv is registered as 4, and the private constructor casts bindings[4] to
        // ShapeableImageView for that field. If the table and the casts disagree, construction
        // throws ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.rootLayout, 1);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.imageFrame, 2);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.bgIv, 3);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.qrCodeIv, 4);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.messageTv, 5);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.tryNowBtn, 6);
        sViewsWithIds.put(com.melvovan.drararix.module.main.R.id.closeIv, 7);
    }

    public DialogServiceWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogServiceWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the local field count: nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (eightbitlab.com.blurview.BlurView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[6]
            );
        // Clears the plain tag on the root once mapping has used it; setRootTag then attaches this
        // binding to the root.
        this.blurView.setTag(null);
        setRootTag(root);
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
        // Accepts any id and stores nothing, since this class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reached after requestRebind; it clears the flag without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
