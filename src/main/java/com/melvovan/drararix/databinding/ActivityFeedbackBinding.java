/*
 * Holds the views of a feedback form and one bindable click listener. The views are a back image,
 * a submit button, content and email editors, a RecyclerView and the root LinearLayoutCompat. The
 * constructor stores them as final fields after the base class takes the binding component, root
 * and local field count. A subclass implements setClickListener to push the listener onto the
 * views.
 */
package com.melvovan.drararix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnemex.baselib.view.StatusView;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  public static final int RESERVED;

  static {
    RESERVED = 0;
  }

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatEditText contentEdit;

  @NonNull
  public final AppCompatEditText emailEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * statusBar, titleLayout and titleTv are accepted but not stored, so this type exposes no field
   * for them. The subclass still passes them in these positions, so reordering the parameters
   * would shift every view cast after them.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, MaterialButton submitButton, AppCompatEditText contentEdit,
      AppCompatEditText emailEdit, RecyclerView recyclerView, LinearLayoutCompat rootLayout,
      StatusView statusBar, ConstraintLayout titleLayout, AppCompatTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.emailEdit = emailEdit;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
