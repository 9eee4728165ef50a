/*
 * Connects the account sheet's views to a single action handler. setActionHandler stores the
 * handler, sets bit 0x1 under the object lock and requests a rebind, while invalidateAll sets 0x2
 * instead. executeBindings takes and clears the bits, then attaches the handler as the click
 * listener of the close and logout buttons when either bit is set.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.R;

public class BottomSheetDialogAccountBindingImpl extends BottomSheetDialogAccountBinding  {

    /**
     * The ids fill slots 3 and 4; slot 0 is the root, and slots 1 and 2 hold the close and logout
     * buttons found by their layout binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put( R.id.accountText, 3 );
        viewIdIndexMap.put( R.id.uidTv, 4 );
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public BottomSheetDialogAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 through 4.
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, null, viewIdIndexMap ));
    }
    private BottomSheetDialogAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Clears the binding tags on the mapped views once mapBindings has read them.
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoutButton.setTag(null);
        setRootTag(root);
        // The 0x2 bit set here makes the first pass attach whatever handler is set by then, null
        // included.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is also the change id passed to notifyPropertyChanged. Any other id is rejected
        // with false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setActionHandler((unnamed.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable unnamed.ActionHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together under the lock, so a bit set by a concurrent
        // setter is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ActionHandler actionHandler = this.actionHandler;

        // Mask 0x3 covers both the handler bit and the all-dirty bit; a null handler removes click
        // handling from both buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(actionHandler);
            this.logoutButton.setOnClickListener(actionHandler);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
