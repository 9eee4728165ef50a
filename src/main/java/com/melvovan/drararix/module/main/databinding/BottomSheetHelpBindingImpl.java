/*
 * Binds one click listener to three clickable rows of a help bottom sheet layout. The constructor
 * collects eight views into a slot array, hands them to the superclass fields and clears their
 * tags. The listener variable is stored through setClickListener or setVariable, which marks a
 * dirty bit and requests a rebind. executeBindings then reads and clears the dirty flags and, if
 * any relevant bit is set, attaches the same listener to all three rows.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R;

public class BottomSheetHelpBindingImpl extends BottomSheetHelpBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with these ids are found by id and stored at the given slots; slots 0 to 3 hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.joinCommunityIcon, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.onlineIcon, 6);
        sViewsWithIds.put(R.id.feedbackIcon, 7);
    }

    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full rebind; the initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 8 is the size of the slot array, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BottomSheetHelpBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[7], (LinearLayoutCompat) bindings[3], (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[1], (View) bindings[5], (AppCompatImageView) bindings[6], (LinearLayoutCompat) bindings[2]);
        this.feedbackLayout.setTag(null);
        this.joinCommunityLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceOnlineLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is replaced; both bits fall inside the
            // 0x3 mask, so the next pass still applies the listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (2 == variableId) {
            setClickListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a listener set during this pass raises a
            // fresh bit and triggers another rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // After invalidateAll the flags are 2, and 2 & 3 = 2 is nonzero, so listeners are attached
        // even when the listener is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            this.feedbackLayout.setOnClickListener(clickListener);
            this.joinCommunityLayout.setOnClickListener(clickListener);
            this.serviceOnlineLayout.setOnClickListener(clickListener);
        }
    }
}
