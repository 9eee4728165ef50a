/*
 * Resolves this module's single data-binding layout: it maps the layout resource id to a local
 * code, checks the root view's tag, and builds an ActivityThirdLoginBindingImpl. For layouts it
 * does not own it returns null, and the mappers listed by collectDependencies are consulted for
 * those instead. Reverse lookups turn a layout tag into its resource id and a binding-variable id
 * into its name.
 */
package com.melvovan.drararix.module.logincn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.logincn.databinding.ActivityThirdLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for unknown keys, and 0 is used
   * below to mean the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYTHIRDLOGIN = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_login, LAYOUT_ACTIVITYTHIRDLOGIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTHIRDLOGIN: {
          // The tag written on the layout root must match exactly; any other tag raises
          // IllegalArgumentException rather than returning null.
          if ("layout/activity_third_login_0".equals(tag)) {
            return new ActivityThirdLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_third_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, the same no-match value that getDataBinder relies on.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "isQQInstalled");
      sKeys.put(3, "isWechatInstalled");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_third_login_0", R.layout.activity_third_login);
    }
  }
}
