/*
 * Maps the photo-enhance panel into 8 slots and passes the typed views to the parent. The click
 * listener is reapplied on a rebind whenever either flag is set. Flag 0x1 marks a new listener
 * from setClickListener, and flag 0x2 marks a full rebind from invalidateAll. executeBindings
 * takes a snapshot of both and clears them.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for the photo enhance panel. cancelTv, confirmTv and leftPointsTv get the click listener.
 */
public class CutoutLayoutPhotoEnhanceBindingImpl extends CutoutLayoutPhotoEnhanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are cancelTv, confirmTv and leftPointsTv. The id-only views take 4 to 7.
        sViewsWithIds.put(R.id.enhanceView, 4);
        sViewsWithIds.put(R.id.functionContainerLayout, 5);
        sViewsWithIds.put(R.id.functionLayout, 6);
        sViewsWithIds.put(R.id.modelRecycler, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CutoutLayoutPhotoEnhanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 slots: the root at 0 plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CutoutLayoutPhotoEnhanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go in the parent's parameter order, so enhanceView at slot 4 is the third
        // argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.module.cutout.view.ImageEnhanceView) bindings[4]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.leftPointsTv.setTag(null);
        // The root is not a parent field, so it is kept here from slot 0 and its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a stale 0x1 is replaced. executeBindings still
                // reapplies the listener because it tests 0x3.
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
        // variable id 2 is the click listener
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id returns false, telling the caller the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2, so an earlier full rebind is not dropped.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 hear of the change before the rebind is requested.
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
            // Reading and zeroing under the lock means a listener set during the rebind keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // A null listener removes the click handlers from the three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2, so all three views get
            // mClickListener as it stands at that moment.
            this.cancelTv.setOnClickListener(clickListener);
            this.confirmTv.setOnClickListener(clickListener);
            this.leftPointsTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
