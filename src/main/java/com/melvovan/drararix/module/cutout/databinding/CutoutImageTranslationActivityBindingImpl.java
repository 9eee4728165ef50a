/*
 * Concrete binding for the translation screen. Its constructor maps the layout's views into a
 * 21-slot array, hands them to the base class, clears the mapping tags and schedules a first bind.
 * A click listener travels from setClickListener, through bit 0x1 of mDirtyFlags and
 * requestRebind, to executeBindings, which installs the same listener on eight views. mDirtyFlags
 * is only read or written inside synchronized(this).
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

public class CutoutImageTranslationActivityBindingImpl extends CutoutImageTranslationActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots for the views found by id, slots 9 to 20. Slots 0 to 8 hold the tagged
     * views: the root and the eight views that get the click listener.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 9);
        sViewsWithIds.put(R.id.titleLayout, 10);
        sViewsWithIds.put(R.id.vipIcon, 11);
        sViewsWithIds.put(R.id.imageTranslationView, 12);
        sViewsWithIds.put(R.id.compareTv, 13);
        sViewsWithIds.put(R.id.functionLayout, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.tabButtonsLayout, 16);
        sViewsWithIds.put(R.id.tabIndicator, 17);
        sViewsWithIds.put(R.id.menuContentLayout, 18);
        sViewsWithIds.put(R.id.fullImageMenuLayout, 19);
        sViewsWithIds.put(R.id.localImageMenuLayout, 20);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2 before
     * requesting a rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootCoordinatorLayout;

    public CutoutImageTranslationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CutoutImageTranslationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: for example, compareTv
        // comes from slot 13 and fullImageMenuLayout from slot 19. The 0 means no observable
        // fields are watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melvovan.drararix.module.cutout.view.ImageTranslationView) bindings[12]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            );
        // Clears the tags that marked these views for mapping, so getTag on them returns null for
        // app code.
        this.backIv.setTag(null);
        this.fullImageTextTabTv.setTag(null);
        this.historyTv.setTag(null);
        this.localImageTextTabTv.setTag(null);
        this.rootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootCoordinatorLayout.setTag(null);
        this.premiumTv.setTag(null);
        this.redoIv.setTag(null);
        this.saveIv.setTag(null);
        this.undoIv.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // Forces a first executeBindings so the eight views get the current listener, which is
        // still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the clickListener variable
        if (2 == variableId) {
            // Any id other than 2 returns false, so callers can tell the variable was not applied.
            // A value that is not an OnClickListener throws ClassCastException at the cast.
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
        // Uses the same id 2 that setVariable accepts, so observers of that property hear about
        // the new listener.
        notifyPropertyChanged(2);
        // This only schedules executeBindings, so several setter calls before the next frame
        // collapse into one pass.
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
            // Copies and clears the flags in one locked step. A setter that runs during binding
            // then sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // After the constructor the flags are 0x2, and after setClickListener they include 0x1.
        // Either gives a nonzero result with 0x3, so the listener is reassigned; with no bits set,
        // nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(clickListener);
            this.fullImageTextTabTv.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.localImageTextTabTv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
            this.redoIv.setOnClickListener(clickListener);
            this.saveIv.setOnClickListener(clickListener);
            this.undoIv.setOnClickListener(clickListener);
        }
    }
}
