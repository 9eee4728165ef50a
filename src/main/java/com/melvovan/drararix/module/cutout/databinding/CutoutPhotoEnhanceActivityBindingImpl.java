/*
 * Holds the views of the photo-enhance screen, whose root is a CoordinatorLayout, and keeps one
 * click listener applied to seven of them. The public constructor has mapBindings fill a 21-slot
 * view array. The private constructor hands those views to the superclass by index and clears
 * their tags, then invalidateAll marks the binding dirty and schedules a rebind. setVariable and
 * setClickListener store the listener and set flag 0x1. executeBindings later takes and clears the
 * flags under the object lock and, if any were set, reapplies the listener, so the flags are the
 * state shared between the setters and the binding pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.cutout.R;

/**
 * Binds one click listener to seven views. There are no observable fields, so onFieldChange never
 * triggers a rebind.
 */
public class CutoutPhotoEnhanceActivityBindingImpl extends CutoutPhotoEnhanceActivityBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id map to slots 7 to 19. Slots 1 to 6 and 20 come from the
        // views' binding tags instead, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 7);
        sViewsWithIds.put(R.id.titleLayout, 8);
        sViewsWithIds.put(R.id.titleGuideline, 9);
        sViewsWithIds.put(R.id.vipIcon, 10);
        sViewsWithIds.put(R.id.contentLayout, 11);
        sViewsWithIds.put(R.id.saveImageTipsTv, 12);
        sViewsWithIds.put(R.id.buyVipBtn, 13);
        sViewsWithIds.put(R.id.enhanceView, 14);
        sViewsWithIds.put(R.id.menuLayout, 15);
        sViewsWithIds.put(R.id.compareLayout, 16);
        sViewsWithIds.put(R.id.menuContainer, 17);
        sViewsWithIds.put(R.id.menuRecycler, 18);
        sViewsWithIds.put(R.id.menuSheetLayout, 19);
    }

    public CutoutPhotoEnhanceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root, seven tagged views and thirteen id-only views, indexed 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CutoutPhotoEnhanceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts follow the superclass parameter order, not index
        // order, so each index must name a view of the cast type or construction throws a
        // ClassCastException; for example, slot 13 must be the MaterialButton from R.id.buyVipBtn.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.melvovan.drararix.lib.base.view.ShadowLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.melvovan.drararix.module.cutout.view.ImageEnhanceView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.melvovan.drararix.lib.base.view.ClipTopLinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.melvovan.drararix.lib.common.view.StatusView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        // mapBindings found these views by their binding tags; clearing the tags leaves them free
        // for other code.
        this.backIv.setTag(null);
        this.buyVipLayout.setTag(null);
        this.historyTv.setTag(null);
        this.premiumTv.setTag(null);
        this.restoreIv.setTag(null);
        this.revokeIv.setTag(null);
        this.rootView.setTag(null);
        this.saveIv.setTag(null);
        // Stores this binding on the root view so a later bind on the same root returns it.
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings applies the listener, even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1. This is harmless because 0x2
                // alone passes the 0x3 mask and triggers the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the clickListener variable, matching notifyPropertyChanged(2), and a value of
        // another type throws ClassCastException here. Any other id returns false so the caller
        // knows the value was not taken.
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
        // The field is written outside the lock; only the flags are guarded.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than applying the listener now, so several set calls
        // before the pass lead to one rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is
        // nothing to rebind on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the pass
            // sets a fresh flag and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so all seven views get the same one even if it changes
        // mid-pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 covers a listener change (0x1) and a full invalidation (0x2). Either one reapplies
        // the same listener, null included, to all seven views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backIv.setOnClickListener(clickListener);
            this.buyVipLayout.setOnClickListener(clickListener);
            this.historyTv.setOnClickListener(clickListener);
            this.premiumTv.setOnClickListener(clickListener);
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
