/*
 * Binds the purchase agreement bottom sheet. Six slots are mapped, five by tag and blankView by
 * id, then cast into the parent's fields. setClickListener sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings reads and clears both under the object lock and, if either was
 * set, gives the same listener to the four clickable views.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

/** Close, the two agreement links and agree take the click listener; the spacer is only referenced. */
public class VipPurchaseAgreementBottomSheetBindingImpl extends VipPurchaseAgreementBottomSheetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only blankView is found by id, in slot 5. Slots 0 to 4 are found by tag: the root,
        // closeIv, vipProtocolTv, privacyPolicyTv and agreeBtn.
        sViewsWithIds.put(R.id.blankView, 5);
    }

    public VipPurchaseAgreementBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five tagged plus one id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VipPurchaseAgreementBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) b[4]
            , (View) b[5]
            , (androidx.appcompat.widget.AppCompatImageView) b[1]
            , (androidx.appcompat.widget.AppCompatTextView) b[3]
            , (androidx.appcompat.widget.AppCompatTextView) b[2]
            );
        ((View) b[0]).setTag(null);
        this.agreeBtn.setTag(null);
        this.closeIv.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.vipProtocolTv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even before a listener is set, in which case it
        // applies null.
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
        // Only id 2, the click listener, is accepted; other ids return false.
        if (2 != variableId) return false;
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        View.OnClickListener l = mClickListener;
        // Example: the flags are 0x3 after construction plus setClickListener. The mask matches,
        // all four views get the listener and the flags drop to 0. blankView never gets one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(l);
            this.vipProtocolTv.setOnClickListener(l);
            this.privacyPolicyTv.setOnClickListener(l);
            this.agreeBtn.setOnClickListener(l);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
