/*
 * Holds the views of the AI enhance result screen and attaches one shared click listener to five
 * of them. The constructor maps the inflated tree into ten slots, passes them to the parent in
 * field order, and then marks a full rebind. setClickListener stores the listener and sets a
 * change bit. executeBindings takes and clears the bits under the object lock, and reapplies the
 * listener when either bit is set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityAiEnhanceResultBindingImpl extends CutoutActivityAiEnhanceResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by id fill slots 6 to 9. Slots 0 to 5 hold the root and the views the
        // layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.enhanceView, 7);
        sViewsWithIds.put(R.id.compareLayout, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }


    public CutoutActivityAiEnhanceResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root, five tagged views and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CutoutActivityAiEnhanceResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[8]
            , (com.melvovan.drararix.module.cutout.view.ImageEnhanceView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[6]
            );
        // Clears the tags used to locate these views while mapping, which leaves each tag free for
        // other use.
        this.backIv.setTag(null);
        this.homeIv.setTag(null);
        this.paintingAgainBtn.setTag(null);
        this.premiumTv.setTag(null);
        this.rootView.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so bit 0x2 alone means a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 2 is the only variable accepted. Any other id returns false and changes nothing.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Bit 0x1 marks that the listener changed. requestRebind then schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are copied and zeroed together, so a listener set during this pass raises a
        // fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the listener
        // is applied. A null listener is applied too, which clears any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.homeIv.setOnClickListener(clickListener);
            this.paintingAgainBtn.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.saveBtn.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
