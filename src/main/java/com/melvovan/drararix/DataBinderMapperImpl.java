/*
 * Serves as the data binding mapper at the application level. collectDependencies returns one
 * mapper per module so the framework can consult each of them, while this mapper's own lookup
 * tables are empty as declared. As a result, getLayoutId returns 0 for every tag, and both
 * getDataBinder overloads return null. convertBrIdToString maps the three binding variable IDs
 * defined here to their names.
 */
package com.melvovan.drararix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dratalor.account.main.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.module.cutout.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.module.login.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.module.main.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.module.vip.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // An ID not in the table returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the branch runs only for layouts listed
    // in the table. With the table empty, that never happens and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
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

  /**
   * Maps global layout IDs to local ones; it is declared empty with capacity 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // IDs 0 to 2 are the binding variable IDs that convertBrIdToString translates; any other ID
      // yields null.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryData");
      sKeys.put(2, "clickListener");
    }
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
