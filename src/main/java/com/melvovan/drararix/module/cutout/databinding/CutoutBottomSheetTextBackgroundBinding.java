/*
 * Declares the three views of the text background bottom sheet, a RecyclerView, an image view and
 * a text view, as the shared type for that layout's binding. The bind and inflate overloads pass
 * the layout cutout_bottom_sheet_text_background to the library, and the short ones supply
 * DataBindingUtil's default component. The concrete subclass fills the fields from the mapped view
 * array.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutBottomSheetTextBackgroundBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView colorRecycler;
   @NonNull
   public final AppCompatImageView confirmIv;
   @NonNull
   public final AppCompatTextView titleTv;

   /**
    * Receives the views already cast by the subclass; the base class tracks _localFieldCount
    * observable fields, and 0 is passed here.
    */
   public CutoutBottomSheetTextBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView colorRecycler, AppCompatImageView confirmIv, AppCompatTextView titleTv) {
      super(_bindingComponent, _root, _localFieldCount);
      this.colorRecycler = colorRecycler;
      this.confirmIv = confirmIv;
      this.titleTv = titleTv;
   }

   public static CutoutBottomSheetTextBackgroundBinding bind(@NonNull View view) {
      // Requires a view inflated from this layout, because the library finds the binding through
      // the view's tags; the result is cast to this type.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CutoutBottomSheetTextBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
      return (CutoutBottomSheetTextBackgroundBinding)bind(component, view, R.layout.cutout_bottom_sheet_text_background);
   }

   @NonNull
   public static CutoutBottomSheetTextBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static CutoutBottomSheetTextBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static CutoutBottomSheetTextBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (CutoutBottomSheetTextBackgroundBinding)inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_background, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static CutoutBottomSheetTextBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // A null parent with attachToRoot false returns a detached root, whose layout parameters
      // come from the container it is later added to.
      return (CutoutBottomSheetTextBackgroundBinding)inflateInternal(inflater, R.layout.cutout_bottom_sheet_text_background, (ViewGroup)null, false, component);
   }
}
