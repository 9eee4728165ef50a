/*
 * Concrete binding for a layout with a MaterialCardView root and six child views found by id, with
 * no variables or observed fields. mapBindings fills a seven-slot array from the id table. The
 * private constructor hands slots 1 to 6 to the parent in its parameter order, keeps slot 0 as the
 * private mboundView0, then records this binding on the root. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings only clears that mark.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class ItemHomeSubTemplateBindingImpl extends ItemHomeSubTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.topTitleTv, 3);
        sViewsWithIds.put(R.id.bottomTitleTv, 4);
        sViewsWithIds.put(R.id.vipIcon, 5);
        sViewsWithIds.put(R.id.blurView, 6);
    }
    /**
     * The card is kept private here, and outside code reaches the same view through getRoot().
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemHomeSubTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeSubTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of slot-to-parameter mapping, blurView, registered as slot 6, is the first
        // argument, and contentLayout, in slot 1, is the third.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the card's plain tag after mapping; setRootTag then records this binding on the
        // root so later lookups can find it.
        this.mboundView0.setTag(null);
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

    /**
     * This returns true from construction until the first executeBindings, because the
     * constructor's invalidateAll sets the flag.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
