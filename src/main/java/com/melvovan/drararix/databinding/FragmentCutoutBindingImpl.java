/*
 * Concrete cutout-screen binding that maps five view slots, one of them an included toolbar
 * layout, and drives the toolbar binding alongside its own. Its dirtyFlags mask has no variables
 * to apply, so executeBindings only clears it and then runs the toolbar's bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner each forward to the toolbar as well.
 * Changes reported for observed field 0, the toolbar, set bit 1 through markDirty.
 */
package com.melvovan.drararix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelnemex.baselib.view.cut.TransformView;
import com.melvovan.drararix.R;
import com.melvovan.drararix.view.CutoutProgressView;

import eightbitlab.com.blurview.BlurView;

// 实现类（具体绑定实现）
public class FragmentCutoutBindingImpl extends FragmentCutoutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    @Nullable
    public static final IncludedLayouts includedLayouts;

    static {
        // Five slots in total; the root in slot 0 includes layout_toolbar, whose binding lands in
        // slot 1.
        includedLayouts = new IncludedLayouts(5);
        String[] includesArray = new String[]{"layout_toolbar"};
        int[] includesId = new int[]{1};
        includedLayouts.setIncludes(0, includesArray, includesId, new int[]{R.layout.layout_toolbar});

        viewIdMap = new SparseIntArray();
        // Slots 2 to 4 are found by view id.
        viewIdMap.put(R.id.transformView, 2);
        viewIdMap.put(R.id.blurView, 3);
        viewIdMap.put(R.id.progressView, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The initializer runs after the super constructor, and the constructor's invalidateAll then
     * sets the mask to 2.
     */
    public long dirtyFlags = -1L;

    // 实现类构造方法
    public FragmentCutoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includedLayouts, viewIdMap));
    }

    // 视图只映射一次，再传给父类
    private FragmentCutoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding.
        super(bindingComponent, view, 1,
                (BlurView) bindings[3],
                (CutoutProgressView) bindings[4],
                (LayoutToolbarBinding) bindings[1],
                (TransformView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child of this binding; it must come after super, which
        // assigns layoutToolbar.
        setContainedBinding(this.layoutToolbar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Own flags are cleared first, then the toolbar runs its own pending bindings.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding or the toolbar still has work.
        return layoutToolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidates the toolbar too, so a full rebind reaches the included layout.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    public final boolean markDirty(int id) {
        // Only a change id of 0 marks bit 1 and returns true; any other id reports no change.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int id, @Nullable Object data) {
        // Reports every id as handled, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int field, Object object, int variable) {
        // Field 0 is the toolbar binding; any other field is ignored.
        if (field != 0) {
            return false;
        }
        LayoutToolbarBinding toolbar_Binding = (LayoutToolbarBinding) object;
        return markDirty(variable);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included layout follows the same lifecycle.
        layoutToolbar.setLifecycleOwner(owner);
    }
}
