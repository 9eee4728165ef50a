/*
 * Concrete binding for the free-trial layout that puts a single click listener on five views.
 * mapBindings fills 16 slots: the root at 0, the five listener targets at slots 1 to 5 (found
 * through tags set by the layout), and the plain id-only views at 6 to 15 from the static map.
 * setClickListener stores the listener, sets a dirty bit and asks for a rebind. executeBindings
 * takes and clears the flags under the lock, then puts the current listener on all five views
 * whenever either flag bit is set.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.R;

public class VipActivityFreeTrailBindingImpl extends VipActivityFreeTrailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only views without bound expressions are listed; slots 1 to 5 are not here because
        // mapBindings finds those views by the tags the layout gives them.
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.descTv, 7);
        sViewsWithIds.put(R.id.giftDescTv, 8);
        sViewsWithIds.put(R.id.blankView, 9);
        sViewsWithIds.put(R.id.promotionTagLayout, 10);
        sViewsWithIds.put(R.id.productDescTv, 11);
        sViewsWithIds.put(R.id.protocolScrollView, 12);
        sViewsWithIds.put(R.id.protocolLayout, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }

    /**
     * The root layout from slot 0; it has no public field of its own and is only kept so its tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0x1: click listener changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public VipActivityFreeTrailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: root at 0, tagged views at 1 to 5 and mapped ids at 6 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private VipActivityFreeTrailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the parent's parameter order; for example closeIv comes from slot 5,
        // purchaseBtn from slot 1 and vipProtocolTv from slot 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the binding tags the layout placed on the root and on the five listener views, so
        // they no longer carry the slot markers used while mapping.
        this.closeIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.purchaseBtn.setTag(null);
        this.recoveryPurchaseTv.setTag(null);
        this.vipProtocolTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This bit is inside the 0x3 mask in executeBindings, so the first pass puts the
            // listener on the views even if setClickListener was never called, in which case it is
            // null.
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
        // Id 2 is the click listener variable, the same id setClickListener passes to
        // notifyPropertyChanged.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Any other id is rejected with false, since this layout declares no other variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending full-rebind bit; for example 0x2 becomes 0x3, and both cases lead
            // to the same listener update.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers that variable 2 changed before the views are updated.
        notifyPropertyChanged(2);
        // The views get the new listener only when the scheduled pass runs executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setClickListener call during the pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags were taken, so the pass uses the newest listener even if it changed
        // between setting the bit and this line.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Runs for either bit: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is
        // not zero, so all five views get the listener. They share one listener, so it has to tell
        // the views apart itself, for example by view id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(clickListener);
            this.privacyPolicyTv.setOnClickListener(clickListener);
            this.purchaseBtn.setOnClickListener(clickListener);
            this.recoveryPurchaseTv.setOnClickListener(clickListener);
            this.vipProtocolTv.setOnClickListener(clickListener);
        }
    }
}
