package androidx.databinding;

import android.view.View;

/**
 * The app-level merged mapper that DataBindingUtil instantiates (generated into every data binding app). The modules'
 * generated mappers name layouts that res/ does not hold, so this one maps each layout of res/ to its binding class by
 * the generator's rule: layout/foo_bar is bound by FooBarBindingImpl in the databinding package of its module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] PACKAGES = {
        "com.melvovan.drararix.module.main", "com.melvovan.drararix.module.cutout", "com.melvovan.drararix.module.vip",
        "com.melvovan.drararix.module.login", "com.melvovan.drararix.module.logincn", "com.melvovan.drararix.module.photo",
        "com.melvovan.drararix.lib.base", "com.melvovan.logincn", "com.pelnemex.baselib", "com.melvovan.drararix"};

    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return create(component, View.class, view, view, layoutId);
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return create(component, View[].class, views, views[0], layoutId);
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int localId) {
                return null;
            }
        });
    }

    private static ViewDataBinding create(DataBindingComponent component, Class<?> type, Object views, View root, int layoutId) {
        StringBuilder name = new StringBuilder();
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : PACKAGES) {
            try {
                Class<?> binding = Class.forName(pkg + ".databinding." + name + "BindingImpl");
                return (ViewDataBinding) binding.getConstructor(DataBindingComponent.class, type).newInstance(component, views);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // not this module's layout
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }
}
