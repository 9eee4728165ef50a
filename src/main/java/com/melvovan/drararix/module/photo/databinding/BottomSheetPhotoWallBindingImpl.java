/*
 * Binds the photo wall bottom sheet: seventeen id-mapped views plus the root ConstraintLayout are
 * passed to BottomSheetPhotoWallBinding, and three of them share one click listener.
 * setClickListener stores the listener, marks the flag dirty and requests a rebind.
 * executeBindings clears the flag and sets the listener on photoShotLayout, cameraCtv and fileCtv.
 */
package com.melvovan.drararix.module.photo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.common.view.expand.ExpandableLayout;
import com.melvovan.drararix.module.photo.R;

public class BottomSheetPhotoWallBindingImpl extends BottomSheetPhotoWallBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Each id's slot is its index plus one, so albumCtv is slot 1 and photoShotRecycler is slot 17.
   * The casts in the constructor depend on this order, so inserting an id shifts every later slot.
   */
  private static final int[] IDS = {R.id.albumCtv, R.id.arrowIv, R.id.bucketNameTv, R.id.cameraCtv, R.id.cancelTv,
      R.id.confirmLayout, R.id.continueDescTv, R.id.divider, R.id.emptyTv, R.id.expandableLayout, R.id.fileCtv,
      R.id.menuLayout, R.id.multiSelectionCtv, R.id.payTv, R.id.photoRecycler, R.id.photoShotLayout, R.id.photoShotRecycler};
  private long mDirtyFlags = 1;

  static {
    for (int i = 0; i < IDS.length; i++) sViewsWithIds.put(IDS[i], i + 1);
  }

  public BottomSheetPhotoWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // IDS.length + 1 is 18: slot 0 for the root and one slot per id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, IDS.length + 1, null, sViewsWithIds));
  }

  private BottomSheetPhotoWallBindingImpl(DataBindingComponent component, View root, Object[] b) {
    // Slots 1 to 17 fill the superclass parameters in order, and slot 0, the root, goes last as
    // the ConstraintLayout.
    super(component, root, 0, (AppCompatCheckedTextView) b[1], (AppCompatImageView) b[2], (AppCompatTextView) b[3],
        (AppCompatCheckedTextView) b[4], (AppCompatTextView) b[5], (LinearLayoutCompat) b[6], (AppCompatTextView) b[7],
        (View) b[8], (AppCompatTextView) b[9], (ExpandableLayout) b[10], (AppCompatCheckedTextView) b[11],
        (LinearLayoutCompat) b[12], (AppCompatCheckedTextView) b[13], (AppCompatTextView) b[14], (RecyclerView) b[15],
        (LinearLayoutCompat) b[16], (RecyclerView) b[17], (ConstraintLayout) b[0]);
    rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    mClickListener = clickListener;
    synchronized (this) { mDirtyFlags |= 1; }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) { mDirtyFlags = 1; }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) { return mDirtyFlags != 0; }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared before mClickListener is read. A listener set during this pass therefore
    // marks the binding dirty again and is applied on the next pass.
    synchronized (this) { mDirtyFlags = 0; }
    photoShotLayout.setOnClickListener(mClickListener);
    cameraCtv.setOnClickListener(mClickListener);
    fileCtv.setOnClickListener(mClickListener);
  }
}
