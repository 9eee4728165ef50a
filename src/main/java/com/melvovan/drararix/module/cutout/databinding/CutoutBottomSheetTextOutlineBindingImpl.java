/*
 * Concrete outline-sheet binding that carries a single variable, the click listener, from
 * setClickListener to four views. The constructor maps the view tree into a 16-slot array, passes
 * the views to the parent, clears the tags on the root and on the four clickable views, and marks
 * everything dirty. Setting the listener ORs in flag 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then attaches the listener when either 0x1 or 0x2 is
 * set. setVariable routes variable id 2 to the same setter.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutBottomSheetTextOutlineBindingImpl extends CutoutBottomSheetTextOutlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 have no id entry here. They hold the four views whose tags the constructor
        // clears, so mapBindings locates them by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.outlineSwitch, 6);
        sViewsWithIds.put(R.id.widthSheet, 7);
        sViewsWithIds.put(R.id.widthProgressView, 8);
        sViewsWithIds.put(R.id.blurSheet, 9);
        sViewsWithIds.put(R.id.blurProgressView, 10);
        sViewsWithIds.put(R.id.colorSheet, 11);
        sViewsWithIds.put(R.id.colorRecycler, 12);
        sViewsWithIds.put(R.id.menuLayout, 13);
        sViewsWithIds.put(R.id.colorView, 14);
        sViewsWithIds.put(R.id.colorTv, 15);
    }
    // views
    @NonNull
    private final com.melvovan.drararix.lib.base.view.ClipTopLinearLayout mboundView0;

    public CutoutBottomSheetTextOutlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in slot 0, four clickable views in slots 1 to 4, and eleven
        // id-bearing views in slots 5 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CutoutBottomSheetTextOutlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[3]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[10]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[15]
            , (com.melvovan.drararix.lib.base.view.CircleColorView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[8]
            , (com.melvovan.drararix.lib.base.view.BottomSheetLayout) bindings[7]
            );
        // These tags served only to locate the views during mapping. Clearing them leaves each
        // view with a null tag.
        this.blurButton.setTag(null);
        this.colorLayout.setTag(null);
        this.confirmIv.setTag(null);
        this.mboundView0 = (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.widthButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-flag, mapped to null below, and is separate from the listener
                // flag 0x1. Assigning instead of ORing drops a pending 0x1, but a full invalidate
                // still passes the 0x3 test in executeBindings.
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
        // 2 is the id this class uses for clickListener, the same value passed to
        // notifyPropertyChanged. Any other id makes the method return false.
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
        // The field is written before the flag is raised, so the rebind the flag triggers reads
        // the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing keeps a pending full-invalidate flag instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Reading and zeroing the flags together under the lock means a setter that races with
            // this pass either lands in this snapshot or leaves a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all four views receive the same listener even if the field
        // changes during the pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 tests both flags. For example, invalidateAll alone gives 0x2 and a later
        // setClickListener makes it 0x3, and both pass. A value of 0 skips the calls. A null
        // listener is applied like any other value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.blurButton.setOnClickListener(clickListener);
            this.colorLayout.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.widthButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
