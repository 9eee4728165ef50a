/*
 * Binds the home screen layout's views and attaches one shared click listener to three menu views.
 * A static table maps twelve view ids to slots in a 16-entry array that mapBindings fills from the
 * inflated tree, and the private constructor passes those slots to the superclass fields and then
 * schedules a first bind. Setting the listener or invalidating sets dirty bits under the object's
 * lock. executeBindings later reads and clears those bits, then applies the listener to the menu
 * views.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melvovan.drararix.lib.base.view.GradientMenuView;
import com.melvovan.drararix.lib.base.view.scalable.ScalableVideoView;
import com.melvovan.drararix.module.main.R$id;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only indices 4 to 15 are listed here; the constructor reads slots 0 to 3 as the root and
        // the three menu views, which are found without this table.
        sparseIntArray.put(R$id.videoFrame, 4);
        sparseIntArray.put(R$id.videoView, 5);
        sparseIntArray.put(R$id.coverImage, 6);
        sparseIntArray.put(R$id.textGuideline, 7);
        sparseIntArray.put(R$id.bannerTitleTv, 8);
        sparseIntArray.put(R$id.lottieView, 9);
        sparseIntArray.put(R$id.coverView, 10);
        sparseIntArray.put(R$id.behaviorLayout, 11);
        sparseIntArray.put(R$id.cutoutMenuShadowView, 12);
        sparseIntArray.put(R$id.cutoutTv, 13);
        sparseIntArray.put(R$id.menuFrame, 14);
        sparseIntArray.put(R$id.menuRecycler, 15);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 must stay above the largest index used, 15, or the casts in the
        // other constructor would read past the end.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[11], (AppCompatImageView) bindings[6], (View) bindings[10], (View) bindings[12], (GradientMenuView) bindings[2], (AppCompatTextView) bindings[13], (GradientMenuView) bindings[1], (LottieAnimationView) bindings[9], (FrameLayout) bindings[14], (RecyclerView) bindings[15], (GradientMenuView) bindings[3], (Guideline) bindings[7], (ConstraintLayout) bindings[4], (ScalableVideoView) bindings[5]);
        this.mDirtyFlags = -1;
        // Tags are reset to null once mapBindings has used them to locate these views.
        this.cutoutMenuView.setTag((Object) null);
        this.enhanceMenuView.setTag((Object) null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.retouchMenuView.setTag((Object) null);
        setRootTag(root);
        // Every view starts dirty, so the first executeBindings applies the listener even if none
        // was set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and stays separate from bit 1, which marks a listener
            // change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 2 is the only one accepted; any other id returns false to show it was not
        // handled here.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The id passed here matches the one checked in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared together, so a change made during this pass sets new
            // bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        // Mask 3 covers both bits, so a listener change (1) or a full invalidate (2) gives a
        // nonzero result; a null listener is also applied.
        if ((dirtyFlags & 3) != 0) {
            this.cutoutMenuView.setOnClickListener(onClickListener);
            this.enhanceMenuView.setOnClickListener(onClickListener);
            this.retouchMenuView.setOnClickListener(onClickListener);
        }
    }
}
