/*
 * Gives the data binding runtime a mapper that creates no bindings itself. Both getDataBinder
 * overloads return null after an optional tag check, and collectDependencies supplies the base
 * adapters mapper as its single dependency. getLayoutId and convertBrIdToString read the two
 * nested static tables, so their answers change only if those tables change. As shown, layoutIds
 * and tagRequiredLayouts are empty and brNames holds just id 0.
 */
package com.dratalor.account.main;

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
    /**
     * Absent keys read as 0, so while this table is empty no layout requires a tag and neither
     * overload throws.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The short-circuit order guards views[0]: a null or empty array returns null, and only
        // the first view's tag is checked.
        if (views != null && views.length != 0 && tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
            Integer tmpIntgr = tmpVal;
            // A null tag, or any tag missing from layoutIds, gives 0.
            return tmpIntgr == null ? 0 : tmpIntgr;
        }
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String localVal = null;
        // Only id 0 resolves, to "_all"; any other id, say 7, gives null.
        String tmpVal = BrIdLookup.brNames.get(localId);
        if (tmpVal != null) {
            localVal = tmpVal;
        }

        return localVal;
    }

    public static final class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static final class BrIdLookup {
        public static final SparseArray<String> brNames = new SparseArray<>(1);

        static {
            brNames.put(0, "_all");
        }
    }
}
