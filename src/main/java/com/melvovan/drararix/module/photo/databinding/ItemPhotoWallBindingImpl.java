/*
 * Backs ItemPhotoWallBinding for a layout with no bound variables: it finds the four child views
 * by id, passes them to the parent constructor, and tracks whether a rebind is pending in a
 * dirty-flag word. invalidateAll sets the flag and requests a rebind. executeBindings has nothing
 * to write to the views, so it only clears the flag, after which hasPendingBindings reports false.
 * Every read or write of the flag is synchronized on the binding instance.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.photo.R;
import com.melvovan.drararix.module.photo.view.CheckCountView;

public class ItemPhotoWallBindingImpl extends ItemPhotoWallBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.checkView, 2);
        sViewsWithIds.put(R.id.expandView, 3);
        sViewsWithIds.put(R.id.durationTv, 4);
    }

    public ItemPhotoWallBindingImpl(@Nullable DataBindingComponent dataBindingComponent,
                                    @NonNull View view
    ) {
        // 5 is the array size: the root in slot 0 plus the four views with ids in slots 1 to 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                dataBindingComponent,
                view,
                5,
                sIncludes,
                sViewsWithIds)
        );
    }

    private ItemPhotoWallBindingImpl(DataBindingComponent dataBindingComponent,
                                     View view,
                                     Object[] objArr
    ) {
        // Each index must match the static map; for example, objArr[2] is cast to CheckCountView
        // because R.id.checkView was put at 2.
        super(dataBindingComponent, view, 0, (CheckCountView) objArr[2], (AppCompatTextView) objArr[4], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[1]);
        // -1 sets every bit, and the invalidateAll call below then narrows the flag to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind call on that view can find it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 makes hasPendingBindings return true until the next
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, because 0 was passed to the parent, so no change is
        // handled.
        return false;
    }
}
