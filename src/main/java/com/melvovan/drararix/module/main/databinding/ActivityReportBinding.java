/*
 * Declares the report screen's back icon, list and report button, and binds no variables. inflate
 * builds the activity_report layout detached from any parent, using DataBindingUtil's default
 * component. The constructor stores the three views the subclass passes in.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.module.main.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton reportBtn;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backIv, RecyclerView recycler, MaterialButton reportBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.recycler = recycler;
    this.reportBtn = reportBtn;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must place binding.getRoot() itself, for example as an
    // activity's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, DataBindingUtil.getDefaultComponent());
  }
}
