/*
 * Binds the overseas login screen's views to three variables: a processing flag, a login type and
 * a click listener. Each setter records its change as a bit in mDirtyFlags and asks for a rebind,
 * and executeBindings later applies the pending bits. The constructor takes twelve mapped views,
 * passes nine to the superclass and keeps the root and two text views itself. It then calls
 * invalidateAll, so the first pass updates every view. executeBindings copies and clears the bits
 * under the object lock, then updates only the views whose inputs changed.
 */
package com.melvovan.drararix.module.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.login.R;

public class LoginOverseaActivityBindingImpl extends LoginOverseaActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array: welcomeTv, orTv and policyTv land at 9,
        // 10 and 11, which the private constructor casts to AppCompatTextView and passes last to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcomeTv, 9);
        sViewsWithIds.put(R.id.orTv, 10);
        sViewsWithIds.put(R.id.policyTv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * boundView3 and boundView6 are the text views at slots 3 and 6; executeBindings hides each
     * exactly when its paired indicator is shown (boundView3 with facebookIndicator, boundView6
     * with googleIndicator).
     */
    @NonNull
    private final android.widget.TextView boundView3;
    @NonNull
    private final android.widget.TextView boundView6;

    public LoginOverseaActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, matching indices 0 to 11 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginOverseaActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.closeIv.setTag(null);
        this.emailLoginTv.setTag(null);
        this.facebookIndicator.setTag(null);
        this.facebookLoginLayout.setTag(null);
        this.googleIndicator.setTag(null);
        this.googleLoginLayout.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass has
        // every view it touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; because 0x8 lies inside the 0x9, 0xa and 0xc masks,
                // every block of executeBindings runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 9 and 2 match what each setter passes to notifyPropertyChanged; any other id
        // returns false and changes nothing, while a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setIsProcessing((Boolean) variable);
        }
        else if (9 == variableId) {
            setLoginType((Integer) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsProcessing(@Nullable Boolean IsProcessing) {
        // Each setter stores its value, null included, then ORs its own bit under the lock: 0x1
        // for processing, 0x2 for login type, 0x4 for the click listener.
        this.mIsProcessing = IsProcessing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoginType(@Nullable Integer LoginType) {
        this.mLoginType = LoginType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observed fields exist to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter running meanwhile leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isProcessing = mIsProcessing;
        java.lang.Integer loginType = mLoginType;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean notProcessing = false;
        boolean loginTypeOne = false;
        boolean loginTypeTwo = false;
        int facebookIndicatorVisibility = 0;
        int googleIndicatorVisibility = 0;
        int boundView3Visibility = 0;
        int boundView6Visibility = 0;

        // Mask 0x9 is the processing bit 0x1 plus the refresh bit 0x8; safeUnbox turns a null flag
        // into false, so notProcessing becomes true.
        if ((dirtyFlags & 0x9L) != 0) {
                // read !isProcessing
                notProcessing = !androidx.databinding.ViewDataBinding.safeUnbox(isProcessing);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null login type into 0, which matches neither 1 nor 2.
                int loginTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(loginType);
                // read (loginType) == (1)
                loginTypeOne = loginTypeValue == 1;
                // read (loginType) == (2)
                loginTypeTwo = loginTypeValue == 2;
            if (loginTypeOne) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            if (loginTypeTwo) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }

                // For loginType 1, boundView3 becomes INVISIBLE and facebookIndicator VISIBLE,
                // while boundView6 stays VISIBLE and googleIndicator INVISIBLE; for 2 the Google
                // pair flips instead; for any other value both indicators hide and both text views
                // show. INVISIBLE keeps each view's space in the layout.
                boundView3Visibility = ((loginTypeOne) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                facebookIndicatorVisibility = ((loginTypeOne) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                boundView6Visibility = ((loginTypeTwo) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                googleIndicatorVisibility = ((loginTypeTwo) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Mask 0xc is the listener bit 0x4 plus refresh 0x8; one listener instance goes to all
        // four views, so it gets clicks from each and only the View argument tells them apart; a
        // null listener removes their handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeIv.setOnClickListener(clickListener);
            this.emailLoginTv.setOnClickListener(clickListener);
            this.facebookLoginLayout.setOnClickListener(clickListener);
            this.googleLoginLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // While processing, notProcessing is false for the three login entries; closeIv is
            // left out of this block, so its enabled state is not changed here.
            com.melvovan.drararix.lib.base.binding.CustomBindAdapter.setViewEnable(this.emailLoginTv, notProcessing);
            com.melvovan.drararix.lib.base.binding.CustomBindAdapter.setViewEnable(this.facebookLoginLayout, notProcessing);
            com.melvovan.drararix.lib.base.binding.CustomBindAdapter.setViewEnable(this.googleLoginLayout, notProcessing);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.facebookIndicator.setVisibility(facebookIndicatorVisibility);
            this.googleIndicator.setVisibility(googleIndicatorVisibility);
            this.boundView3.setVisibility(boundView3Visibility);
            this.boundView6.setVisibility(boundView6Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
