/*
 * Concrete binding for layout_material_progress_button that locates the button and the progress
 * indicator inside a root FrameLayout and keeps a dirty flag. mapBindings fills a three-slot
 * array. The private constructor casts slots 1 and 2 into the parent's fields and keeps slot 0
 * here. invalidateAll then flags the binding and requests a rebind. executeBindings only clears
 * the flag, because the layout binds no expressions.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melvovan.drararix.lib.base.R;

public class LayoutMaterialProgressButtonBindingImpl extends LayoutMaterialProgressButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button, 1);
    sViewsWithIds.put(R.id.indicator, 2);
  }
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * The flag starts at -1, which is nonzero, so the binding counts as pending even before
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public LayoutMaterialProgressButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutMaterialProgressButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (CircularProgressIndicator) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locking on this matches the writes in invalidateAll and executeBindings, so this read sees
    // their latest value.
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
