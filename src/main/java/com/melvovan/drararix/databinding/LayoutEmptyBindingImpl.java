/*
 * Shows or hides an empty-state layout based on a StateModel. setState stores the model, sets bit
 * 0x1 and requests a rebind; invalidateAll sets 0x2, and executeBindings acts when either bit is
 * present (mask 0x3). The root is visible only when the state's type is LayoutType.EMPTY. The
 * button, title and subtitle receive null text, and their visibility comes from
 * TextUtils.isEmpty(null), which is true, so each is set to GONE whenever the views are updated.
 */
package com.melvovan.drararix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.R;
import com.melvovan.drararix.data.LayoutType;

import unnamed.StateModel;

public class LayoutEmptyBindingImpl extends LayoutEmptyBinding {

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final MaterialButton mboundView3;

    public LayoutEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, subtitle (1), title (2) and button (3) are found by tag, and the
        // guideline (4) is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as titleTv and slot 1 as subTitleTv.
        super(bindingComponent, root, 0
                , (Guideline) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.titleTv.setTag(null);
        this.subTitleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Id 13 matches the id sent by notifyPropertyChanged in setState. Other ids return false.
        if (13 == variableId) {
            setState((StateModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable StateModel State) {
        this.state = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateModel state = this.state;
        int rootVisibility = 0;
        int retryVisibility;
        int titleVisibility;
        int subTitleVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean retryTextEmpty = TextUtils.isEmpty(null);
            boolean titleEmpty = TextUtils.isEmpty(null);
            int layoutTypeMissing;
            // Compares by reference against LayoutType.EMPTY, reading the type only when state is
            // non-null. A match gives 1 and anything else gives 0.
            if (LayoutType.EMPTY == (state != null ? state.getType() : null)) {
                layoutTypeMissing = 1;
            } else {
                layoutTypeMissing = 0;
            }
            boolean subTitleEmpty = TextUtils.isEmpty(null);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= retryTextEmpty ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= titleEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= layoutTypeMissing != 0 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= subTitleEmpty ? 0x8L : 0x4L;
            }
            retryVisibility = retryTextEmpty ? View.GONE : View.VISIBLE;
            titleVisibility = titleEmpty ? View.GONE : View.VISIBLE;
            // For example, a state whose type is EMPTY makes the root VISIBLE, and any other type
            // makes it GONE.
            rootVisibility = layoutTypeMissing != 0 ? View.VISIBLE : View.GONE;
            subTitleVisibility = subTitleEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These values are used only when no bit in mask 0x3 is set, and the guarded writes
            // below then skip them.
            retryVisibility = 0;
            titleVisibility = 0;
            subTitleVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
            // Writes null text. Together with the isEmpty(null) results above, the button, title
            // and subtitle end up cleared and hidden.
            TextViewBindingAdapter.setText(this.mboundView3, null);
            this.mboundView3.setVisibility(retryVisibility);
            TextViewBindingAdapter.setText(this.titleTv, null);
            this.titleTv.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.subTitleTv, null);
            this.subTitleTv.setVisibility(subTitleVisibility);
        }
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline is looked up by id, at slot 4.
        sViewsWithIds.put(R.id.guideline, 4);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
