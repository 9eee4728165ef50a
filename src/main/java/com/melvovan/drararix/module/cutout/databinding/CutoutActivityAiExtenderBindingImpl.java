/*
 * Holds the views of the AI extender screen and attaches one shared click listener to six of them:
 * back, both tab labels, generate, history and premium. Construction maps the inflated tree into
 * twenty slots, hands them to the parent in field order, clears the layout tags and starts with a
 * full-rebind flag. setClickListener raises a change bit and requests a rebind. executeBindings
 * takes and clears the bits under the lock, and reapplies the listener when any bit is set. Views
 * without a listener are reached through the id table only.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityAiExtenderBindingImpl extends CutoutActivityAiExtenderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fixes slots 7 to 19 for views reached by id alone. Each slot number must match the index
        // cast in the private constructor; for example, ratioRecycler is slot 19 here and
        // bindings[19] there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.loadingFrame, 9);
        sViewsWithIds.put(R.id.aiExtenderCanvasView, 10);
        sViewsWithIds.put(R.id.sizeInfoTv, 11);
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.tabButtonsLayout, 14);
        sViewsWithIds.put(R.id.tabIndicator, 15);
        sViewsWithIds.put(R.id.selectorContainer, 16);
        sViewsWithIds.put(R.id.equalRatioLayout, 17);
        sViewsWithIds.put(R.id.expandProgressView, 18);
        sViewsWithIds.put(R.id.ratioRecycler, 19);
    }


    public CutoutActivityAiExtenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0, six tagged views at 1 to 6, and thirteen id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CutoutActivityAiExtenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to observe and always returns
        // false.
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.AIExtenderCanvasView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            );
        this.backIv.setTag(null);
        this.equalRatioTabTv.setTag(null);
        this.freeTabTv.setTag(null);
        this.generateBtn.setTag(null);
        this.historyTv.setTag(null);
        this.premiumTv.setTag(null);
        // The root's tag is cleared too, even though the root gets no listener.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x2 alone, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a listener change or a full rebind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 maps to the click listener. Other ids return false so the caller knows the value
        // was not taken.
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
            // Bit 0x1 records the listener change. notifyPropertyChanged then informs observers,
            // and requestRebind schedules executeBindings.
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
        // Reading and zeroing under one lock keeps a concurrent setClickListener from having its
        // bit wiped before its pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all six
        // views get the current listener, or null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.equalRatioTabTv.setOnClickListener(clickListener);
            this.freeTabTv.setOnClickListener(clickListener);
            this.generateBtn.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
