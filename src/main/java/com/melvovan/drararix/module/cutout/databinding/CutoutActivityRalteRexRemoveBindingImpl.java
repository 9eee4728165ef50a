/*
 * Concrete binding for the same layout. The public constructor has the binding library walk the
 * view tree into a 14-slot array, then hands each slot to the parent's fields. Slot 0 is the root
 * and slots 1 and 2 are the back and save images, found by tag, while sViewsWithIds maps the
 * remaining ids to slots 3 to 13. A two-bit dirty mask records what changed: setClickListener and
 * invalidateAll set bits and request a rebind, and executeBindings later clears the mask and, if
 * either bit was set, puts the current listener on the back and save images.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityRalteRexRemoveBindingImpl extends CutoutActivityRalteRexRemoveBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its index in the bindings array; the root and the back and
        // save images are absent because they are located by tag instead.
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.titleGuideline, 5);
        sViewsWithIds.put(R.id.vipIcon, 6);
        sViewsWithIds.put(R.id.videoSurfaceView, 7);
        sViewsWithIds.put(R.id.coverImage, 8);
        sViewsWithIds.put(R.id.boxSelectionView, 9);
        sViewsWithIds.put(R.id.tipsTv, 10);
        sViewsWithIds.put(R.id.videoProgressSlider, 11);
        sViewsWithIds.put(R.id.durationTv, 12);
        sViewsWithIds.put(R.id.playCb, 13);
    }
    
    public CutoutActivityRalteRexRemoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, giving indexes 0 to 13, one for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CutoutActivityRalteRexRemoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.module.cutout.view.box.VideoBoxSelectionView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[11]
            , (android.view.SurfaceView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Clears the tags that identified these three views during mapping, now that the binding
        // holds direct references to them.
        this.backIv.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies the listener, even while
        // it is still null.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x2 alone is enough to force every binding, since
                // executeBindings tests against the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setClickListener or from invalidateAll, means a rebind
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same property id that setClickListener passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing, and a value for id 2 that is not a listener
        // throws ClassCastException at the cast.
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
            // Bit 0x1 marks the listener as changed; the lock guards the mask against a concurrent
            // executeBindings that reads and resets it.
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
            // Copies and resets the mask under the lock, so a setter that runs after this point
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
    
        // Example: after only setClickListener the mask is 0x1, and after invalidateAll it is 0x2.
        // Both 0x1 & 0x3 and 0x2 & 0x3 are nonzero, so either case reassigns both listeners, while
        // a mask of 0 skips the work.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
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
