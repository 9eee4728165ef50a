/*
 * Binds the user category screen's layout to typed view references and keeps a dirty flag for the
 * data binding framework, though it binds no variables or expressions. The public constructor
 * walks the inflated root once with mapBindings, and the private one hands the found views to the
 * superclass. invalidateAll then marks the binding dirty so the framework schedules
 * executeBindings, which only clears the flag.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.melvovan.drararix.R;

public class ActivityUserCategoryBindingImpl extends ActivityUserCategoryBinding {

    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is kept for the root, so
     * the ids take slots 1 through 4.
     */
    @Nullable
    public static final SparseIntArray categoryViewIdMap;

    static {
        categoryViewIdMap = new SparseIntArray();
        categoryViewIdMap.put(R.id.titleTv, 1);
        categoryViewIdMap.put(R.id.messageTv, 2);
        categoryViewIdMap.put(R.id.categoryRecycler, 3);
        categoryViewIdMap.put(R.id.skipTv, 4);
    }

    @NonNull
    public final ConstraintLayout categoryRootLayout;

    public ActivityUserCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 must cover the highest mapped slot plus the root at slot 0, or views
        // would be left out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, categoryViewIdMap));
    }

    private ActivityUserCategoryBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] categoryBindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) categoryBindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) categoryBindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) categoryBindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) categoryBindings[1]
        );
        this.categoryRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) categoryBindings[0];
        // Clears the binding tag on the root layout once mapBindings has read it.
        this.categoryRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 marks the binding dirty, so hasPendingBindings reports true until
            // executeBindings runs.
            categoryDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (categoryDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag under the same lock as invalidateAll, so a concurrent invalidateAll
            // either finishes before the reset or sets the flag again after it.
            this.categoryDirtyFlags = 0;
        }
    }
    // dirty flag
    public long categoryDirtyFlags = 0xffffffffffffffffL;
}
