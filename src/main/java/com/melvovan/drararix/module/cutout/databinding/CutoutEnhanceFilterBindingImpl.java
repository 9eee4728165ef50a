/*
 * Binds the enhance filter layout into seven slots and wires one click listener to the cancel and
 * confirm texts. The GL view, compare layout, menu sheet and filter list are kept as plain
 * references. A listener change goes through setVariable id 2 or setClickListener, which store it,
 * set bit 0, notify property 2 and request a rebind. executeBindings then clears the flags under
 * the lock and applies the listener to both texts.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binding for the enhance filter layout. Only cancelTv and confirmTv get the click listener.
 */
public class CutoutEnhanceFilterBindingImpl extends CutoutEnhanceFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are cancelTv and confirmTv. The id-only views take 3 to 6.
        sViewsWithIds.put(R.id.glSurfaceView, 3);
        sViewsWithIds.put(R.id.compareLayout, 4);
        sViewsWithIds.put(R.id.cutoutMenuSheetLayout, 5);
        sViewsWithIds.put(R.id.filterRecycler, 6);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CutoutEnhanceFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is cancelTv, 2 is confirmTv, and 3 to 6 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CutoutEnhanceFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass parameter order cancelTv, compareLayout, confirmTv,
        // cutoutMenuSheetLayout, filterRecycler, glSurfaceView, which is why they read 1, 4, 2, 5,
        // 6, 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.melvovan.libopengl.OpenGLTextureView) bindings[3]
            );
        this.cancelTv.setTag(null);
        this.confirmTv.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass apply the still-null listener to both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // variable id 2 is the click listener
        if (2 == variableId) {
            // A value that is not a listener throws ClassCastException. Null is accepted and
            // clears both handlers on the next pass.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // For example, invalidateAll gives 0x2, a later setClickListener makes it 0x3, and one
        // pass applies the listener once and leaves the flags at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelTv.setOnClickListener(clickListener);
            this.confirmTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
