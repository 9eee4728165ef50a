/*
 * Fills the whitening screen's binding fields from a twelve-slot mapping of the view tree, and
 * keeps the back and save buttons' click listener equal to mClickListener. The constructor clears
 * the lookup tags on the three tagged views, records the binding on the root and calls
 * invalidateAll to force a first rebind. Setters mark bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings swaps the flags to zero and, if any mapped bit was set,
 * puts the listener on both buttons.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityImageWhiteningBindingImpl extends CutoutActivityImageWhiteningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine views located by id, with their slot numbers. Slots 0 to 2 (rootView, backIv,
        // saveIv) are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.titleLayout, 4);
        sViewsWithIds.put(R.id.contentFrame, 5);
        sViewsWithIds.put(R.id.glSurfaceView, 6);
        sViewsWithIds.put(R.id.coverImage, 7);
        sViewsWithIds.put(R.id.actionLayout, 8);
        sViewsWithIds.put(R.id.whiteProgressView, 9);
        sViewsWithIds.put(R.id.beautyWhiteTv, 10);
        sViewsWithIds.put(R.id.customSizeBlurView, 11);
    }

    public CutoutActivityImageWhiteningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: three tagged views plus nine id entries, matching the highest index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CutoutActivityImageWhiteningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[10]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (eightbitlab.com.blurview.BlurView) bindings[11]
            , (com.melvovan.drararix.libnative.beauty.view.GPUImageGLSurfaceView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[9]
            );
        // Removes the tags that mapBindings used to find the root and the two buttons, leaving the
        // views' tags unused afterwards.
        this.backIv.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first bind applies the listener, even a null one, to backIv and
        // saveIv.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means a full refresh. It replaces the whole value, so pending bits
                // are merged into one rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the flags return to zero only inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout declares, so every other id returns false and
        // leaves the binding unchanged.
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
            // OR keeps any bit already pending, such as a full refresh from invalidateAll.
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
        // The local copy lets the lock be released before touching views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Both bits lead to the same work: flags 0x2 from invalidateAll or 0x1 from
        // setClickListener each give a nonzero result against 0x3, and both buttons get the same
        // listener.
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
