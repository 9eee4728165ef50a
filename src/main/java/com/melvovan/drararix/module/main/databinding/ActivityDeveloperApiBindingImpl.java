/*
 * Concrete binding for the developer API screen. It maps the inflated tree into ten slots, passes
 * them to the parent in constructor order, and pushes the click listener onto five views whenever
 * bindings run. Two dirty bits drive the work: 0x1 means the listener changed and 0x2 means
 * everything is invalid. setClickListener sets 0x1 and invalidateAll sets 0x2. executeBindings
 * clears both bits and rewires the listeners if either was set.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvovan.drararix.module.main.R;

public class ActivityDeveloperApiBindingImpl extends ActivityDeveloperApiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6–9 are located by view id. Slots 0–5 are not listed here, and every slot must
        // stay below the count of 10 that is passed to mapBindings.
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
        sViewsWithIds.put(R.id.documentTitleTv, 8);
        sViewsWithIds.put(R.id.apiLayout, 9);
    }
    /**
     * The root LinearLayout from slot 0 is held only here. The parent class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDeveloperApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeveloperApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to fields: apiLayout 9, backIv 1, checkApiPrice 2, checkCutoutApiTv 3,
        // checkEnhancerApiTv 5, checkRemoveApiTv 4, documentTitleTv 8, titleLayout 6, titleTv 7.
        // Note that slots 4 and 5 are not in field order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Resets the tags of the five listener targets and the root to null. setRootTag then
        // records this binding on root so bind() can find it later.
        this.backIv.setTag(null);
        this.checkApiPrice.setTag(null);
        this.checkCutoutApiTv.setTag(null);
        this.checkEnhancerApiTv.setTag(null);
        this.checkRemoveApiTv.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "all" bit. Because executeBindings tests 0x3, a full invalidation
                // rewires all five views even when no listener has ever been set; in that case
                // null is passed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 2 is the property id for clickListener. Any other id leaves the state untouched and
        // returns false. An id of 2 with an object that is not a listener throws
        // ClassCastException at the cast.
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
            // The OR keeps any pending 0x2 from invalidateAll. notifyPropertyChanged(2) informs
            // property observers, and requestRebind schedules executeBindings.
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
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and triggers another pass, rather than its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2 and the listener is null, and 0x2 &
        // 0x3 = 2, so all five views get null. After setClickListener(l), the flags are 0x1 and
        // all five views get l.
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.backIv.setOnClickListener(clickListener);
            this.checkApiPrice.setOnClickListener(clickListener);
            this.checkCutoutApiTv.setOnClickListener(clickListener);
            this.checkEnhancerApiTv.setOnClickListener(clickListener);
            this.checkRemoveApiTv.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag mapping end*/
}
