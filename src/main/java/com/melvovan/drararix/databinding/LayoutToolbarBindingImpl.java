/*
 * Binds the toolbar layout with no variables: mapBindings fills four slots, the root
 * ConstraintLayout at 0 and the back icon, title and right button by view id at 1 to 3.
 * invalidateAll sets the single dirty bit and executeBindings only clears it.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1, 2 and 3; the constructor casts by these indices, so they must stay in step.
        viewIdMap.put(R.id.back_iv, 1);
        viewIdMap.put(R.id.title_tv, 2);
        viewIdMap.put(R.id.right_btn, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags;

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass parameter order: slot 1, then slot 3 (right button), then slot
        // 2 (title).
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (MaterialButton) bindings[3], (TextView) bindings[2]
        );

        // Replaced by 0x1 in invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only after invalidateAll until the next executeBindings.
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Returns true for any id without storing a value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
