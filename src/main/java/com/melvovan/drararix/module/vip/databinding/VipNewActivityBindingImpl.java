/*
 * Concrete binding for vip_new_activity with one variable, a click listener, which it applies to
 * six views: the background blur view, the close icon, the privacy policy text, the purchase
 * button, the purchase recovery text and the vip protocol text. Views with ids reach their slots
 * through sViewsWithIds. Slots 0 to 6 are absent from that table and hold the root and the six
 * clickable views. setClickListener marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * copies and clears the flags under the lock, then rewires the listeners when either bit is set.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.ShadowLayout;
import com.melvovan.drararix.lib.base.view.indicator.IndicatorView;
import com.melvovan.drararix.module.vip.R;

import eightbitlab.com.blurview.BlurView;

public class VipNewActivityBindingImpl extends VipNewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bannerViewPager, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.bannerIndicator, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.blurView, 11);
        sViewsWithIds.put(R.id.titleLayout, 12);
        sViewsWithIds.put(R.id.verticalGuideline, 13);
        sViewsWithIds.put(R.id.titleRecycler, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.protocolScrollView, 16);
        sViewsWithIds.put(R.id.protocolLayout, 17);
        sViewsWithIds.put(R.id.line1, 18);
        sViewsWithIds.put(R.id.line2, 19);
    }

    public VipNewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover indices 0 through 19, the highest being line2 at 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VipNewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IndicatorView) bindings[9]
            , (ViewPager2) bindings[7]
            , (BlurView) bindings[6]
            , (BlurView) bindings[11]
            , (AppCompatImageView) bindings[5]
            , (ShadowLayout) bindings[10]
            , (Guideline) bindings[8]
            , (View) bindings[18]
            , (View) bindings[19]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[17]
            , (HorizontalScrollView) bindings[16]
            , (MaterialButton) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[12]
            , (RecyclerView) bindings[14]
            , (Guideline) bindings[13]
            , (ViewPager2) bindings[15]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags on the root and the six clickable views, which are the slots not
        // resolved through sViewsWithIds.
        this.bgBlurView.setTag(null);
        this.closeIv.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.purchaseBtn.setTag(null);
        this.recoveryPurchaseTv.setTag(null);
        this.rootView.setTag(null);
        this.vipProtocolTv.setTag(null);
        setRootTag(root);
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
        // Id 2 is the generated id for clickListener, the same value setClickListener passes to
        // notifyPropertyChanged. Any other id is reported as not handled.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Only the listener bit is set, under the same lock executeBindings uses, so a pass
            // already running cannot lose this change.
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
            // The snapshot and the zeroing happen inside one lock. A setClickListener that arrives
            // during this pass therefore sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 tests both bits. After setClickListener alone the flags are 0x1, and 0x1 & 0x3
        // = 1. After invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either case rewires all six
        // views, and a null listener clears their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.bgBlurView.setOnClickListener(clickListener);
            this.closeIv.setOnClickListener(clickListener);
            this.privacyPolicyTv.setOnClickListener(clickListener);
            this.purchaseBtn.setOnClickListener(clickListener);
            this.recoveryPurchaseTv.setOnClickListener(clickListener);
            this.vipProtocolTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag: 0x1L is the click listener, 0x2L a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
