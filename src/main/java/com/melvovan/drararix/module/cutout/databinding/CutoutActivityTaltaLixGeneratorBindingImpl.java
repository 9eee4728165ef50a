/*
 * Builds the generator binding from an inflated hierarchy. mapBindings collects 35 slots, and the
 * private constructor casts each slot into its view field and requests a first pass. mDirtyFlags,
 * guarded by this binding's lock, records pending work: invalidateAll and setClickListener set
 * bits and call requestRebind. executeBindings later takes and clears the bits and, if any bit was
 * set, puts the current listener on ten clickable views. After the constructor runs, only those
 * two methods set dirty bits, because no observable fields are tracked.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.R;

public class CutoutActivityTaltaLixGeneratorBindingImpl extends CutoutActivityTaltaLixGeneratorBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to slots 11 to 34 for views found by id. Slots 0 to 10 hold the root and the
     * ten views whose tags the constructor clears, the same ten that get the listener.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.titleLayout, 12);
        sViewsWithIds.put(R.id.gapView, 13);
        sViewsWithIds.put(R.id.transformView, 14);
        sViewsWithIds.put(R.id.blurView, 15);
        sViewsWithIds.put(R.id.blankView, 16);
        sViewsWithIds.put(R.id.scenesBottomSheet, 17);
        sViewsWithIds.put(R.id.categoryRecycler, 18);
        sViewsWithIds.put(R.id.scenesFrame, 19);
        sViewsWithIds.put(R.id.scenesRecycler, 20);
        sViewsWithIds.put(R.id.scenesErrorLayout, 21);
        sViewsWithIds.put(R.id.scenesLoadingView, 22);
        sViewsWithIds.put(R.id.promptLayout, 23);
        sViewsWithIds.put(R.id.positiveTitle, 24);
        sViewsWithIds.put(R.id.positiveLayout, 25);
        sViewsWithIds.put(R.id.positiveEdit, 26);
        sViewsWithIds.put(R.id.totalCountTv, 27);
        sViewsWithIds.put(R.id.wordCountTv, 28);
        sViewsWithIds.put(R.id.negativeTitle, 29);
        sViewsWithIds.put(R.id.negativeLayout, 30);
        sViewsWithIds.put(R.id.negativeEdit, 31);
        sViewsWithIds.put(R.id.negativeTotalCountTv, 32);
        sViewsWithIds.put(R.id.negativeWordCountTv, 33);
        sViewsWithIds.put(R.id.settingLayout, 34);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public CutoutActivityTaltaLixGeneratorBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length, one slot for each index 0 to 34 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Arguments follow the superclass parameter order, not slot order: slot 0 becomes rootView,
     * the twenty-fifth argument. A layout view of another type makes its cast throw
     * ClassCastException here.
     */
    private CutoutActivityTaltaLixGeneratorBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvovan.drararix.module.cutout.view.AiAddPhotoView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (eightbitlab.com.blurview.BlurView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (com.melvovan.drararix.lib.base.view.AIProcessButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (com.melvovan.drararix.lib.base.view.DotLoadingView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.melvovan.drararix.module.cutout.view.cutout.TransformView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.addPhotoView.setTag(null);
        this.advanceTv.setTag(null);
        this.backIv.setTag(null);
        this.generateBtn.setTag(null);
        this.historyTv.setTag(null);
        this.negativeDeleteTv.setTag(null);
        this.positiveDeleteTv.setTag(null);
        this.premiumTv.setTag(null);
        this.randomTv.setTag(null);
        this.refineLayout.setTag(null);
        this.rootView.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Schedules the first pass. If setClickListener runs before that pass, the flags become
        // 0x3 and one pass applies the listener; otherwise the pass sets null listeners.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, but a pending 0x1 is not lost in effect: 0x2 alone passes the 0x3
     * test, and the pass reads the current mClickListener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until a pass clears the flags, and again after each setter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2 is accepted; any other id returns false. A non-listener value for id 2 makes the
     * cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Writes the field, marks bit 0x1 under the lock, notifies property callbacks registered for
     * id 2, then requests the pass that applies the listener to the views.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The superclass was given 0 local fields, so there is no field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers both bits. After construction the flags are 0x2 (0x2 & 0x3 = 2); after a
        // setter they are 0x1. Both cases rebind, and flags of 0 skip the work.
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes on all ten views, so it has to tell them apart by the View it
            // receives, for example by id.
            this.addPhotoView.setOnClickListener(clickListener);
            this.advanceTv.setOnClickListener(clickListener);
            this.backIv.setOnClickListener(clickListener);
            this.generateBtn.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.negativeDeleteTv.setOnClickListener(clickListener);
            this.positiveDeleteTv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.randomTv.setOnClickListener(clickListener);
            this.refineLayout.setOnClickListener(clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
