/*
 * Declares the views of the save-image bottom sheet layout and one bindable click listener as the
 * shared type for that layout's binding. The static bind and inflate methods all reach the
 * library's bind or inflateInternal with the layout cutout_bottom_sheet_save_image_new. The short
 * overloads fill in DataBindingUtil's default component. The concrete subclass hands the views to
 * the constructor and implements setClickListener, which stores the listener in mClickListener and
 * applies it to the clickable views on the next rebind.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.base.view.GradientMenuView;
import com.melvovan.drararix.module.cutout.R$layout;
import com.melvovan.drararix.module.cutout.view.SaveLoadingView;
import com.melvovan.drararix.module.cutout.view.SavedPreviewImageView;

public abstract class CutoutBottomSheetSaveImageNewBinding extends ViewDataBinding {
   @Bindable
   protected View.OnClickListener mClickListener;
   @NonNull
   public final ConstraintLayout actionLayout;
   @NonNull
   public final AppCompatImageView closeIv;
   @NonNull
   public final LinearLayoutCompat contentLayout;
   @NonNull
   public final GradientMenuView cutoutMenuView;
   @NonNull
   public final AppCompatTextView cutoutTv;
   @NonNull
   public final GradientMenuView enhanceMenuView;
   @NonNull
   public final LinearLayoutCompat functionLayout;
   @NonNull
   public final AppCompatImageView homeIv;
   @NonNull
   public final LinearLayoutCompat imageNameLayout;
   @NonNull
   public final AppCompatTextView imageNameTv;
   @NonNull
   public final AppCompatTextView moreFuncTv;
   @NonNull
   public final AppCompatTextView pointsTv;
   @NonNull
   public final SavedPreviewImageView previewImage;
   @NonNull
   public final AppCompatTextView processAgainTv;
   @NonNull
   public final SaveLoadingView processAgainView;
   @NonNull
   public final GradientMenuView resizeMenuView;
   @NonNull
   public final GradientMenuView retouchMenuView;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView saveFileTv;
   @NonNull
   public final LinearLayoutCompat saveGalleryLayout;
   @NonNull
   public final SaveLoadingView saveGalleryView;
   @NonNull
   public final MaterialButton saveHDButton;
   @NonNull
   public final AppCompatImageView settingIv;
   @NonNull
   public final SaveLoadingView shareMoreView;

   /**
    * Stores each view handed over by the subclass, which casts them from the array mapBindings
    * filled; _localFieldCount is the number of observable fields the base class tracks, 0 in the
    * subclass shown.
    */
   public CutoutBottomSheetSaveImageNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionLayout, AppCompatImageView closeIv, LinearLayoutCompat contentLayout, GradientMenuView cutoutMenuView, AppCompatTextView cutoutTv, GradientMenuView enhanceMenuView, LinearLayoutCompat functionLayout, AppCompatImageView homeIv, LinearLayoutCompat imageNameLayout, AppCompatTextView imageNameTv, AppCompatTextView moreFuncTv, AppCompatTextView pointsTv, SavedPreviewImageView previewImage, AppCompatTextView processAgainTv, SaveLoadingView processAgainView, GradientMenuView resizeMenuView, GradientMenuView retouchMenuView, ConstraintLayout rootView, AppCompatTextView saveFileTv, LinearLayoutCompat saveGalleryLayout, SaveLoadingView saveGalleryView, MaterialButton saveHDButton, AppCompatImageView settingIv, SaveLoadingView shareMoreView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.actionLayout = actionLayout;
      this.closeIv = closeIv;
      this.contentLayout = contentLayout;
      this.cutoutMenuView = cutoutMenuView;
      this.cutoutTv = cutoutTv;
      this.enhanceMenuView = enhanceMenuView;
      this.functionLayout = functionLayout;
      this.homeIv = homeIv;
      this.imageNameLayout = imageNameLayout;
      this.imageNameTv = imageNameTv;
      this.moreFuncTv = moreFuncTv;
      this.pointsTv = pointsTv;
      this.previewImage = previewImage;
      this.processAgainTv = processAgainTv;
      this.processAgainView = processAgainView;
      this.resizeMenuView = resizeMenuView;
      this.retouchMenuView = retouchMenuView;
      this.rootView = rootView;
      this.saveFileTv = saveFileTv;
      this.saveGalleryLayout = saveGalleryLayout;
      this.saveGalleryView = saveGalleryView;
      this.saveHDButton = saveHDButton;
      this.settingIv = settingIv;
      this.shareMoreView = shareMoreView;
   }

   @Nullable
   public View.OnClickListener getClickListener() {
      return this.mClickListener;
   }

   /**
    * Implementations store the listener and request a rebind; passing null removes the listener
    * from the views when that rebind runs, since setOnClickListener(null) clears it.
    */
   public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

   /**
    * Wraps an already inflated view, which must carry this layout's binding tags because the
    * library finds the binding through them; the result is then cast to this type.
    */
   public static CutoutBottomSheetSaveImageNewBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CutoutBottomSheetSaveImageNewBinding bind(@NonNull View view, @Nullable Object component) {
      return (CutoutBottomSheetSaveImageNewBinding)bind(component, view, R$layout.cutout_bottom_sheet_save_image_new);
   }

   @NonNull
   public static CutoutBottomSheetSaveImageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static CutoutBottomSheetSaveImageNewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static CutoutBottomSheetSaveImageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // This overload and the one below are the only calls into the library, and every other
      // inflate ends at one of them, so a change of layout id must be made in both.
      return (CutoutBottomSheetSaveImageNewBinding)inflateInternal(inflater, R$layout.cutout_bottom_sheet_save_image_new, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static CutoutBottomSheetSaveImageNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (CutoutBottomSheetSaveImageNewBinding)inflateInternal(inflater, R$layout.cutout_bottom_sheet_save_image_new, (ViewGroup)null, false, component);
   }
}
