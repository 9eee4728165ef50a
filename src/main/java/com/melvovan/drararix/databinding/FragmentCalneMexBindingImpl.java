/*
 * Concrete binding that maps the layout's views once and keeps its pending work as a bit mask in
 * sizeRecycler. setClickListener and invalidateAll each set a bit and request a rebind.
 * executeBindings later takes and clears the mask under the object's lock, then pushes the current
 * listener onto the icon view when either bit was set.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.R;

public class FragmentCalneMexBindingImpl extends FragmentCalneMexBinding {

    /**
     * Slots 2 and 3 are found by view id. Slots 0 and 1 have no id entry, so mapBindings resolves
     * them from the views' tags, which the constructor then clears.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.sizeDescTv, 2);
        viewIdMap.put(R.id.sizeRecycler, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty-bit mask despite its name: bit 1 means the click listener changed, bit 2 means a full
     * rebind was requested.
     */
    public long sizeRecycler;

    public FragmentCalneMexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, (IncludedLayouts) null, viewIdMap));
    }

    // 视图只映射一次，再传给父类
    private FragmentCalneMexBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Array slots are 0 root, 1 icon, 2 description and 3 size list; a layout whose view types
        // differ fails here with ClassCastException.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (RecyclerView) bindings[3]);
        this.sizeRecycler = -1L;
        AppCompatImageView newRootTag;
        newRootTag = (AppCompatImageView) this.iconView;
        newRootTag.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        // Runs after setRootTag so the first executeBindings installs the listener, which stays
        // null until setClickListener is called.
        this.invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit. The lock pairs with the snapshot in
            // executeBindings, so a bit set concurrently is either captured or left for the next
            // pass.
            this.sizeRecycler |= 1L;
        }

        // 3 is the same variable id that setVariable routes here, so observers of that property
        // are told about the change.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear happen in one locked step, so bits set afterwards stay for the next
            // pass.
            dirtyFlags = this.sizeRecycler;
            this.sizeRecycler = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. Example: after construction the mask is 2, and 2 & 3 = 2, so
        // the current listener (possibly null) is attached; after setClickListener alone it is 1,
        // which is also applied.
        if ((dirtyFlags & 3L) != 0L) {
            this.iconView.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.sizeRecycler != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 2 alone is enough, because executeBindings tests both
            // bits together.
            this.sizeRecycler = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false, telling the caller this layout has no
        // such variable.
        if (3 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so there is never a change to react
        // to.
        return false;
    }
}
