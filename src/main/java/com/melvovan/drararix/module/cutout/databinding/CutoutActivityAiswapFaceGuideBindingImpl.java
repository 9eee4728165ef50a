/*
 * Connects the face swap guide screen's views to one click listener. The constructor collects
 * twelve views with mapBindings: slots 0 to 3 come from layout tags and slots 4 to 11 from the id
 * table. It passes them to the parent and keeps the slot 0 layout in its own field.
 * setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and, when any bit is set, gives the listener to
 * the back button, the continue button and the tips layout.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityAiswapFaceGuideBindingImpl extends CutoutActivityAiswapFaceGuideBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located only by id; numbering starts at 4 because slots 0 to 3 are tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.choosePhotoTv, 5);
        sViewsWithIds.put(R.id.goodPhotoLayout, 6);
        sViewsWithIds.put(R.id.goodPhotoRv, 7);
        sViewsWithIds.put(R.id.badPhotoLayout, 8);
        sViewsWithIds.put(R.id.badPhotoRv, 9);
        sViewsWithIds.put(R.id.tipsCb, 10);
        sViewsWithIds.put(R.id.tipsTv, 11);
    }
    /**
     * Slot 0 layout, held here because the parent constructor has no parameter for it; it gets no
     * listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout unnamedLayout;

    public CutoutActivityAiswapFaceGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CutoutActivityAiswapFaceGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; a view of another type at a slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags on slots 0 to 3 once mapBindings has located these views.
        this.backIv.setTag(null);
        this.continueBtn.setTag(null);
        this.unnamedLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.unnamedLayout.setTag(null);
        this.tipsLayout.setTag(null);
        // Lets a later lookup on the same root return this binding.
        setRootTag(root);
        // Queues a first bind with bit 0x2, so the listener is applied once even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2; a pending 0x1 is lost, but executeBindings treats
                // both bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the clickListener property, is accepted; false tells the caller this layout
        // has no such variable.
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
        // Stored before requesting the rebind, so executeBindings picks up this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, only setClickListener and invalidateAll ever mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so a setClickListener that runs during this pass
            // sets 0x1 again and is bound next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: 0x2 from invalidateAll gives 0x2 & 0x3 = 0x2, which is nonzero, so all three
        // views receive the listener; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.continueBtn.setOnClickListener(clickListener);
            this.tipsLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
