/*
 * Maps the inflated purchase layout into a fixed slot array, passes the views to the parent
 * constructor, and applies one click listener to five views. setClickListener and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock. If either bit was set, it assigns the listener to closeIv,
 * privacyPolicyTv, purchaseBtn, recoveryPurchaseTv and termsTv. No observable fields are tracked,
 * so only listener changes and full invalidation cause work.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

public class VipActivityAiPointPurchaseBindingImpl extends VipActivityAiPointPurchaseBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 15 for views found by id. Slots 0 to 5 hold the root and the
     * five click targets, which are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 6);
        sViewsWithIds.put(R.id.contentLayout, 7);
        sViewsWithIds.put(R.id.blurView, 8);
        sViewsWithIds.put(R.id.titleTv, 9);
        sViewsWithIds.put(R.id.productRecycler, 10);
        sViewsWithIds.put(R.id.giftDescTv, 11);
        sViewsWithIds.put(R.id.protocolScrollView, 12);
        sViewsWithIds.put(R.id.protocolLayout, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }

    public VipActivityAiPointPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: indexes 0 to 15 cover every view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VipActivityAiPointPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view stored in that slot, otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (eightbitlab.com.blurview.BlurView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clears the tags that marked these views for lookup once mapping is done.
        this.closeIv.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.purchaseBtn.setTag(null);
        this.recoveryPurchaseTv.setTag(null);
        this.rootView.setTag(null);
        this.termsTv.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // The first pass therefore sets the listener on all five views, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 1. Because executeBindings tests mask 0x3, bit 1
                // alone reapplies the listener: 0x2 & 0x3 = 0x2, which is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any dirty bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the property id that setClickListener notifies. Any other id is ignored and
        // reported as false. A non-listener object under id 2 fails the cast.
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
        // The field is written before the bit is set, so the pass triggered here reads the new
        // value.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property observers of property 2 before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setClickListener call during the
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers bit 0 (listener set) and bit 1 (full invalidation). For example, flags
        // 0x1 from setClickListener give 0x1 & 0x3 = 0x1, so all five views are updated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeIv.setOnClickListener(clickListener);
            this.privacyPolicyTv.setOnClickListener(clickListener);
            this.purchaseBtn.setOnClickListener(clickListener);
            this.recoveryPurchaseTv.setOnClickListener(clickListener);
            this.termsTv.setOnClickListener(clickListener);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until invalidateAll narrows it to
     * 0x2 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
