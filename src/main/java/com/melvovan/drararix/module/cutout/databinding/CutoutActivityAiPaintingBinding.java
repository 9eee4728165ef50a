/*
 * Declares the view fields of the AI painting screen, including the prompt editor, text counter
 * and the style and ratio lists, plus the factories that inflate or bind
 * cutout_activity_ai_painting into this type. The constructor sets every field once, in
 * declaration order. The click listener lives in a bindable field: setClickListener is left
 * abstract, and getClickListener returns whatever was stored. All factories end in the library's
 * inflateInternal or bind with the same layout id.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.AIProcessButton;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.cutout.R;

public abstract class CutoutActivityAiPaintingBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, so it can be read directly for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView clearIv;

  @NonNull
  public final AIProcessButton createBtn;

  @NonNull
  public final ConstraintLayout editLayout;

  @NonNull
  public final AppCompatTextView historyTv;

  @NonNull
  public final AppCompatTextView premiumTv;

  /**
   * Exposed directly so screen code can read or watch the prompt text; no binding expression
   * touches it here.
   */
  @NonNull
  public final AppCompatEditText promptEdit;

  @NonNull
  public final RecyclerView ratioRecycler;

  @NonNull
  public final AppCompatTextView ratioText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusView statusBar;

  /**
   * The style and ratio lists are plain RecyclerViews; adapters and layout managers must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView styleRecycler;

  @NonNull
  public final AppCompatTextView styleText;

  @NonNull
  public final AppCompatTextView textCountTv;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView viewExampleTv;

  /**
   * Stays null until setClickListener runs. The bindable mark lets a change be announced under its
   * property id.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Arguments are in the same order as the field assignments below. _localFieldCount tells the
   * parent how many observable fields to track.
   */
  public CutoutActivityAiPaintingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backIv, ConstraintLayout bottomLayout,
      AppCompatImageView clearIv, AIProcessButton createBtn, ConstraintLayout editLayout,
      AppCompatTextView historyTv, AppCompatTextView premiumTv, AppCompatEditText promptEdit,
      RecyclerView ratioRecycler, AppCompatTextView ratioText, ConstraintLayout rootView,
      StatusView statusBar, RecyclerView styleRecycler, AppCompatTextView styleText,
      AppCompatTextView textCountTv, ConstraintLayout titleLayout, AppCompatTextView viewExampleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.bottomLayout = bottomLayout;
    this.clearIv = clearIv;
    this.createBtn = createBtn;
    this.editLayout = editLayout;
    this.historyTv = historyTv;
    this.premiumTv = premiumTv;
    this.promptEdit = promptEdit;
    this.ratioRecycler = ratioRecycler;
    this.ratioText = ratioText;
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.styleRecycler = styleRecycler;
    this.styleText = styleText;
    this.textCountTv = textCountTv;
    this.titleLayout = titleLayout;
    this.viewExampleTv = viewExampleTv;
  }

  /**
   * Left to the concrete class, which decides which views receive the listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CutoutActivityAiPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutActivityAiPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CutoutActivityAiPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit-component overloads end here or below, both naming the same painting layout.
    return ViewDataBinding.<CutoutActivityAiPaintingBinding>inflateInternal(inflater, R.layout.cutout_activity_ai_painting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CutoutActivityAiPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CutoutActivityAiPaintingBinding>inflateInternal(inflater, R.layout.cutout_activity_ai_painting, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, using the default component.
   */
  public static CutoutActivityAiPaintingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutActivityAiPaintingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from cutout_activity_ai_painting, because the
    // binding class is chosen by that layout id.
    return (CutoutActivityAiPaintingBinding)bind(component, view, R.layout.cutout_activity_ai_painting);
  }
}
