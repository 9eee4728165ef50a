/*
 * Binds the e-mail login screen's layout to three variables: a click listener, an e-mail string
 * and a login flag. Each setter stores its value, ORs in its own dirty bit under the object's
 * lock, notifies the property change and asks for a rebind. executeBindings then takes and clears
 * the bits in one locked step and updates only the views whose bits are set. The constructor maps
 * the views into slots, clears their binding tags and ends with invalidateAll, so the first pass
 * applies every variable.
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

public class LoginEmailActivityBindingImpl extends LoginEmailActivityBinding {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root layout, slot 1 backIv and slot 2 forgetPwdTv, found by binding tag. The ids here fill
     * slots 3 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loginText, 3);
        sViewsWithIds.put(R.id.loginTipsTv, 4);
        sViewsWithIds.put(R.id.loginEdit, 5);
        sViewsWithIds.put(R.id.progressBtn, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit. Read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public LoginEmailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: root, backIv, forgetPwdTv and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginEmailActivityBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to. The slots are passed in the base class's parameter order, so slot 5 comes
        // before 3 and 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (LoginEditTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (MaterialProgressButton) bindings[6]);
        this.backIv.setTag(null);
        this.forgetPwdTv.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 means rebind everything. Bits 0x1, 0x2 and 0x4 mark the click listener, the
            // e-mail and the login flag as changed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 2, 3 and 4 are accepted; any other id returns false to tell the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setEmail((String) variable);
        } else if (4 == variableId) {
            setIsLogin((Boolean) variable);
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
        // The ids notified match those that setVariable dispatches on.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEmail(@Nullable String Email) {
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setIsLogin(@Nullable Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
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
            // Copying and clearing together under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // A missing flag reads as login: the forgotten-password link shows and the title says so.
        boolean isLogin = !Boolean.FALSE.equals(mIsLogin);

        // 0x9 is the listener bit plus the full-rebind bit. After setEmail alone, dirtyFlags is
        // 0x2 and 0x2 & 0x9 is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.forgetPwdTv.setOnClickListener(clickListener);
        }
        // 0xA is the e-mail bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xAL) != 0) {
            this.loginTipsTv.setText(mEmail);
        }
        // 0xC is the login-flag bit 0x4 or the full-rebind bit; only an explicit false hides the
        // link and shows the register title.
        if ((dirtyFlags & 0xCL) != 0) {
            this.forgetPwdTv.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            this.loginText.setText(isLogin ? R.string.key_login_now : R.string.key_register);
        }
    }
}
