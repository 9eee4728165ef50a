/*
 * Data-binding mapper for this module. It turns a layout id and an inflated view into the matching
 * binding, translates tags and variable ids into names, and lists the library mappers the
 * framework should search as well. Only activity_third_login is registered, under local index 1.
 */
package com.melvovan.logincn;

import androidx.databinding.DataBinderMapper;

import unnamed.LayoutRes2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray returns 0 for a missing key. Layouts from other modules therefore map to 0
     * and fall through to a null result.
     */
    public static final android.util.SparseIntArray layoutKeys = new android.util.SparseIntArray(1);

    static {
        layoutKeys.put(LayoutRes2.activity_third_login, 1);
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelnemex.baselib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrNameLookup.sKeys.get(localId);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        int localizedLayoutId = layoutKeys.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag on the inflated root identifies the layout, so a view inflated without a tag
            // cannot be matched.
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Only the exact tag recorded for this layout is accepted. Any other tag
                    // throws instead of binding to mismatched views.
                    if ("layout/activity_third_login_0".equals(tag)) {
                        return new com.melvovan.logincn.databinding.ActivityThirdLoginBindingImpl(bindingComponent, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_third_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // No layouts are registered for the array form, so after the tag check this overload
        // returns null even for a known layout.
        int localizedLayoutId = layoutKeys.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Does the reverse of the tag check: maps a root tag string to its layout resource id, or
        // to 0 when the tag is unknown.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_third_login_0", LayoutRes2.activity_third_login);
        }
    }

    public static class BrNameLookup {
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

        static {
            // Holds variable names keyed by local index; convertBrIdToString returns null for any
            // other id.
            sKeys.put(0, "_all");
            sKeys.put(1, "clickListener");
            sKeys.put(2, "isQQInstalled");
            sKeys.put(3, "isWechatInstalled");
        }
    }
}
