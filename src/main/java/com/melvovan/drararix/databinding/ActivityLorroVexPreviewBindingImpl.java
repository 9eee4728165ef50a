/*
 * Attaches one click listener to the back and save buttons of the preview layout. The constructor
 * maps a 7-slot array. Slots 0 to 2 hold the tagged root, back and save views, whose tags it
 * clears, and slots 3 to 6 come from the ids in sViewsWithIds. Bit 0x1 marks a listener change and
 * 0x2 a full invalidate. executeBindings takes and clears these bits under the lock and rebinds
 * when either is set.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnemex.baselib.view.StatusView;
import com.pelnemex.baselib.view.cut.LorroVexView;
import com.melvovan.drararix.R;

public class ActivityLorroVexPreviewBindingImpl extends ActivityLorroVexPreviewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.cutoutView, 5);
        sViewsWithIds.put(R.id.blankView, 6);
    }

    /**
     * The root view from slot 0, held here because the base class declares no field for it. Only
     * its tag is cleared.
     */
    @NonNull
    public final LinearLayoutCompat mboundView0;
    public long mDirtyFlags;

    public ActivityLorroVexPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityLorroVexPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AppCompatImageView) bindings[1]), ((View) bindings[6]), ((LorroVexView) bindings[5]), ((AppCompatImageView) bindings[2]), ((StatusView) bindings[3]), ((ConstraintLayout) bindings[4]));
        // invalidateAll below replaces the -1 start with 0x2.
        this.mDirtyFlags = -1L;
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.mboundView0 = ((LinearLayoutCompat) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 matches the id that setVariable accepts for the listener, and any other id returns
        // false.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: setClickListener leaves 0x1 and invalidateAll leaves 0x2. Either value passes
        // 0x3, and both buttons get the same listener, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(clickListener);
            this.saveButton.setOnClickListener(clickListener);
        }
    }
}
