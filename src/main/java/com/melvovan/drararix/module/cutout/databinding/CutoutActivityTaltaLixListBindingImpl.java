/*
 * Builds the list binding from an inflated hierarchy. mapBindings fills eleven slots: the root and
 * five tagged views in slots 0 to 5, then five views found by id. The private constructor casts
 * those slots into fields. Bit 0x1 marks a new listener and 0x2 a full invalidate. Each pass takes
 * and clears the bits, then puts the current listener on five views.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityTaltaLixListBindingImpl extends CutoutActivityTaltaLixListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 10 are reached by view id; slots 0 to 5 are the root and the five views that
        // receive the listener.
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.gapView, 7);
        sViewsWithIds.put(R.id.imageRecycler, 8);
        sViewsWithIds.put(R.id.generateLayout, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
    }

    /**
     * Every bit set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    public CutoutActivityTaltaLixListBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CutoutActivityTaltaLixListBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Casts follow the superclass parameter order: backIv comes from slot 1, and rootLayout
        // comes from slot 0 as the tenth argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[7]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.melvovan.drararix.lib.base.view.DotLoadingView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // Drops the tags that mapBindings matched these views by.
        this.backIv.setTag(null);
        this.generateBtn.setTag(null);
        this.historyTv.setTag(null);
        this.premiumTv.setTag(null);
        this.reportIv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // First pass; it applies a null listener unless setClickListener runs before it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone already triggers a full rebind, so overwriting a pending 0x1 changes
                // nothing.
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
        // Id 2 is the only variable; a value of another type fails the cast.
        boolean variableSet = true;
        // 2 is the binding variable id of clickListener
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Field first, then bit 0x1, then the change notice and a rebind request.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this is never a reason to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setter racing this pass schedules another pass rather
        // than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Runs for 0x1, 0x2 or both; for example, flags of 0x3 & 0x3 = 3 still set each listener
        // once.
        if ((dirtyFlags & 0x3L) != 0) {

            // One shared listener for five views; the handler tells them apart by the clicked
            // View.
            this.backIv.setOnClickListener(clickListener);
            this.generateBtn.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.reportIv.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
