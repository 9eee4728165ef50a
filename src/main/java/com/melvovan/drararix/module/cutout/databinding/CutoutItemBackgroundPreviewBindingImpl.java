/*
 * Concrete binding for the background preview item: one pass over the root fills a five-slot
 * array, four views go to the parent's typed fields and the root stays private. With no bound
 * data, the dirty flag is the only state it keeps, and it is set on invalidation and cleared on
 * execution.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.melvovan.drararix.lib.base.view.PhotoViewWrapper;
import com.melvovan.drararix.module.cutout.R;

public class CutoutItemBackgroundPreviewBindingImpl extends CutoutItemBackgroundPreviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is kept for the root, so photoViewWrapper, imageView, downloadTv and aiGeneratedTv
    // take slots 1 through 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photoViewWrapper, 1);
    sViewsWithIds.put(R.id.imageView, 2);
    sViewsWithIds.put(R.id.downloadTv, 3);
    sViewsWithIds.put(R.id.aiGeneratedTv, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at first; the constructor's invalidateAll sets it to 1 and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public CutoutItemBackgroundPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings with 5 returns [root ConstraintLayout, photoViewWrapper, imageView, downloadTv,
    // aiGeneratedTv].
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CutoutItemBackgroundPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's parameter order reverses the slots: aiGeneratedTv is slot 4 and
    // photoViewWrapper slot 1.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (PhotoView) bindings[2]
        , (PhotoViewWrapper) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag left from inflation before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The library runs executeBindings later instead of this method running it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means invalidateAll ran after the last executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Does not store the value, whatever the id, and returns true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; the views are left as they are.
        mDirtyFlags = 0;
    }
  }
}
