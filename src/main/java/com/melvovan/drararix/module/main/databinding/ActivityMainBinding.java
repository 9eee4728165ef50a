/*
 * Holds typed references to every view in the main activity layout and two bindable values: a
 * nullable load-success flag and a shared click listener. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main. The bind overloads attach to a view
 * that has already been inflated. The constructor stores each view once, and rootLayout is an
 * alias of rootView. The two setters are abstract, so a concrete subclass decides how a new value
 * reaches the views; the getters only return the stored field.
 */
package com.melvovan.drararix.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.melvovan.drararix.lib.common.view.StatusView;
import com.melvovan.drararix.module.main.R;
import com.melvovan.drararix.module.main.view.HomeMenuView;
import com.melvovan.drararix.module.main.view.ObservableScrollView;

/**
 * Every view field is final and set only in the constructor, so the same view objects are used for
 * the whole life of a binding instance.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout IDPhotoLayout;

  @NonNull
  public final AppCompatTextView IDPhotoTv;

  @NonNull
  public final ConstraintLayout lorroVexLayout;

  @NonNull
  public final AppCompatTextView batchEditTv;

  @NonNull
  public final HomeMenuView batchMenuView;

  @NonNull
  public final AppCompatImageView bgIv;

  @NonNull
  public final LinearLayoutCompat choosePhotoLayout;

  @NonNull
  public final AppCompatImageView closeOnlineTv;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout enhanceLayout;

  @NonNull
  public final HomeMenuView enhanceMenuView;

  @NonNull
  public final AppCompatTextView enhanceTv;

  @NonNull
  public final AppCompatImageView enhanceVipIcon;

  @NonNull
  public final AppCompatImageView helpIv;

  @NonNull
  public final HomeMenuView idPhotoMenuView;

  @NonNull
  public final AppCompatImageView idPhotoVipIcon;

  @NonNull
  public final MaterialButton ideaBtn;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ConstraintLayout menuLayout1;

  @NonNull
  public final ConstraintLayout onlineLayout;

  @NonNull
  public final LinearLayoutCompat onlineTalkLayout;

  @NonNull
  public final AppCompatTextView photoTv;

  @NonNull
  public final AppCompatImageView proIv;

  @NonNull
  public final ConstraintLayout retouchLayout;

  @NonNull
  public final HomeMenuView retouchMenuView;

  @NonNull
  public final AppCompatTextView retouchTv;

  @NonNull
  public final AppCompatImageView retouchVipIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final AppCompatImageView settingIv;

  @NonNull
  public final LinearLayoutCompat shimmerLayout;

  @NonNull
  public final FrameLayout snackFrame;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView templateRecycler;

  @NonNull
  public final AppCompatImageView vipIcon;

  /**
   * These three checked tabs are declared in one statement and are filled, in this order, from the
   * matching constructor parameters.
   */
  public final AppCompatCheckedTextView createTab, aiToolsTab, productStudioTab;

  public final ViewPager2 viewPager;

  public final View line, topLayout;

  public final AppCompatImageView mineIv;

  /**
   * This field is not a constructor parameter; the constructor assigns it the same object as
   * rootView.
   */
  public final ConstraintLayout rootLayout;

  /**
   * This is a boxed Boolean, so it has three states: true, false or null. getLoadSuccess returns
   * whichever state is stored, without any conversion.
   */
  @Bindable
  public Boolean mLoadSuccess;

  /**
   * Only this field is read by getClickListener; it changes only through the subclass's
   * setClickListener.
   */
  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Many parameters share a type; for example, eleven are AppCompatImageView. Swapping two of them
   * still compiles but binds the wrong view, so callers must keep this exact order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout IDPhotoLayout, AppCompatTextView IDPhotoTv,
      ConstraintLayout lorroVexLayout, AppCompatTextView batchEditTv,
      HomeMenuView batchMenuView, AppCompatImageView bgIv, LinearLayoutCompat choosePhotoLayout,
      AppCompatImageView closeOnlineTv, FrameLayout content, ConstraintLayout contentLayout,
      ConstraintLayout enhanceLayout, HomeMenuView enhanceMenuView, AppCompatTextView enhanceTv,
      AppCompatImageView enhanceVipIcon, AppCompatImageView helpIv, HomeMenuView idPhotoMenuView,
      AppCompatImageView idPhotoVipIcon, MaterialButton ideaBtn, AppCompatImageView logoImage,
      ConstraintLayout menuLayout1, ConstraintLayout onlineLayout,
      LinearLayoutCompat onlineTalkLayout, AppCompatTextView photoTv, AppCompatImageView proIv,
      ConstraintLayout retouchLayout, HomeMenuView retouchMenuView, AppCompatTextView retouchTv,
      AppCompatImageView retouchVipIcon, ConstraintLayout rootView, ObservableScrollView scrollView,
      AppCompatImageView settingIv, LinearLayoutCompat shimmerLayout, FrameLayout snackFrame,
      StatusView statusView, SwipeRefreshLayout swipeLayout, RecyclerView templateRecycler,
      AppCompatImageView vipIcon, AppCompatCheckedTextView createTab,
      AppCompatCheckedTextView aiToolsTab, AppCompatCheckedTextView productStudioTab,
      ViewPager2 viewPager, View line, View topLayout, AppCompatImageView mineIv) {
    // This call must come first, as Java requires. It hands the binding component, the root view
    // and the local field count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.IDPhotoLayout = IDPhotoLayout;
    this.IDPhotoTv = IDPhotoTv;
    this.lorroVexLayout = lorroVexLayout;
    this.batchEditTv = batchEditTv;
    this.batchMenuView = batchMenuView;
    this.bgIv = bgIv;
    this.choosePhotoLayout = choosePhotoLayout;
    this.closeOnlineTv = closeOnlineTv;
    this.content = content;
    this.contentLayout = contentLayout;
    this.enhanceLayout = enhanceLayout;
    this.enhanceMenuView = enhanceMenuView;
    this.enhanceTv = enhanceTv;
    this.enhanceVipIcon = enhanceVipIcon;
    this.helpIv = helpIv;
    this.idPhotoMenuView = idPhotoMenuView;
    this.idPhotoVipIcon = idPhotoVipIcon;
    this.ideaBtn = ideaBtn;
    this.logoImage = logoImage;
    this.menuLayout1 = menuLayout1;
    this.onlineLayout = onlineLayout;
    this.onlineTalkLayout = onlineTalkLayout;
    this.photoTv = photoTv;
    this.proIv = proIv;
    this.retouchLayout = retouchLayout;
    this.retouchMenuView = retouchMenuView;
    this.retouchTv = retouchTv;
    this.retouchVipIcon = retouchVipIcon;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.settingIv = settingIv;
    this.shimmerLayout = shimmerLayout;
    this.snackFrame = snackFrame;
    this.statusView = statusView;
    this.swipeLayout = swipeLayout;
    this.templateRecycler = templateRecycler;
    this.vipIcon = vipIcon;
    this.createTab = createTab;
    this.aiToolsTab = aiToolsTab;
    this.productStudioTab = productStudioTab;
    this.viewPager = viewPager;
    this.line = line;
    this.topLayout = topLayout;
    this.mineIv = mineIv;
    // Both rootLayout and rootView now name the same ConstraintLayout, so a change made through
    // either name affects the same view.
    this.rootLayout = rootView;
  }

  /**
   * This method is abstract, so the effect of a new value, including null, depends entirely on the
   * concrete subclass.
   */
  public abstract void setLoadSuccess(@Nullable Boolean loadSuccess);

  @Nullable
  public Boolean getLoadSuccess() {
    return mLoadSuccess;
  }

  /**
   * This setter is also left to the subclass; the value may be null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * This overload fills in DataBindingUtil's default component and passes through to the
   * deprecated four-argument overload below.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload uses no parent; it goes through the two-argument overload with the default
   * component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument version below. Both use
   * R.layout.activity_main, so a binding is always built for that one layout.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot set to false, LayoutInflater ignores the root element's
    // layout_ attributes until the caller adds the view to a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_main; it supplies the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view must come from, and the cast
    // narrows the returned binding to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
