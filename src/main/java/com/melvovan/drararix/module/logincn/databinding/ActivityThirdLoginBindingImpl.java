/*
 * Implements the activity_third_login binding with a bit mask of pending changes. Each setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the mask under the object lock and updates only the views whose inputs changed. The
 * click listener goes to four views, the QQ button is shown only when QQ is reported installed,
 * and two header containers are shown when either QQ or WeChat is. Bits 0x1, 0x2 and 0x4 belong to
 * the three variables and 0x8 to a full invalidation, and every update mask includes 0x8.
 */
package com.melvovan.drararix.module.logincn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.logincn.R;

public class ActivityThirdLoginBindingImpl extends ActivityThirdLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 7 to 10 in the bindings array;
        // slots 0 to 6 are the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.toastLl, 8);
        sViewsWithIds.put(R.id.policyIv, 9);
        sViewsWithIds.put(R.id.policyTv, 10);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root ConstraintLayout and the container at slot 4 have no public field; of these two,
     * only the container is updated in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;

    public ActivityThirdLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, covering indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots to the parent's view parameters; this order must follow the layout's slot
     * numbering, or a ClassCastException follows.
     */
    private ActivityThirdLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melvovan.drararix.lib.common.view.CheckableImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clearing the build-time tags frees the views to carry ordinary app tags afterwards; the
        // root is then tagged with this binding through setRootTag.
        this.closeIv.setTag(null);
        this.emailLoginIv.setTag(null);
        this.loginTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.qqLoginIv.setTag(null);
        this.thirdLoginHeader.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone is enough: every update mask below
                // contains it.
                mDirtyFlags = 0x8L;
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
        // Ids 7, 2 and 9 are the binding ids of the three variables. Any other id returns false,
        // and a value of the wrong type throws ClassCastException.
        if (7 == variableId) {
            setIsQQInstalled((Boolean) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setIsWechatInstalled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsQQInstalled(@Nullable Boolean IsQQInstalled) {
        this.mIsQQInstalled = IsQQInstalled;
        synchronized(this) {
            // Sets the QQ bit, which is part of the visibility masks 0x9 and 0xd.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsWechatInstalled(@Nullable Boolean IsWechatInstalled) {
        this.mIsWechatInstalled = IsWechatInstalled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during binding sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isQQInstalled = mIsQQInstalled;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean isWechatInstalled = mIsWechatInstalled;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsQQInstalled = false;
        int mIsWechatInstalledViewVISIBLEViewGONE = 0;
        int isQQInstalledViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalled1 = false;

        // safeUnbox turns a null Boolean into false, so an unset variable hides its views.
        if ((dirtyFlags & 0xdL) != 0) {

                // read isQQInstalled
                androidxDatabindingViewDataBindingSafeUnboxIsQQInstalled = androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled);
                if((dirtyFlags & 0xdL) != 0) {
                    // Bits 0x10 to 0x200 record which branch of each conditional was taken; they
                    // live only in the local copy for this pass, not in mDirtyFlags.
                    if(androidxDatabindingViewDataBindingSafeUnboxIsQQInstalled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsQQInstalled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled) ? View.VISIBLE : View.GONE
                isQQInstalledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsQQInstalled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // WeChat is read only when the QQ value was false (bit 0x10), matching the short-circuit
        // of the || expression. With QQ true, the WeChat value stays false but the result is still
        // true.
        if ((dirtyFlags & 0x10L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled)
                androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalled1 = androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled);
        }
        // Worked case: QQ null and WeChat true give false || true, so the containers are VISIBLE
        // while the QQ button is GONE; with both null, all three are GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled) || androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled)
                androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalled1 = androidxDatabindingViewDataBindingSafeUnboxIsQQInstalled || androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalled1;
                // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled) || androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled) ? View.VISIBLE : View.GONE
                mIsWechatInstalledViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalled1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalled1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // The same listener serves four views, so it must tell them apart by view; it is reapplied
        // on a listener change or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.closeIv.setOnClickListener(clickListener);
            this.emailLoginIv.setOnClickListener(clickListener);
            this.loginTv.setOnClickListener(clickListener);
            this.qqLoginIv.setOnClickListener(clickListener);
        }
        // The header and the container share one visibility, computed from QQ or WeChat.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView4.setVisibility(mIsWechatInstalledViewVISIBLEViewGONE);
            this.thirdLoginHeader.setVisibility(mIsWechatInstalledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.qqLoginIv.setVisibility(isQQInstalledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
