/*
 * Concrete item binding that maps the root and three child views once, passing the children up to
 * the abstract binding by slot. No variables are bound, so the dirtyFlags mask only records a
 * pending rebind: invalidateAll sets it to 1 and executeBindings resets it to 0.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.R;

public class ItemCalneMexBindingImpl extends ItemCalneMexBinding {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots follow view ids: background frame 1, icon 2, text 3. Slot 0 is the root, so the
        // array needs four entries.
        viewIdMap.put(R.id.sizeBgFrame, 1);
        viewIdMap.put(R.id.sizeIv, 2);
        viewIdMap.put(R.id.sizeTv, 3);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    public long dirtyFlags;

    public ItemCalneMexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (IncludedLayouts) null, viewIdMap));
    }

    // 视图只映射一次，再传给父类
    private ItemCalneMexBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Slot 0 must be a LinearLayoutCompat root, or the cast throws ClassCastException.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
