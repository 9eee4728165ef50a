/*
 * Maps the inflated vip_activity tree into a 30-slot array, passes the views to the parent
 * constructor, and keeps one click listener applied to six views. setClickListener sets bit 0 of
 * mDirtyFlags and invalidateAll sets it to bit 1; both then request a rebind. executeBindings
 * copies and clears the flags under the object lock. If either bit was set, it assigns the
 * listener to closeIv, privacyPolicyTv, purchaseAgreeLayout, purchaseBtn, recoveryPurchaseTv and
 * vipProtocolTv. No observable fields are tracked, so nothing else schedules work.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

public class VipActivityBindingImpl extends VipActivityBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 29 for views found only by id. Slots 0 to 6 hold the root and
     * the six click targets, which are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgIv, 7);
        sViewsWithIds.put(R.id.imageLayout, 8);
        sViewsWithIds.put(R.id.proDescTv1, 9);
        sViewsWithIds.put(R.id.proDescTv2, 10);
        sViewsWithIds.put(R.id.vipImage3, 11);
        sViewsWithIds.put(R.id.proDescTv3, 12);
        sViewsWithIds.put(R.id.proDescTv4, 13);
        sViewsWithIds.put(R.id.bgMaskIv, 14);
        sViewsWithIds.put(R.id.vipTitleText, 15);
        sViewsWithIds.put(R.id.vipDescTv, 16);
        sViewsWithIds.put(R.id.contentLayout, 17);
        sViewsWithIds.put(R.id.blurView, 18);
        sViewsWithIds.put(R.id.productRecycler, 19);
        sViewsWithIds.put(R.id.loadingView, 20);
        sViewsWithIds.put(R.id.agreeCb, 21);
        sViewsWithIds.put(R.id.agreementTv, 22);
        sViewsWithIds.put(R.id.purchaseDescLayout, 23);
        sViewsWithIds.put(R.id.goodsPromotionTv, 24);
        sViewsWithIds.put(R.id.goodsDescTv, 25);
        sViewsWithIds.put(R.id.protocolScrollView, 26);
        sViewsWithIds.put(R.id.protocolLayout, 27);
        sViewsWithIds.put(R.id.line1, 28);
        sViewsWithIds.put(R.id.line2, 29);
    }

    public VipActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: indexes 0 to 29 cover every view handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private VipActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view stored in that slot; a mismatch between slot and type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (eightbitlab.com.blurview.BlurView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (com.melvovan.drararix.lib.base.view.DotLoadingView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Clears the tags that marked these seven views for lookup, now that mapping is done.
        this.closeIv.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.purchaseAgreeLayout.setTag(null);
        this.purchaseBtn.setTag(null);
        this.recoveryPurchaseTv.setTag(null);
        this.rootView.setTag(null);
        this.vipProtocolTv.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from that view
        // later.
        setRootTag(root);
        // The first pass therefore sets the listener on all six views, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 1, so any bit 0 already set is dropped. That is
                // harmless because executeBindings tests mask 0x3 and reapplies the listener
                // either way: 0x2 & 0x3 = 0x2.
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
        // Id 2 is the same property id that setClickListener notifies. Other ids leave state
        // unchanged and return false. A non-listener object passed under id 2 fails the cast with
        // ClassCastException.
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
        // The field is written before the dirty bit, so the pass this call schedules reads the new
        // listener.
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
        // No observable fields are bound, so this always returns false and a field change never
        // causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under one lock means a setClickListener call made during
        // this pass sets a fresh bit and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers bit 0 (listener set) and bit 1 (full invalidation). For example, flags
        // 0x1 give 0x1 & 0x3 = 0x1, so all six views receive the current listener, and a null
        // listener is assigned to them as well.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeIv.setOnClickListener(clickListener);
            this.privacyPolicyTv.setOnClickListener(clickListener);
            this.purchaseAgreeLayout.setOnClickListener(clickListener);
            this.purchaseBtn.setOnClickListener(clickListener);
            this.recoveryPurchaseTv.setOnClickListener(clickListener);
            this.vipProtocolTv.setOnClickListener(clickListener);
        }
    }
    /**
     * Starts with all 64 bits set, so hasPendingBindings is true until invalidateAll reduces it to
     * 0x2 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
