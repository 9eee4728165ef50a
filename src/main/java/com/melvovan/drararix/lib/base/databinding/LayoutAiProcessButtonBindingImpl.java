/*
 * Concrete binding for layout_ai_process_button that locates its three views and tracks whether a
 * rebind is pending. The public constructor runs mapBindings to collect the views into an array,
 * and the private one casts the array slots into the parent's fields. Then invalidateAll marks the
 * binding dirty and requests a rebind. Because the layout binds no data, executeBindings only
 * clears the dirty flag.
 */
package com.melvovan.drararix.lib.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.R;

public class LayoutAiProcessButtonBindingImpl extends LayoutAiProcessButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to array slots, titleTv to 1 and descTv to 2. Slot 0 holds the tagged root,
    // which is why mapBindings is called with a size of 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTv, 1);
    sViewsWithIds.put(R.id.descTv, 2);
  }

  private long mDirtyFlags = -1;

  public LayoutAiProcessButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutAiProcessButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (LinearLayoutCompat) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 makes hasPendingBindings report true until executeBindings resets the flag
        // to 0.
        mDirtyFlags = 1;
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
