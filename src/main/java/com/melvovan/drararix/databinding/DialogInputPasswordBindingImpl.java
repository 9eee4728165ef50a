/*
 * Maps the password dialog layout into a 7-slot array through mapBindings and sViewsWithIds, then
 * feeds the slots to the base class in its parameter order rather than slot order. The root
 * ConstraintLayout at slot 0 is kept here and has its tag cleared, and setRootTag links the
 * binding to the root view. invalidateAll sets the flags to 0x1 and requests a rebind, and
 * executeBindings only clears them because the layout binds no expressions.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.R;

public class DialogInputPasswordBindingImpl extends DialogInputPasswordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot order follows this table, not the constructor: password_edit at 2 becomes
        // passwordEdit and password_error_tv at 3 becomes passwordErrorText, while
        // passwordTipsText at 1 is passed last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passwordTipsText, 1);
        sViewsWithIds.put(R.id.password_edit, 2);
        sViewsWithIds.put(R.id.password_error_tv, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
        sViewsWithIds.put(R.id.confirmBtn, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DialogInputPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private DialogInputPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.google.android.material.button.MaterialButton) bindings[5],
                (com.google.android.material.button.MaterialButton) bindings[6],
                (androidx.constraintlayout.widget.Guideline) bindings[4],
                (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked read in hasPendingBindings, which then
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
