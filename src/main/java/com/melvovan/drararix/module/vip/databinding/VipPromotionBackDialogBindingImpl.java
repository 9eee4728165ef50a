/*
 * Binds the promotion back dialog. The constructor maps fifteen view slots, passes them to the
 * parent, clears binding tags and requests a first pass. One click listener flows from
 * setClickListener or setVariable into mClickListener, and executeBindings attaches it to four
 * views once either dirty bit is set. Bit 0x1 marks a listener change and bit 0x2 a full
 * invalidation; both are read and cleared under the object lock.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

/** The back view, pay button and both agreement links take the click listener; the others are only referenced. */
public class VipPromotionBackDialogBindingImpl extends VipPromotionBackDialogBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id takes slot 5 plus its index, from blurView at 5 to titleTv at 14. Slots 0 to 4
        // are found by tag: the root, backView, payBtn, renewAgreementTv and vipProtocolTv.
        int[] ids = {R.id.blurView, R.id.dayText, R.id.dayTv, R.id.hourTv, R.id.image, R.id.imageFrame, R.id.minuteTv,
            R.id.secondTv, R.id.timeLayout, R.id.titleTv};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], 5 + i);
    }

    public VipPromotionBackDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: five tagged plus ten id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private VipPromotionBackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) b[1]
            , (eightbitlab.com.blurview.BlurView) b[5]
            , (androidx.appcompat.widget.AppCompatTextView) b[6]
            , (androidx.appcompat.widget.AppCompatTextView) b[7]
            , (androidx.appcompat.widget.AppCompatTextView) b[8]
            , (androidx.appcompat.widget.AppCompatImageView) b[9]
            , (android.widget.FrameLayout) b[10]
            , (androidx.appcompat.widget.AppCompatTextView) b[11]
            , (androidx.appcompat.widget.AppCompatTextView) b[2]
            , (androidx.appcompat.widget.AppCompatTextView) b[3]
            , (androidx.appcompat.widget.AppCompatTextView) b[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) b[13]
            , (androidx.appcompat.widget.AppCompatTextView) b[14]
            , (androidx.appcompat.widget.AppCompatTextView) b[4]
            );
        ((View) b[0]).setTag(null);
        // Only the tagged views have their tags cleared, after lookup. setRootTag then ties the
        // root to this binding.
        this.backView.setTag(null);
        this.payBtn.setTag(null);
        this.renewAgreementTv.setTag(null);
        this.vipProtocolTv.setTag(null);
        setRootTag(root);
        // Leaves 0x2 pending, so the first pass attaches the current listener, which is null until
        // one is set.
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
        // Only id 2 is known. A listener of the wrong type fails with ClassCastException at the
        // cast.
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
        // Observers of the bindable are told first; the actual view update waits for the scheduled
        // rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observable, so field change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Example: the flags are 0x1 after setClickListener, and 0x1 & 0x3 is nonzero.
            // backView, payBtn and both agreement links receive the listener and the flags return
            // to 0. A setter called during the pass sets a new bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener l = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.backView.setOnClickListener(l);
            this.payBtn.setOnClickListener(l);
            this.renewAgreementTv.setOnClickListener(l);
            this.vipProtocolTv.setOnClickListener(l);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
