/*
 * Binds the login input row, whose views are found by id and exposed through the base class with
 * no variables or expressions. The constructor fills a seven-slot array via mapBindings, slot 0
 * being the root LinearLayout, then calls invalidateAll. executeBindings only clears the dirty
 * bits, so hasPendingBindings is true just between an invalidate and the next pass.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.pelnemex.baselib.view.CheckableImageView;
import com.melvovan.drararix.R;

public class LayoutLoginEditTextBindingImpl extends LayoutLoginEditTextBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slots 1 to 6 by view id; the constructor reads them back by these same indices, so a
        // change here must be mirrored there.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contentLayout, 1);
        viewIdMap.put(R.id.inputEdit, 2);
        viewIdMap.put(R.id.textVisibilityIv, 3);
        viewIdMap.put(R.id.getCodeTv, 4);
        viewIdMap.put(R.id.timeCounterTv, 5);
        viewIdMap.put(R.id.tipsTv, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    public LayoutLoginEditTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private LayoutLoginEditTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 4 (getCodeTv)
        // comes before slot 2 (inputEdit).
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatEditText) bindings[2],
                (CheckableImageView) bindings[3], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]
        );

        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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
     * Stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
