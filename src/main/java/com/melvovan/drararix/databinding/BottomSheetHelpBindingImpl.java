/*
 * Attaches a single click listener to the online and feedback layouts of the help sheet.
 * setClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, when either bit is present, puts the
 * listener on both layouts.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.melvovan.drararix.R;

public class BottomSheetHelpBindingImpl extends BottomSheetHelpBinding {

    @Nullable
    public static final SparseIntArray idIndexMap;

    static {
        // The two icons carry no binding expression, so they are found by id and placed in slots 3
        // and 4 of the 5-entry array. Slot 1 holds feedbackLayout and slot 2 holds onlineLayout.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.onlineIcon, 3);
        idIndexMap.put(R.id.feedbackIcon, 4);
    }
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Every bit stays set until the constructor's invalidateAll leaves only 0x2.
     */
    public long dirtyFlags = -1L;

    public BottomSheetHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private BottomSheetHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[4],
                (LinearLayoutCompat) bindings[2],
                (AppCompatImageView) bindings[3],
                (LinearLayoutCompat) bindings[1]);

        this.onlineLayout.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.feedbackLayout.setTag(null);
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
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // The same listener serves both layouts, and a null listener clears both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.onlineLayout.setOnClickListener(clickListener);
            this.feedbackLayout.setOnClickListener(clickListener);
        }
    }
}
