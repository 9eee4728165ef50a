/*
 * Concrete binding for vip_fragment that maps eight slots, passes seven views to the base class
 * and keeps the root. The click listener is its only variable and reaches the view through the
 * dirty-flag cycle. setClickListener or setVariable sets bit 1, invalidateAll sets bit 2, and
 * executeBindings applies the listener when either bit is present.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.vip.R;

/** pointsDescTv takes the click listener; the other views are looked up by id. */
public class VipFragmentBindingImpl extends VipFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is missing from this table because mapBindings fills it from the view's binding
        // tag. That is why the constructor clears pointsDescTv's tag afterwards.
        sViewsWithIds.put(R.id.vipDescTv, 2);
        sViewsWithIds.put(R.id.vipRecycler, 3);
        sViewsWithIds.put(R.id.descLayout, 4);
        sViewsWithIds.put(R.id.itemDescTv, 5);
        sViewsWithIds.put(R.id.promotionIv, 6);
        sViewsWithIds.put(R.id.promotionDescTv, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public VipFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VipFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 4 is the
        // first argument and slot 1 is the third.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsDescTv.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2, the same id that notifyPropertyChanged reports, is accepted. A value that is
        // not an OnClickListener fails the cast with a ClassCastException, and any other id
        // returns false.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified before the rebind is queued, so anything observing this
        // property sees the new listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 2, and setClickListener makes them 3. Since
        // 3 & 3 is non-zero, the listener is applied, and the flags are 0 afterwards.
        if ((dirtyFlags & 0x3L) != 0) {
            this.pointsDescTv.setOnClickListener(mClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
