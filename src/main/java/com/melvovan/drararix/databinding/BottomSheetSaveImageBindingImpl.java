/*
 * Binds the save-image bottom sheet layout to its views and to one ActionHandler variable. The
 * constructor fills a 10-slot view array from the root, hands most slots to the base class, keeps
 * the root layout and switch, then schedules a full bind. setClickProxy, or setVariable with id 3,
 * marks bit 0x1 dirty and requests a rebind. executeBindings later reads and clears the flags
 * under the lock and, depending on which bits were set, resets the switch and reattaches the click
 * listeners.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.R;

public class BottomSheetSaveImageBindingImpl extends BottomSheetSaveImageBinding {

    /**
     * Maps view ids to the array slots mapBindings fills for them; for example R.id.sizeToggleView
     * goes to slot 5, which the constructor passes on as a DraraRixToggleView. Slots 0 to 3 are
     * not in this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingText, 4);
        sViewsWithIds.put(R.id.sizeToggleView, 5);
        sViewsWithIds.put(R.id.sizeTipsTv, 6);
        sViewsWithIds.put(R.id.typeToggleView, 7);
        sViewsWithIds.put(R.id.typeTipsTv, 8);
        sViewsWithIds.put(R.id.removeLogoLayout, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final com.pelnemex.baselib.view.SwitchButton switchButton;

    /**
     * Stores the handler, marks bit 0x1 dirty, notifies observers of property 3 and schedules
     * executeBindings. A null handler is stored too, so the next bind sets a null listener on both
     * views.
     */
    @Override
    public void setClickProxy(@Nullable unnamed.ActionHandler ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x1 means clickProxy changed and bit 0x2 means a full rebind. Starting at -1 makes
     * hasPendingBindings true before the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetSaveImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                null, sViewsWithIds));
    }

    private BottomSheetSaveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[9],
                (com.google.android.material.button.MaterialButton) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (com.melvovan.drararix.view.DraraRixToggleView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (com.melvovan.drararix.view.DraraRixToggleView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view read from the array has its tag cleared once it has been mapped; setRootTag
        // then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.switchButton = (com.pelnemex.baselib.view.SwitchButton) bindings[2];
        this.switchButton.setTag(null);
        this.containerLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
            // passes the 0x3 test in executeBindings and the listeners are still set.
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
        if (3 == variableId) {
            setClickProxy((unnamed.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter on another thread cannot lose its bit
        // between the read and the clear; its own requestRebind triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ActionHandler clickProxy = this.clickProxy;

        // 0x2 is only set by invalidateAll, so the switch is reset on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            unnamed.ViewStateAdapter.setChecked(this.switchButton, false);
        }
        // Mask 0x3 matches either bit. After setClickProxy alone (0x1), only the listeners change
        // and the switch keeps its state; after invalidateAll (0x2), both happen.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setOnClickListener(clickProxy);
            this.saveButton.setOnClickListener(clickProxy);
        }
    }
}
