/*
 * Concrete binding for activity_main1. It resolves the views once, keeps a dirty-bit mask guarded
 * by the object's lock, and on each rebind applies the single click listener to seven views.
 * setClickListener and invalidateAll only mark bits and request a rebind. executeBindings later
 * takes and clears the mask and does the work, so several changes made before a frame cost one
 * pass. No observable fields are watched, so setClickListener and invalidateAll are the only
 * things that mark the binding dirty.
 */
package com.melvovan.drararix.module.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.R$id;

public class ActivityMain1BindingImpl extends ActivityMain1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings has only the id map below to resolve.
    sIncludes = null;
    // Maps view ids to slots 8 to 20 of the bindings array. Slots 0 to 7 hold the root and the
    // seven views that receive the listener, and these have no id entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R$id.viewPager, 8);
    sViewsWithIds.put(R$id.statusView, 9);
    sViewsWithIds.put(R$id.logoImage, 10);
    sViewsWithIds.put(R$id.snackFrame, 11);
    sViewsWithIds.put(R$id.titleTv, 12);
    sViewsWithIds.put(R$id.navLayout, 13);
    sViewsWithIds.put(R$id.homeTv, 14);
    sViewsWithIds.put(R$id.homeIv, 15);
    sViewsWithIds.put(R$id.creativeTv, 16);
    sViewsWithIds.put(R$id.creativeNewIv, 17);
    sViewsWithIds.put(R$id.creativeIv, 18);
    sViewsWithIds.put(R$id.mineTv, 19);
    sViewsWithIds.put(R$id.mineIv, 20);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityMain1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the slot count: 8 for the root and the listener views plus 13 id-mapped views. The
    // filled array then goes to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityMain1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, so onFieldChange never sees a registered field. The casts follow the
    // superclass parameter order, not slot order; for example, closeQuestionnaireIv is slot 4 but
    // the first view argument.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[11]
        , (com.melvovan.drararix.lib.common.view.StatusView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        );
    // After mapping, the tags on the root and the seven listener views are reset to null, so later
    // getTag calls on them return null.
    this.closeQuestionnaireIv.setTag(null);
    this.creativeNav.setTag(null);
    this.helpIv.setTag(null);
    this.homeNav.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mineNav.setTag(null);
    this.proIv.setTag(null);
    this.questionnaireLayout.setTag(null);
    // Links the root view to this binding so the binding can be found from that view later.
    setRootTag(root);
    // Runs last because a rebind reads the view fields and mClickListener, which must already be
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit. The assignment replaces the mask rather than adding to it,
        // which also drops the all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the property id that setClickListener passes to notifyPropertyChanged. Any other id
    // returns false so the caller knows this layout has no such variable. A value that is not a
    // listener fails with ClassCastException.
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
    // The field is written before the bit is set, so a rebind triggered by that bit reads the new
    // listener.
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is registered, so every path returns false and no field
    // change causes a rebind.
    switch (localFieldId) {
        case 0 :
        return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock means a setClickListener that arrives during
      // this pass sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // 0x3 covers the listener bit 0x1 and the full-rebind bit 0x2. After only setClickListener the
    // mask is 0x1, and 0x1 & 0x3 = 1, so the listener is applied. A null listener is applied the
    // same way and removes the views' listeners.
    if ((dirtyFlags & 0x3L) != 0) {

      this.closeQuestionnaireIv.setOnClickListener(clickListener);
      this.creativeNav.setOnClickListener(clickListener);
      this.helpIv.setOnClickListener(clickListener);
      this.homeNav.setOnClickListener(clickListener);
      this.mineNav.setOnClickListener(clickListener);
      this.proIv.setOnClickListener(clickListener);
      this.questionnaireLayout.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
    flag mapping end*/
}
