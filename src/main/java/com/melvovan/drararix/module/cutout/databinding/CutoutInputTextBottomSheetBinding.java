/*
 * Gives typed access to the views of the cutout_input_text_bottom_sheet layout: a clipped root
 * panel, close and done icons, a text field, three alignment views, two recycler lists and a plain
 * view. One bindable click listener serves the clickable views. The inflate overloads create the
 * tree from that layout, and the bind overloads wrap one already inflated from it. Both go through
 * the Data Binding library, which supplies the concrete subclass. That subclass's setClickListener
 * puts the listener on the views at its next binding pass.
 */
package com.melvovan.drararix.module.cutout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout;
import com.melvovan.drararix.module.cutout.R;
import com.melvovan.drararix.module.cutout.view.CustomAlignmentView;
import com.melvovan.drararix.module.cutout.view.PlainEditText;

public abstract class CutoutInputTextBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CustomAlignmentView alignCenterView;

  @NonNull
  public final CustomAlignmentView alignEndView;

  @NonNull
  public final CustomAlignmentView alignStartView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RecyclerView colorRecycler;

  @NonNull
  public final AppCompatImageView doneIv;

  @NonNull
  public final ClipTopLinearLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat styleLayout;

  @NonNull
  public final PlainEditText textEdit;

  @NonNull
  public final RecyclerView textStyleRecycler;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final View verticalLine;

  /**
   * Shared by the three alignment views and both icons, so one handler has to tell them apart, for
   * instance by view ID. It is read back through getClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Views come in already found and cast by the subclass, each in the parameter slot of the same
   * name.
   */
  public CutoutInputTextBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomAlignmentView alignCenterView, CustomAlignmentView alignEndView,
      CustomAlignmentView alignStartView, AppCompatImageView closeIv, RecyclerView colorRecycler,
      AppCompatImageView doneIv, ClipTopLinearLayout rootLayout, LinearLayoutCompat styleLayout,
      PlainEditText textEdit, RecyclerView textStyleRecycler, LinearLayout topLayout,
      View verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alignCenterView = alignCenterView;
    this.alignEndView = alignEndView;
    this.alignStartView = alignStartView;
    this.closeIv = closeIv;
    this.colorRecycler = colorRecycler;
    this.doneIv = doneIv;
    this.rootLayout = rootLayout;
    this.styleLayout = styleLayout;
    this.textEdit = textEdit;
    this.textStyleRecycler = textStyleRecycler;
    this.topLayout = topLayout;
    this.verticalLine = verticalLine;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Takes effect on the views only when bindings next run; a null listener clears their click
   * handlers at that pass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static CutoutInputTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CutoutInputTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout parameters be read against it; attachToRoot also
    // adds the root to that parent at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CutoutInputTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CutoutInputTextBottomSheetBinding>inflateInternal(inflater, R.layout.cutout_input_text_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CutoutInputTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<CutoutInputTextBottomSheetBinding>inflateInternal(inflater, R.layout.cutout_input_text_bottom_sheet, null, false, component);
  }

  public static CutoutInputTextBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CutoutInputTextBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CutoutInputTextBottomSheetBinding)bind(component, view, R.layout.cutout_input_text_bottom_sheet);
  }
}
