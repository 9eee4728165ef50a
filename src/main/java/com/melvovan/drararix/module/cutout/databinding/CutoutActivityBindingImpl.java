/*
 * Concrete binding for the main cutout screen. The public constructor has mapBindings walk the
 * layout into a 26-slot array, and the private one casts each slot into its typed field, clears
 * the lookup tags and marks the binding dirty. The single bound value is a DebouncedClickListener,
 * set through setClickListener or through setVariable with id 2; setting it raises dirty bit 0x1
 * and requests a rebind. executeBindings swaps the dirty bits to zero under the object's lock and,
 * if either known bit was set, installs the same listener on nine clickable views. That one
 * handler receives every click and can tell them apart by the View argument.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

import listener.DebouncedClickListener;

public class CutoutActivityBindingImpl extends CutoutActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found only by id take slots 10 to 25. Slots 0 to 9 hold the ten views whose tags
        // are cleared in the constructor, so the array needs 26 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 10);
        sViewsWithIds.put(R.id.transformView, 11);
        sViewsWithIds.put(R.id.titleLayout, 12);
        sViewsWithIds.put(R.id.titleGuideline, 13);
        sViewsWithIds.put(R.id.vipIcon, 14);
        sViewsWithIds.put(R.id.blankView, 15);
        sViewsWithIds.put(R.id.mainMenuSheetLayout, 16);
        sViewsWithIds.put(R.id.mainMenuContainerLayout, 17);
        sViewsWithIds.put(R.id.mainMenuRecycler, 18);
        sViewsWithIds.put(R.id.layersSheetLayout, 19);
        sViewsWithIds.put(R.id.topMenuLayout, 20);
        sViewsWithIds.put(R.id.layerClipLayout, 21);
        sViewsWithIds.put(R.id.layerTitleLayout, 22);
        sViewsWithIds.put(R.id.layersRecycler, 23);
        sViewsWithIds.put(R.id.cutoutMenuSheetLayout, 24);
        sViewsWithIds.put(R.id.menuRecycler, 25);
    }

    public CutoutActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the ten tagged views plus the sixteen id-only views from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CutoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor parameter by parameter. For example,
        // blankView takes slot 15 because R.id.blankView maps to 15, while addImageIv takes tagged
        // slot 6.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.CutoutAddView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[24]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[9]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.melvovan.drararix.module.cutout.view.cutout.TransformView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Removes the tags that the layout placed for mapBindings, so app code sees a null tag on
        // these ten views and can set its own.
        this.addImageIv.setTag(null);
        this.backIv.setTag(null);
        this.cutoutMenuDoneIv.setTag(null);
        this.functionContainerSheetLayout.setTag(null);
        this.layerDoneTv.setTag(null);
        this.layersMenuLayout.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        setRootTag(root);
        // Ensures that a first executeBindings pass runs even if no listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so a pending 0x1 bit is lost. That
                // does no harm because executeBindings checks both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that setClickListener and executeBindings use, so the answer
        // reflects their latest writes.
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
        // 2 is the id this class also passes to notifyPropertyChanged for the listener. Any other
        // id returns false, so the caller knows the variable is not part of this layout.
        if (2 == variableId) {
            // A value of another type fails this cast with a ClassCastException instead of being
            // ignored.
            setClickListener((DebouncedClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable DebouncedClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks immediately, while the views only receive the listener
        // on the scheduled rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered with the superclass, so no observed field exists to
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a listener set while this pass runs marks
            // 0x1 again and is applied on the next pass.
            mDirtyFlags = 0;
        }
        DebouncedClickListener clickListener = mClickListener;

        // After construction the flags are 0x2, and after a setClickListener call before the first
        // pass they are 0x3. Both values pass the 0x3 mask, so the current listener is written
        // even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addImageIv.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.cutoutMenuDoneIv.setOnClickListener(clickListener);
            this.functionContainerSheetLayout.setOnClickListener(clickListener);
            this.layerDoneTv.setOnClickListener(clickListener);
            this.layersMenuLayout.setOnClickListener(clickListener);
            this.restoreIv.setOnClickListener(clickListener);
            this.revokeIv.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
