/*
 * Finds the views of the text bottom sheet layout, keeps the current click listener, and copies it
 * onto the three alignment views and the close and done icons whenever a binding pass runs.
 * Pending work lives in a long of dirty bits guarded by locking on this. invalidateAll and
 * setClickListener set bits and request a rebind. executeBindings takes and clears the bits in one
 * step, then applies the listener if bit 0x1 or 0x2 was set. The constructor's invalidateAll makes
 * the first pass always run, applying null if no listener has been set.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutInputTextBottomSheetBindingImpl extends CutoutInputTextBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each ID-found view its slot; slots 0 to 5 are taken by the root and the five clickable
     * views, so IDs start at 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 6);
        sViewsWithIds.put(R.id.textEdit, 7);
        sViewsWithIds.put(R.id.styleLayout, 8);
        sViewsWithIds.put(R.id.verticalLine, 9);
        sViewsWithIds.put(R.id.colorRecycler, 10);
        sViewsWithIds.put(R.id.textStyleRecycler, 11);
    }

    public CutoutInputTextBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 for the root layout, 1 and 2 for the close and done icons, 3 to 5 for
        // the alignment views, and 6 to 11 for the views mapped by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CutoutInputTextBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots appear out of sequence;
        // alignStartView, for example, is slot 3, while center and end are at 4 and 5.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.CustomAlignmentView) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.CustomAlignmentView) bindings[5]
            , (com.melvovan.drararix.module.cutout.view.CustomAlignmentView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (com.melvovan.drararix.module.cutout.view.PlainEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.alignCenterView.setTag(null);
        this.alignEndView.setTag(null);
        this.alignStartView.setTag(null);
        this.closeIv.setTag(null);
        this.doneIv.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones starting value; 0x2 alone passes the 0x3 test,
                // forcing a full pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the listener's property id, the same one sent by notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.view.View.OnClickListener clickListener = mClickListener;
            (this.alignCenterView).setOnClickListener(clickListener);
            (this.alignEndView).setOnClickListener(clickListener);
            (this.alignStartView).setOnClickListener(clickListener);
            (this.closeIv).setOnClickListener(clickListener);
            (this.doneIv).setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
