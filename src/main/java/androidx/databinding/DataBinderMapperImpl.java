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

    /** Layouts whose binding class the modules' mappers name otherwise than the rule does. */
    private static final java.util.Map<String, String> ALIASES = new java.util.HashMap<>();

    static {
        ALIASES.put("bottom_sheet_photo_repair_guide", "BottomSheetNorneRenGuide");
        ALIASES.put("dialog_ai_edit_guide", "DialogTorteTroGuide");
        ALIASES.put("dialog_ai_watermark_tips", "DialogNorlaNexTips");
        ALIASES.put("item_photo_repair_guide", "ItemNorneRenGuide");
        ALIASES.put("layout_ai_designer_promotion", "LayoutBrabeToPromotion");
        ALIASES.put("cutout_image_beauty_fragment", "CutoutElleRexFragment");
        ALIASES.put("cutout_item_ai_background", "CutoutItemTaltaLix");
        ALIASES.put("cutout_item_ai_background_display", "CutoutItemTaltaLixDisplay");
        ALIASES.put("cutout_item_ai_background_display_item", "CutoutItemTaltaLixDisplayItem");
        ALIASES.put("cutout_item_ai_background_scenes", "CutoutItemTaltaLixScenes");
        ALIASES.put("cutout_item_ai_edit_image_ratio", "CutoutItemTorteTroImageRatio");
        ALIASES.put("cutout_item_ai_edit_model", "CutoutItemTorteTroModel");
        ALIASES.put("cutout_item_ai_edit_primary_prompt", "CutoutItemTorteTroPrimaryPrompt");
        ALIASES.put("cutout_item_ai_edit_secondary_prompt", "CutoutItemTorteTroSecondaryPrompt");
        ALIASES.put("cutout_item_ai_swap_face_history", "CutoutItemAiRaldeRaHistory");
        ALIASES.put("cutout_item_ai_swap_face_template", "CutoutItemAiRaldeRaTemplate");
        ALIASES.put("cutout_item_swap_face_guide", "CutoutItemRaldeRaGuide");
        ALIASES.put("cutout_activity_swap_face_history", "CutoutActivityRaldeRaHistory");
        ALIASES.put("cutout_activity_swap_face_preview", "CutoutActivityRaldeRaPreview");
        ALIASES.put("cutout_layout_ai_background_image_save", "CutoutLayoutTaltaLixImageSave");
        ALIASES.put("cutout_layout_ai_background_prompt", "CutoutLayoutTaltaLixPrompt");
        ALIASES.put("cutout_layout_menu_ai_edit_input_prompt", "CutoutLayoutMenuTorteTroInputPrompt");
        ALIASES.put("cutout_size_fragment", "CalneMexFragment");
        ALIASES.put("cutout_size_item", "CalneMexItem");
        ALIASES.put("cutout_batch_resize_item", "CutoutPritaRenItem");
        ALIASES.put("bottom_sheet_ai_designer_input", "BottomSheetBrabeToInput");
        ALIASES.put("dialog_ai_swap_face_guide", "DialogAiRaldeRaGuide");
        ALIASES.put("dialog_photo_repair_guide", "DialogNorneRenGuide");
        ALIASES.put("fragment_ai_designer", "FragmentBrabeTo");
        ALIASES.put("fragment_guide_video", "FragmentSolnoNor");
        ALIASES.put("item_ai_designer_add_image", "ItemBrabeToAddImage");
        ALIASES.put("item_ai_designer_guide", "ItemBrabeToGuide");
        ALIASES.put("item_ai_designer_list", "ItemBrabeToList");
        ALIASES.put("item_ai_designer_reference_image", "ItemBrabeToReferenceImage");
        ALIASES.put("item_ai_designer_result_display", "ItemBrabeToResultDisplay");
        ALIASES.put("item_ai_designer_tips", "ItemBrabeToTips");
        ALIASES.put("layout_ai_designer", "LayoutBrabeTo");
        ALIASES.put("dialog_ai_background", "DialogTaltaLix");
        ALIASES.put("cutout_activity_video_watermark_remove", "CutoutActivityRalteRexRemove");
        ALIASES.put("cutout_activity_ai_background_generator", "CutoutActivityTaltaLixGenerator");
        ALIASES.put("cutout_activity_photo_repair", "CutoutActivityNorneRen");
    }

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
        String layout = root.getResources().getResourceEntryName(layoutId);
        String name = ALIASES.get(layout);
        if (name == null) {
            StringBuilder camel = new StringBuilder();
            for (String part : layout.split("_")) {
                if (!part.isEmpty()) camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            name = camel.toString();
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
