/*
 * Connects the views of login_forget_password_activity to the single variable, the click listener,
 * which is applied only to backIv. The constructor maps the layout into a seven-slot array, hands
 * the typed views to the superclass and calls invalidateAll. setClickListener and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object's lock and applies the listener, and hasPendingBindings reports whether
 * any bit is still set.
 */
package com.melvovan.drararix.module.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;
import com.melvovan.drararix.lib.base.view.MaterialProgressButton;
import com.melvovan.drararix.module.login.R;

public class LoginForgetPasswordActivityBindingImpl extends LoginForgetPasswordActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array. Slot 0, the root ConstraintLayout, and
     * slot 1, backIv, are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loginText, 2);
        sViewsWithIds.put(R.id.emailEdit, 3);
        sViewsWithIds.put(R.id.codeEdit, 4);
        sViewsWithIds.put(R.id.passwordEdit, 5);
        sViewsWithIds.put(R.id.progressBtn, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the listener changed and bit 0x2 means everything must be rebound. The initial
     * -1 sets every bit until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginForgetPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginForgetPasswordActivityBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (LoginEditTextView) bindings[4], (LoginEditTextView) bindings[3], (AppCompatTextView) bindings[2], (LoginEditTextView) bindings[5], (MaterialProgressButton) bindings[6]);
        // Clears the tags of backIv and the root container; setRootTag then tags the root with
        // this binding.
        this.backIv.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the listener, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags. A pending 0x1 is not lost, because the 0x3 mask
            // in executeBindings covers both bits.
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
        // 2 is the same id that the setter passes to notifyPropertyChanged; any other id leaves
        // state untouched and returns false.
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then asks for a rebind that leads to executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change that needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during binding leaves
            // its bit for the next pass. Example: after the constructor the flags are 0x2, and 0x2
            // & 0x3 is nonzero, so backIv gets the current listener. After a later
            // setClickListener the flags are 0x1, which also passes the mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
        }
    }
}
