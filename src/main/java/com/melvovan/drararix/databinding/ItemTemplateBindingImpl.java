/*
 * Concrete binding for the template item, and the only one of these bindings that drives a view
 * from a variable. setVip or setVariable stores the Boolean and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. executeBindings copies and clears the bits under a lock, then sets
 * textView's visibility from the Boolean. The dirty bits let a pass skip the work when neither
 * input has changed.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.R;

public class ItemTemplateBindingImpl extends ItemTemplateBinding {

    /**
     * Only topImage (slot 2) and vipLogo (slot 3) are found by id. textView fills slot 1 without
     * an entry here, and the constructor clears its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topImage, 2);
        sViewsWithIds.put(R.id.vipLogo, 3);
    }
    /**
     * Bit 0x1 marks a changed vip value and 0x2 marks a full invalidate. The initial all-ones
     * value is replaced by 0x2 during construction.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, textView 1, topImage 2, vipLogo 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is topImage, textView, vipLogo, so slots go in as 2, 1, 3.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.view.RoundCornerImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1 so a full invalidate stays distinct from a vip change.
                // Both fall inside the 0x3 mask that executeBindings tests.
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
        // Only the id 16 is handled; any other id returns false, so the caller learns this binding
        // has no such variable.
        if (16 == variableId) {
            setVip((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(@Nullable java.lang.Boolean Vip) {
        this.mVip = Vip;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is never overwritten by
            // a vip change.
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id that setVariable matches to any property-change listeners.
        notifyPropertyChanged(16);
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
            // Copy-and-clear under the lock: a setVip that arrives during this pass sets a fresh
            // bit and gets its own later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vip = mVip;
        int vipViewGONEViewVISIBLE = 0;

        // Either bit triggers the work. Example: right after construction the flags are 0x2 and
        // mVip is null, safeUnbox gives false, so textView becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vip)
                    boolean vipBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vip);
                if((dirtyFlags & 0x3L) != 0) {
                    if(vipBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vip) ? View.VISIBLE : View.GONE
                    vipViewGONEViewVISIBLE = ((vipBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textView.setVisibility(vipViewGONEViewVISIBLE);
        }
    }
}
