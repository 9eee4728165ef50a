/*
 * Resolves the nine layouts of this module to their generated binding classes during data binding
 * setup. Lookups by global layout id pass through layoutIds to a local case number, and the root
 * view's tag must then equal the expected "layout/<name>_0" string. getLayoutId runs the reverse
 * direction from tag to layout id, and convertBrIdToString serves names from InnerBrLookup.
 * collectDependencies lists three other mappers so their layouts can be resolved alongside these.
 */
package com.melvovan.drararix.module.photo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.photo.databinding.ActivityMediaPreviewBindingImpl;
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBindingImpl;
import com.melvovan.drararix.module.photo.databinding.DialogTaltaLixBindingImpl;
import com.melvovan.drararix.module.photo.databinding.ItemCameraBindingImpl;
import com.melvovan.drararix.module.photo.databinding.ItemPhotoCategoryBindingImpl;
import com.melvovan.drararix.module.photo.databinding.ItemPhotoFooterBindingImpl;
import com.melvovan.drararix.module.photo.databinding.ItemPhotoShotBindingImpl;
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallBindingImpl;
import com.melvovan.drararix.module.photo.databinding.ItemPhotoWallPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local case number 1 to 9; SparseIntArray.get returns 0 for a
     * missing key, so 0 marks a layout outside this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.activity_media_preview, 1);
        layoutIds.put(R.layout.bottom_sheet_photo_wall, 2);
        layoutIds.put(R.layout.dialog_ai_background, 3);
        layoutIds.put(R.layout.item_camera, 4);
        layoutIds.put(R.layout.item_photo_category, 5);
        layoutIds.put(R.layout.item_photo_footer, 6);
        layoutIds.put(R.layout.item_photo_shot, 7);
        layoutIds.put(R.layout.item_photo_wall, 8);
        layoutIds.put(R.layout.item_photo_wall_preview, 9);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list on every call, holding the base adapters mapper and the mappers of the
        // lib.base and lib.common modules.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
        arrayList.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns the name for BR ids 0 and 1 and null for any other id.
        String tmpVal = InnerBrLookup .sKeys .get(localId);
        return tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_camera gives 4, so case 4 requires the tag
        // "layout/item_camera_0"; a layout from another module gives 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A tagged root is required before any case is chosen, so an untagged view fails
                // here rather than with the mismatch message.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the _0 tag is accepted for each layout; any other tag value reaches the
                    // IllegalArgumentException below.
                    if("layout/activity_media_preview_0".equals(tag)) {
                        return new ActivityMediaPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for activity_media_preview is invalid. Received: "));
                }
                case  2: {
                    if("layout/bottom_sheet_photo_wall_0".equals(tag)) {
                        return new BottomSheetPhotoWallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for bottom_sheet_photo_wall is invalid. Received: "));
                }
                case  3: {
                    if("layout/dialog_ai_background_0".equals(tag)) {
                        // dialog_ai_background is bound by DialogTaltaLixBindingImpl, the one case
                        // whose class name differs from its layout name.
                        return new DialogTaltaLixBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for dialog_ai_background is invalid. Received: "));
                }
                case  4: {
                    if("layout/item_camera_0".equals(tag)) {
                        return new ItemCameraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for item_camera is invalid. Received: "));
                }
                case  5: {
                    if("layout/item_photo_category_0".equals(tag)) {
                        return new ItemPhotoCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for item_photo_category is invalid. Received: "));
                }
                case  6: {
                    if("layout/item_photo_footer_0".equals(tag)) {
                        return new ItemPhotoFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for item_photo_footer is invalid. Received: "));
                }
                case  7: {
                    if("layout/item_photo_shot_0".equals(tag)) {
                        return new ItemPhotoShotBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for item_photo_shot is invalid. Received: "));
                }
                case  8: {
                    if("layout/item_photo_wall_0".equals(tag)) {
                        return new ItemPhotoWallBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for item_photo_wall is invalid. Received: "));
                }
                case  9: {
                    if("layout/item_photo_wall_preview_0".equals(tag)) {
                        return new ItemPhotoWallPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for item_photo_wall_preview is invalid. Received: "));
                }
            }
        }
        // Null means this mapper does not own the layout, leaving it to others.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and for a known layout a missing tag throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through the multi-root lookup ends in null, so none of these nine layouts is
        // bound from several root views here.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
        // Unboxes the stored layout id, or gives 0 when the tag is not one of the nine keys.
        return tmpVal == null ? 0 : tmpVal;
    }

    public static final class LayoutIdMap {
        /**
         * Keys are the same "layout/<name>_0" strings that getDataBinder compares against, so the
         * two directions stay consistent.
         */
        public static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(9);
        static {
            layoutIdByTag.put("layout/activity_media_preview_0", R.layout.activity_media_preview);
            layoutIdByTag.put("layout/bottom_sheet_photo_wall_0", R.layout.bottom_sheet_photo_wall);
            layoutIdByTag.put("layout/dialog_ai_background_0", R.layout.dialog_ai_background);
            layoutIdByTag.put("layout/item_camera_0", R.layout.item_camera);
            layoutIdByTag.put("layout/item_photo_category_0", R.layout.item_photo_category);
            layoutIdByTag.put("layout/item_photo_footer_0", R.layout.item_photo_footer);
            layoutIdByTag.put("layout/item_photo_shot_0", R.layout.item_photo_shot);
            layoutIdByTag.put("layout/item_photo_wall_0", R.layout.item_photo_wall);
            layoutIdByTag.put("layout/item_photo_wall_preview_0", R.layout.item_photo_wall_preview);
        }
    }
    public static final class InnerBrLookup {
        /**
         * Index 0 is the "_all" entry and index 1 is "clickListener", the only variable name these
         * layouts register.
         */
        public static final SparseArray<String> sKeys = new SparseArray<>(2);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "clickListener");
        }
    }
}
