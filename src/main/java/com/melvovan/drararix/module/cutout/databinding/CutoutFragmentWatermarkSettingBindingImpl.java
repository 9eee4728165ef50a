/*
 * Concrete binding for the watermark setting layout. mapBindings fills a seventeen-slot array from
 * the static id table, and the private constructor casts each slot into the matching superclass
 * field. The remaining methods manage a single dirty flag. No variables or observable fields
 * exist, so a rebind only clears that flag.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutFragmentWatermarkSettingBindingImpl extends CutoutFragmentWatermarkSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the sixteen ids use slots 1 to 16, giving the array size 17 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadowTv, 1);
        sViewsWithIds.put(R.id.tileSwitchBtn, 2);
        sViewsWithIds.put(R.id.tileConfigLayout, 3);
        sViewsWithIds.put(R.id.watermarkSizeTv, 4);
        sViewsWithIds.put(R.id.watermarkSizeSlider, 5);
        sViewsWithIds.put(R.id.watermarkSizeProgressTv, 6);
        sViewsWithIds.put(R.id.watermarkSpacingTv, 7);
        sViewsWithIds.put(R.id.watermarkSpacingSlider, 8);
        sViewsWithIds.put(R.id.watermarkSpacingProgressTv, 9);
        sViewsWithIds.put(R.id.watermarkRotateTv, 10);
        sViewsWithIds.put(R.id.watermarkRotateSlider, 11);
        sViewsWithIds.put(R.id.watermarkRotateProgressTv, 12);
        sViewsWithIds.put(R.id.watermarkInterleavingTv, 13);
        sViewsWithIds.put(R.id.watermarkInterleavingSlider, 14);
        sViewsWithIds.put(R.id.watermarkInterleavingProgressTv, 15);
        sViewsWithIds.put(R.id.bottomBlank, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CutoutFragmentWatermarkSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is computed before the private constructor runs, so every
        // slot is filled when the casts happen.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CutoutFragmentWatermarkSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order, not slot order. For example,
        // bottomBlank is slot 16 yet passed first, and the interleaving group in slots 13 to 15 is
        // passed as 15, 14, 13. Reordering ids requires updating these indexes.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.melvovan.drararix.lib.common.view.SwitchButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared, and setRootTag on the next line links the binding to the
        // inflated root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one executeBindings pass on the next pending-bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout contains no bound expressions.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read inside the lock because invalidateAll and executeBindings write it
            // under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no views depend on variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
