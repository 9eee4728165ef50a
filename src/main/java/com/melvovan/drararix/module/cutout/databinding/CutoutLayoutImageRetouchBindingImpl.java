/*
 * Binds the image-retouch layout to its views and hands one shared click listener to eight of
 * them. The public constructor asks mapBindings to collect the view tree into an array. The
 * private constructor casts that array into the parent's typed fields, clears the found tags and
 * forces a first rebind. setClickListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later copies and clears those bits under the object's lock and, if any
 * is set, assigns the current listener to every clickable view.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutLayoutImageRetouchBindingImpl extends CutoutLayoutImageRetouchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The table maps views without a binding expression to slots 9 through 18 of the bindings
        // array. Slots 0 through 8 hold the root and the eight views that get the listener, and
        // these are found by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fixImageView, 9);
        sViewsWithIds.put(R.id.functionLayout, 10);
        sViewsWithIds.put(R.id.manualRetouchLayout, 11);
        sViewsWithIds.put(R.id.progressSliderView, 12);
        sViewsWithIds.put(R.id.fullscreenRetouchTipsTv, 13);
        sViewsWithIds.put(R.id.fullscreenRetouchSuccessLayout, 14);
        sViewsWithIds.put(R.id.aiRetouchSuccessTv, 15);
        sViewsWithIds.put(R.id.manualRetouchTipsTv, 16);
        sViewsWithIds.put(R.id.aiRetouchRecyclerView, 17);
        sViewsWithIds.put(R.id.processBtn, 18);
    }

    /**
     * Root ConstraintLayout from slot 0. It is kept only so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public CutoutLayoutImageRetouchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 19 is the full slot count: nine tagged slots (0 to 8) plus the ten table entries (9 to
        // 18). Changing the table without changing this count would put views outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CutoutLayoutImageRetouchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.melvovan.drararix.module.cutout.view.FixImageView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[18]
            , (com.melvovan.drararix.module.cutout.view.ProgressSliderView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // These eight views and the root are the tagged slots; their tags are reset to null once
        // mapBindings has located them.
        this.aiRetouchTv.setTag(null);
        this.cancelIv.setTag(null);
        this.compareIv.setTag(null);
        this.confirmIv.setTag(null);
        this.fullscreenRetouchTv.setTag(null);
        this.manualRetouchTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the first rebind sets every listener even when
        // none was ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment of 0x2, the full-rebind bit, drops any pending 0x1. No
                // work is lost, because executeBindings tests both bits with 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example 0x1 left by setClickListener before
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding accepts. Any other id returns false and changes
        // nothing. A value that is not an OnClickListener fails the cast with ClassCastException.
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
        // Uses the same property id 2 as setVariable, so observers of the bindable click listener
        // are told it changed.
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
            // Copying and clearing in one locked step means a setter that runs during the rebind
            // sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // After setClickListener alone, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the listener is
        // applied. After invalidateAll it is 0x2 and the listener is also applied. At 0 the pass
        // does nothing. A null listener is passed through to each view as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.aiRetouchTv.setOnClickListener(clickListener);
            this.cancelIv.setOnClickListener(clickListener);
            this.compareIv.setOnClickListener(clickListener);
            this.confirmIv.setOnClickListener(clickListener);
            this.fullscreenRetouchTv.setOnClickListener(clickListener);
            this.manualRetouchTv.setOnClickListener(clickListener);
            this.restoreIv.setOnClickListener(clickListener);
            this.revokeIv.setOnClickListener(clickListener);
        }
    }
}
