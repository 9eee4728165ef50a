/*
 * Concrete binding for item_user_category that copies a CategoryData's imageResId and title into
 * the layout's image view and text view. The constructor maps the three bound views, and
 * invalidateAll then marks everything dirty and requests a rebind. setCategoryData, also reached
 * through setVariable with id 1, stores the data and sets its own dirty bit. executeBindings,
 * which requestRebind schedules, snapshots and clears the flags under the instance lock and pushes
 * both values whenever either bit is set.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import onboarding.CategoryData;

public class ItemUserCategoryBindingImpl extends ItemUserCategoryBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra id-referenced views,
     * so mapBindings only fills the indexed slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemUserCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of root into an array indexed 0 to 2, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing each binding tag frees the view tags, and setRootTag then ties this binding to
        // the root view so bind can find it later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no data set, which writes resource 0 and a null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because executeBindings tests the 0x3 mask,
                // so the 0x2 bit alone triggers a full update.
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
        // Id 1 is the same id that setCategoryData passes to notifyPropertyChanged; other ids
        // return false so the caller knows the variable is unknown.
        if (1 == variableId) {
            setCategoryData((CategoryData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryData(@Nullable CategoryData CategoryData) {
        this.mCategoryData = CategoryData;
        synchronized(this) {
            // The field is written before the bit is raised, so a pass that sees 0x1 also reads
            // the new data.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock the setters use, so a bit raised during
            // binding survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when categoryData is null: resource 0 and null text.
        int categoryDataImageResId = 0;
        CategoryData categoryData = mCategoryData;
        java.lang.String categoryDataTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (categoryData != null) {
                    // read categoryData.imageResId
                    categoryDataImageResId = categoryData.imageResId;
                    // read categoryData.title
                    categoryDataTitle = categoryData.title;
                }
        }
        // For example, a flag of 0x1 or 0x2 masked with 0x3 gives a nonzero value, so both views
        // are written; a flag of 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            com.melvovan.drararix.lib.base.binding.CustomBindAdapter.setImageViewResource(this.mboundView1, categoryDataImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, categoryDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
