/*
 * Abstract data binding for the vip_fragment layout that holds seven views, typed as their
 * widgets, and one bindable click listener. The subclass stores the listener through
 * setClickListener and applies it during its rebind, while getClickListener just returns the
 * stored field. inflate creates the subclass through the default binding component.
 */
package com.melvovan.drararix.module.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melvovan.drararix.module.vip.R;

public abstract class VipFragmentBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout descLayout;
  @NonNull public final AppCompatTextView itemDescTv;
  @NonNull public final AppCompatTextView pointsDescTv;
  @NonNull public final AppCompatTextView promotionDescTv;
  @NonNull public final AppCompatImageView promotionIv;
  @NonNull public final AppCompatTextView vipDescTv;
  @NonNull public final RecyclerView vipRecycler;

  /**
   * Marked bindable so that layout expressions can observe it. It stays null until
   * setClickListener, or setVariable with the matching id, assigns a listener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected VipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout descLayout, AppCompatTextView itemDescTv, AppCompatTextView pointsDescTv,
      AppCompatTextView promotionDescTv, AppCompatImageView promotionIv, AppCompatTextView vipDescTv,
      RecyclerView vipRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descLayout = descLayout;
    this.itemDescTv = itemDescTv;
    this.pointsDescTv = pointsDescTv;
    this.promotionDescTv = promotionDescTv;
    this.promotionIv = promotionIv;
    this.vipDescTv = vipDescTv;
    this.vipRecycler = vipRecycler;
  }

  /**
   * The shown implementation stores the value in mClickListener, which getClickListener reads, and
   * schedules a rebind to apply it. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static VipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<VipFragmentBinding>inflateInternal(inflater, R.layout.vip_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
