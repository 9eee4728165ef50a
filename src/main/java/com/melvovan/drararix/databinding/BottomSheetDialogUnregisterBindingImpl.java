/*
 * Connects one click handler to the close icon, the unregister button and the action layout of the
 * unregister sheet. setClickProxy stores the handler, sets bit 0x1 under the lock and requests a
 * rebind, while invalidateAll sets bit 0x2 for a full rebind. executeBindings takes and clears the
 * flags and, when either bit is present, installs the current handler on all three views.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelnemex.baselib.view.CheckableImageView;
import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.R;

import unnamed.ActionHandler;

public class BottomSheetDialogUnregisterBindingImpl extends BottomSheetDialogUnregisterBinding {

    @Nullable
    public static final SparseIntArray idIndexMap;

    static {
        // Views without a binding expression are found by id and placed in slots 4 to 8 of the
        // 9-entry array. Slots 0 to 3 hold the root and the three views that take the handler.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.accountText, 4);
        idIndexMap.put(R.id.hintTv, 5);
        idIndexMap.put(R.id.bottom, 6);
        idIndexMap.put(R.id.readCiv, 7);
        idIndexMap.put(R.id.readCtv, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll leaves just 0x2.
     */
    public long dirtyFlags = -1L;

    public BottomSheetDialogUnregisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }

    private BottomSheetDialogUnregisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type before handing it to the base, so a layout whose views
        // have other types fails here with ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatTextView) bindings[4],
                (AppCompatImageView) bindings[1],
                (LinearLayoutCompat) bindings[6],
                (MaterialButton) bindings[3],
                (AppCompatTextView) bindings[5],
                (CheckableImageView) bindings[7],
                (CheckedTextView) bindings[8],
                (LinearLayoutCompat) bindings[2]);

        this.closeIcon.setTag(null);
        this.unregisterButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickProxy((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable ActionHandler clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // Snapshotting and clearing under the lock means a handler set during the bind marks a new
        // bit instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionHandler clickProxy = this.clickProxy;

        // Mask 0x3 covers a handler change or a full rebind. A null handler removes the three
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeIcon.setOnClickListener(clickProxy);
            this.unregisterButton.setOnClickListener(clickProxy);
            this.actionLayout.setOnClickListener(clickProxy);
        }
    }
}
