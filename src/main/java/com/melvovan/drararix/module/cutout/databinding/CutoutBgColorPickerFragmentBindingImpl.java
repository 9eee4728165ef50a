/*
 * Concrete binding for the color picker fragment layout. It maps six slots: the root, the confirm
 * image and the value layout are found by tag, while the picker and the two texts are found by id.
 * The click listener drives the dirty flags. setClickListener sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings reads and clears both under the lock and, if either is set, installs
 * the same listener on the value layout and the confirm image.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CutoutBgColorPickerFragmentBindingImpl extends CutoutBgColorPickerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the views read by id are listed here. Slots 1 and 2 are bound views found through their
    // tags, so the ids start at 3 and the array size is 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.colorPickerView, 3);
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.prefixTv, 4);
    sViewsWithIds.put(com.melvovan.drararix.module.cutout.R.id.colorValue, 5);
  }
  /**
   * Root ConstraintLayout, taken from slot 0.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CutoutBgColorPickerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CutoutBgColorPickerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvovan.drararix.module.cutout.view.ColorPickerView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Clears the tags that let mapBindings find these bound views; the root's tag is cleared the
    // same way below.
    this.colorValueLayout.setTag(null);
    this.confirmIv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 stands for a full pass. It falls inside the 0x3 mask that executeBindings checks, so
        // the listener, even if null, is applied on the first pass.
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
    // 2 is the id this binding reports through notifyPropertyChanged for the click listener. Any
    // other id returns false so the caller knows the value was not taken. A value that is not a
    // listener fails the cast.
    if (2 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // The field is written before the flag is raised, so the next executeBindings reads the new
    // value.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Example: with flags at 0 after a pass, this call makes them 0x1, so the 0x3 check in
    // executeBindings passes and both views receive the new listener.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are cleared. A listener set after this point raises 0x1 again and gets
    // its own pass.
    android.view.View.OnClickListener clickListener = mClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      this.colorValueLayout.setOnClickListener(clickListener);
      this.confirmIv.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
