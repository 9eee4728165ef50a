/*
 * Keeps the login screen's views in step with three variables. Each setter stores its value, sets
 * a dirty bit under the object lock and schedules a rebind. executeBindings later takes and clears
 * all bits in one locked step and updates only the views whose inputs changed. The WeChat and QQ
 * rows show when either app is installed, the QQ icon shows only for QQ, and four views share one
 * click listener.
 */
package com.melvovan.logincn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import unnamed.ViewIds;

public class ActivityThirdLoginBindingImpl extends ActivityThirdLoginBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists views that have ids but no binding expressions, each mapped to its slot in the
        // 11-entry bindings array so that mapBindings can find it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.statusBar, 7);
        sViewsWithIds.put(ViewIds.toastLl, 8);
        sViewsWithIds.put(ViewIds.policyIv, 9);
        sViewsWithIds.put(ViewIds.policyTv, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayoutCompat wechatLl;
    // runtime flags: 0x1 isQQInstalled, 0x2 clickListener, 0x4 isWechatInstalled, 0x8 invalidate all
    public long mDirtyFlags = -1L;

    public ActivityThirdLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 11 views indexed by slot. The
        // private constructor then casts that array and hands the views out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityThirdLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot mapBindings assigned, or a cast fails or the wrong
        // view gets wired.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.pelnemex.baselib.view.CheckableImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.pelnemex.baselib.view.StatusView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.backIv.setTag(null);
        this.closeIv.setTag(null);
        this.titleTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wechatLl = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.wechatLl.setTag(null);
        this.qqIv.setTag(null);
        this.qqLl.setTag(null);
        // Tags the root with this binding; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the invalidate-all bit. Masks 0x9, 0xa and 0xd all
                // include that bit, so the next pass refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change that has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 3 and 11 are this layout's variables. Returning false for any other id tells the
        // caller the variable does not belong here.
        if (9 == variableId) {
            setIsQQInstalled((Boolean) variable);
        }
        else if (3 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (11 == variableId) {
            setIsWechatInstalled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWechatInstalled(@Nullable Boolean IsWechatInstalled) {
        this.mIsWechatInstalled = IsWechatInstalled;
        synchronized(this) {
            // Pairs with the locked read-and-clear in executeBindings. A bit set at the same time
            // is either seen there or kept for the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        // requestRebind schedules executeBindings instead of running it, so setters called
        // together lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setIsQQInstalled(@Nullable Boolean IsQQInstalled) {
        this.mIsQQInstalled = IsQQInstalled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears in one locked step. A setter that runs after this sets a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isQQInstalled = mIsQQInstalled;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.Boolean isWechatInstalled = mIsWechatInstalled;

        int androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalledViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanFalseIsWechatInstalled = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsQQInstalledViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanIsQQInstalled = false;

        // 0xd covers isQQInstalled, isWechatInstalled and invalidate-all, which are the inputs to
        // the row visibility. safeUnbox turns null into false.
        if ((dirtyFlags & 0xdL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled)
                    javaLangBooleanIsQQInstalled = androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled);
                if((dirtyFlags & 0xdL) != 0) {
                    if(javaLangBooleanIsQQInstalled) {
                            // Bits 0x20 and 0x10 record which branch of the QQ ternary was taken.
                            // Bit 0x10 is what later allows isWechatInstalled to be read.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(javaLangBooleanIsQQInstalled) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsQQInstalledViewVISIBLEViewGONE = ((javaLangBooleanIsQQInstalled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // isWechatInstalled is read only when QQ is not installed, which matches the short-circuit
        // in the expression. Otherwise the value stays false and is replaced below.
        if ((dirtyFlags & 0x10L) != 0) {


                if (isWechatInstalled != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled)
                    javaLangBooleanFalseIsWechatInstalled = androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled);
                }
        }
        // Example: with isQQInstalled null and isWechatInstalled true, QQ reads as false, so bit
        // 0x10 is set and WeChat reads as true. The combined value is true, so both rows become
        // VISIBLE, while qqIv becomes GONE.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled))
                    javaLangBooleanFalseIsWechatInstalled = ((javaLangBooleanIsQQInstalled) ? (true) : (javaLangBooleanFalseIsWechatInstalled));
                if((dirtyFlags & 0xdL) != 0) {
                    if(javaLangBooleanFalseIsWechatInstalled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isQQInstalled) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(isWechatInstalled)) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalledViewVISIBLEViewGONE = ((javaLangBooleanFalseIsWechatInstalled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa means clickListener or invalidate-all. The same listener, null included, goes to all
        // four views.
        if ((dirtyFlags & 0xaL) != 0) {

            this.backIv.setOnClickListener(clickListener);
            this.closeIv.setOnClickListener(clickListener);
            this.titleTv.setOnClickListener(clickListener);
            this.qqIv.setOnClickListener(clickListener);
        }
        // Both rows share one visibility: VISIBLE when either app is installed, GONE otherwise.
        if ((dirtyFlags & 0xdL) != 0) {

            this.wechatLl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalledViewVISIBLEViewGONE);
            this.qqLl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsWechatInstalledViewVISIBLEViewGONE);
        }
        // 0x9 means isQQInstalled or invalidate-all, so a change to WeChat alone leaves the QQ
        // icon untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.qqIv.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsQQInstalledViewVISIBLEViewGONE);
        }
    }
}
