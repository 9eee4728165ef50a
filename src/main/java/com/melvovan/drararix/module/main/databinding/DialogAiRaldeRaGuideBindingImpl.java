/*
 * Concrete binding for the AI guide dialog that only locates its seven views. It has no variables,
 * so executeBindings just clears the dirty flags. The root is found by its binding tag in slot 0,
 * and six children are found by id into slots 1 to 6. The constructor casts each slot to its field
 * type and passes them in the superclass's alphabetical parameter order.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R$id;

public class DialogAiRaldeRaGuideBindingImpl extends DialogAiRaldeRaGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to array slots 1 to 6, and mapBindings stores each view found with one of these
        // ids in its slot.
        sViewsWithIds.put(R$id.rootLayout, 1);
        sViewsWithIds.put(R$id.guideImage, 2);
        sViewsWithIds.put(R$id.titleTv, 3);
        sViewsWithIds.put(R$id.messageTv, 4);
        sViewsWithIds.put(R$id.tryNowBtn, 5);
        sViewsWithIds.put(R$id.closeIv, 6);
    }

    public DialogAiRaldeRaGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the tagged root at 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogAiRaldeRaGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 6 holds the view with id closeIv and becomes the closeIv field, while
        // slot 0, the tagged root, becomes blurView.
        super(bindingComponent, root, 0
            ,(eightbitlab.com.blurview.BlurView) bindings[0]
            ,(androidx.appcompat.widget.AppCompatImageView) bindings[6]
            ,(com.google.android.material.imageview.ShapeableImageView) bindings[2]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[3]
            ,(com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[5]
            );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.blurView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag. It keeps hasPendingBindings true until the next pass.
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
        // Returns true for any id and stores nothing.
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
            // There is nothing to bind, and clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
