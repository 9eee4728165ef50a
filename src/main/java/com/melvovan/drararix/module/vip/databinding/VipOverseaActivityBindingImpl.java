/*
 * Wraps the inflated VIP overseas activity layout. The constructor fills a 19-slot view array,
 * hands the typed views to the parent, then marks everything dirty. setClickListener or
 * setVariable stores one shared listener, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the object lock and attaches that listener to five views.
 * Bit 0x1 means the listener changed and bit 0x2 means a full rebind; either one triggers the
 * attach.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.vip.R;

/** The close, purchase and three protocol-row views take the click listener; the others are only referenced. */
public class VipOverseaActivityBindingImpl extends VipOverseaActivityBinding {

    /**
     * Null because no included sub-layouts are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views located by id take slot 6 plus their list index, so bgIv gets 6 and line2 gets 18.
        // Slots 0 to 5 are left for the root and the five views found through their binding tags.
        int[] ids = {R.id.bgIv, R.id.bgMaskIv, R.id.blurView, R.id.contentLayout, R.id.drararixText, R.id.vipDescRecycler,
            R.id.productRecycler, R.id.loadingView, R.id.goodsDescTv, R.id.protocolScrollView, R.id.protocolLayout, R.id.line1, R.id.line2};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], 6 + i);
    }

    public VipOverseaActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: 13 id slots plus six tagged ones. The b[] indexes cast in the
        // private constructor depend on these numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private VipOverseaActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) b[6]
            , (androidx.appcompat.widget.AppCompatImageView) b[7]
            , (eightbitlab.com.blurview.BlurView) b[8]
            , (androidx.appcompat.widget.AppCompatImageView) b[1]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) b[9]
            , (androidx.appcompat.widget.AppCompatTextView) b[14]
            , (View) b[17]
            , (View) b[18]
            , (com.melvovan.drararix.lib.base.view.DotLoadingView) b[13]
            , (androidx.appcompat.widget.AppCompatTextView) b[10]
            , (androidx.appcompat.widget.AppCompatTextView) b[4]
            , (androidx.recyclerview.widget.RecyclerView) b[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) b[16]
            , (android.widget.HorizontalScrollView) b[15]
            , (com.google.android.material.button.MaterialButton) b[2]
            , (androidx.appcompat.widget.AppCompatTextView) b[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) b[0]
            , (androidx.recyclerview.widget.RecyclerView) b[11]
            , (androidx.appcompat.widget.AppCompatTextView) b[3]
            );
        // Tags are cleared once lookup is done. The root then gets this binding's own tag so the
        // binding can be found from the view.
        this.closeIv.setTag(null);
        this.purchaseBtn.setTag(null);
        this.vipProtocolTv.setTag(null);
        this.privacyPolicyTv.setTag(null);
        this.recoveryPurchaseTv.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings attaches whatever listener is set by
        // then, null if none.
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
        // True while any bit is left, that is, between a setter or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the click listener. Any other id returns false so the caller knows this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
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
        // Observers of the bindable are told first. requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setClickListener arriving mid-pass sets
            // a fresh bit and gets its own pass. Example: flags are 0x2 after construction, and
            // setClickListener makes them 0x3. 0x3 & 0x3 is nonzero, so all five views receive the
            // listener and the flags return to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all five views get the same listener; a null value removes their click
        // handling.
        View.OnClickListener l = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIv.setOnClickListener(l);
            this.purchaseBtn.setOnClickListener(l);
            this.vipProtocolTv.setOnClickListener(l);
            this.privacyPolicyTv.setOnClickListener(l);
            this.recoveryPurchaseTv.setOnClickListener(l);
        }
    }
    /**
     * The all-ones start is overwritten by invalidateAll in the constructor before any binding
     * pass reads it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
