/*
 * Turns Android layout resource ids into data-binding objects for the cutout module's 157 layouts,
 * and checks each root view's tag before it builds one. The static layoutIndexById table turns a
 * layout id into a dense index from 1 to 157. getDataBinder splits that index into blocks of 50:
 * it hands 1–50 to createLayoutBinding and handles 51–157 in its own switches. Every case compares
 * the view tag with "layout/<name>_0" and then constructs one ...BindingImpl. getLayoutId goes the
 * other way, from tag to layout id, through LayoutTags, and convertBrIdToString reads names from
 * BrIdNames. The indices, case labels and tag literals must stay in step across all these tables
 * and switches.
 */
package com.melvovan.drararix.module.cutout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixListBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTorteTroBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceResultBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiExtenderBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiPaintingResultBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiswapFaceBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiswapFaceGuideBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBackgroundPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchEnhanceBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifyPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifySizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityClearMaterialBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEnhancePreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityIdphotoSizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityImageWhiteningBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityModifyImageSizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPaintResultListBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPhotoEnhancePreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenGeneratingBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRaldeRaHistoryBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRaldeRaPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityRalteRexRemoveBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustFragment1BindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutAdjustShadowFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutAiRemoveViewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchApplyDialogBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchEditPopBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchEnhanceItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchPreviewActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchQuitDialogBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutPritaRenItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBgColorPickerFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTaltaLixConfigBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetAiPaintingConsumeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetColorPickerBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetIdphotoSizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetImageSettingBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetRetouchImageEditBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageNew1BindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageNewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextBackgroundBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOpacityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOutlineBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextShadowBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextStyleBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutChangeBackgroundFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutCheckMenuItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutColorFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutColorItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutColorPickBottomSheetBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutCropFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutCropViewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutCustomSizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutCutoutScaleFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogChangeEnhanceModelBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogPointsConsumeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutDialogViolationTipsBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceAiEraserLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceLoadingDialogBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceRewriteLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentTextMenuBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentWatermarkMaterialBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutFragmentWatermarkSettingBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutGlsurfaceviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutIdPhotoProcessingViewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoBeautyFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoColorFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoMenuFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutElleRexFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageLightenFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageLoadingViewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageRetouchActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutImageTranslationActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutInputColorValueBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutInputColorValueBottomSheetBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutInputCustomSizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutInputTextBottomSheetBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutInputTextLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixDisplayBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixDisplayItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTaltaLixScenesBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroImageRatioBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroModelBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroPrimaryPromptBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroSecondaryPromptBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiHistoryImagePreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiImageHistoryBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiPaintingRatioBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiPaintingStyleBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiRetouchBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiRaldeRaHistoryBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiRaldeRaTemplateBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemAiTemplateBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemBackgroundPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCommonFilterBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemCropBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemIdphotoSizeBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemLayersBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemLutPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemManualCutoutMenuBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemPaintResultBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemPaintResultPreviewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemRetouchImageEditBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemRaldeRaGuideBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextBackgroundColorBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextColorBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextStyleBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemWatermarkMaterialBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutItemWatermarkMaterialListBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutTaltaLixImageSaveBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutTaltaLixPromptBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutChangeEnhanceModelBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageLightonBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutManualCutoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMenuTorteTroInputPromptBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMoveShadowBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewChangeEnhanceModelBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewManualCutoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoColorizedBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoEnhanceBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutVideoExportLoadingViewBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutLoadingLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutMenuItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutModifySizeFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutNewLoadingLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceErrorLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceLoadingLayoutBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutRemoveWatermarkFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutRetouchPopBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutRotateFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutSaveDialogBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CalneMexFragmentBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CalneMexItemBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutTestActivityBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutTouchImageTipsPopBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutVideoConvertFailedDialogBindingImpl;
import com.melvovan.drararix.module.cutout.databinding.CutoutWatermarkConfigFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper with lookups built on three static tables: layoutIndexById (layout id
 * to index), LayoutTags.layoutIdsByTag (tag to layout id) and BrIdNames.idToName (binding id to
 * name). The class declares no instance fields, so every instance reads the same tables and
 * behaves the same way. Each method either reads a table or constructs a new binding for a
 * caller-supplied view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds one entry per layout. The key is the generated R.layout id and the value is an index
     * from 1 to 157; the array is sized for the 157 puts below. No entry stores 0, because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value of 0 or
     * less as a layout this module does not know.
     */
    public static final SparseIntArray layoutIndexById = new SparseIntArray(157);

    static {
        // Indices start at 1 so a real entry can never be mistaken for the 0 that a failed lookup
        // returns. Each number must equal a case label in createLayoutBinding or getDataBinder. If
        // this table is renumbered and the switches are not, a view is sent to another layout's
        // case, whose tag comparison then fails with IllegalArgumentException.
        layoutIndexById.put(R.layout.cutout_activity, 1);
        // The numbering follows the layout names in alphabetical order, which is why
        // cutout_activity_ai_background_generator gets 2, right after cutout_activity. Adding a
        // layout in the middle of that order shifts every later index by one, and each shifted
        // number then has to move to the matching case label and block as well.
        layoutIndexById.put(R.layout.cutout_activity_ai_background_generator, 2);
        layoutIndexById.put(R.layout.cutout_activity_ai_background_list, 3);
        layoutIndexById.put(R.layout.cutout_activity_ai_edit, 4);
        layoutIndexById.put(R.layout.cutout_activity_ai_enhance, 5);
        layoutIndexById.put(R.layout.cutout_activity_ai_enhance_result, 6);
        layoutIndexById.put(R.layout.cutout_activity_ai_extender, 7);
        layoutIndexById.put(R.layout.cutout_activity_ai_painting, 8);
        layoutIndexById.put(R.layout.cutout_activity_ai_painting_result, 9);
        layoutIndexById.put(R.layout.cutout_activity_aiswap_face, 10);
        layoutIndexById.put(R.layout.cutout_activity_aiswap_face_guide, 11);
        layoutIndexById.put(R.layout.cutout_activity_background_preview, 12);
        layoutIndexById.put(R.layout.cutout_activity_batch_enhance, 13);
        layoutIndexById.put(R.layout.cutout_activity_batch_modify_preview, 14);
        layoutIndexById.put(R.layout.cutout_activity_batch_modify_size, 15);
        layoutIndexById.put(R.layout.cutout_activity_clear_material, 16);
        layoutIndexById.put(R.layout.cutout_activity_edit_idphoto, 17);
        layoutIndexById.put(R.layout.cutout_activity_enhance_preview, 18);
        layoutIndexById.put(R.layout.cutout_activity_idphoto_size, 19);
        layoutIndexById.put(R.layout.cutout_activity_image_whitening, 20);
        layoutIndexById.put(R.layout.cutout_activity_modify_image_size, 21);
        layoutIndexById.put(R.layout.cutout_activity_paint_result_list, 22);
        layoutIndexById.put(R.layout.cutout_activity_photo_enhance_preview, 23);
        // cutout_activity_photo_repair (24) and cutout_activity_photo_repair_generating (25) are
        // built as CutoutActivityNorneRenBindingImpl and
        // CutoutActivityNorneRenGeneratingBindingImpl, so a search by layout name alone will not
        // find their binding classes.
        layoutIndexById.put(R.layout.cutout_activity_photo_repair, 24);
        layoutIndexById.put(R.layout.cutout_activity_photo_repair_generating, 25);
        layoutIndexById.put(R.layout.cutout_activity_preview, 26);
        // The swap-face history (27) and preview (28) layouts are built as
        // CutoutActivityRaldeRaHistoryBindingImpl and CutoutActivityRaldeRaPreviewBindingImpl, the
        // classes a change to those layouts' bindings has to look at.
        layoutIndexById.put(R.layout.cutout_activity_swap_face_history, 27);
        layoutIndexById.put(R.layout.cutout_activity_swap_face_preview, 28);
        // cutout_activity_video_watermark_remove, index 29, is built as
        // CutoutActivityRalteRexRemoveBindingImpl in createLayoutBinding.
        layoutIndexById.put(R.layout.cutout_activity_video_watermark_remove, 29);
        layoutIndexById.put(R.layout.cutout_adjust_fragment, 30);
        // cutout_adjust_fragment1 takes 31, after cutout_adjust_fragment at 30, because the
        // shorter name sorts first. Case 30 builds CutoutAdjustFragmentBindingImpl and case 31
        // builds CutoutAdjustFragment1BindingImpl, so swapping these two numbers would route each
        // layout to the other's tag check.
        layoutIndexById.put(R.layout.cutout_adjust_fragment1, 31);
        layoutIndexById.put(R.layout.cutout_adjust_shadow_fragment, 32);
        layoutIndexById.put(R.layout.cutout_ai_remove_view, 33);
        layoutIndexById.put(R.layout.cutout_album_fragment, 34);
        layoutIndexById.put(R.layout.cutout_batch_activity, 35);
        layoutIndexById.put(R.layout.cutout_batch_apply_dialog, 36);
        layoutIndexById.put(R.layout.cutout_batch_edit_pop, 37);
        layoutIndexById.put(R.layout.cutout_batch_enhance_item, 38);
        layoutIndexById.put(R.layout.cutout_batch_item, 39);
        layoutIndexById.put(R.layout.cutout_batch_preview_activity, 40);
        layoutIndexById.put(R.layout.cutout_batch_quit_dialog, 41);
        // cutout_batch_resize_item, index 42, is built as CutoutPritaRenItemBindingImpl rather
        // than a class named after the layout.
        layoutIndexById.put(R.layout.cutout_batch_resize_item, 42);
        layoutIndexById.put(R.layout.cutout_bg_color_item, 43);
        layoutIndexById.put(R.layout.cutout_bg_color_picker_fragment, 44);
        // cutout_bottom_sheet_ai_background_config, index 45, is built as
        // CutoutBottomSheetTaltaLixConfigBindingImpl. The TaltaLix binding classes also serve the
        // other ai_background layouts, at indices 2, 3, 95–98, 127 and 128.
        layoutIndexById.put(R.layout.cutout_bottom_sheet_ai_background_config, 45);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_ai_painting_consume, 46);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_color_picker, 47);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_idphoto_size, 48);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_image_setting, 49);
        // Index 50 is the last one createLayoutBinding handles. getDataBinder computes (50 - 1) /
        // 50 = 0 for it, which selects the static method, whose switch ends at case 50.
        layoutIndexById.put(R.layout.cutout_bottom_sheet_retouch_image_edit, 50);
        // Index 51 starts the second block, since (51 - 1) / 50 = 1. From here up to 100 the cases
        // live inside getDataBinder's own switch rather than in createLayoutBinding.
        layoutIndexById.put(R.layout.cutout_bottom_sheet_save_image, 51);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_save_image_new, 52);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_save_image_new1, 53);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_text_background, 54);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_text_opacity, 55);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_text_outline, 56);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_text_shadow, 57);
        layoutIndexById.put(R.layout.cutout_bottom_sheet_text_style, 58);
        layoutIndexById.put(R.layout.cutout_change_background_fragment, 59);
        layoutIndexById.put(R.layout.cutout_check_menu_item, 60);
        layoutIndexById.put(R.layout.cutout_color_fragment, 61);
        layoutIndexById.put(R.layout.cutout_color_item, 62);
        layoutIndexById.put(R.layout.cutout_color_pick_bottom_sheet, 63);
        layoutIndexById.put(R.layout.cutout_crop_fragment, 64);
        layoutIndexById.put(R.layout.cutout_crop_view, 65);
        layoutIndexById.put(R.layout.cutout_custom_size, 66);
        layoutIndexById.put(R.layout.cutout_cutout_scale_fragment, 67);
        layoutIndexById.put(R.layout.cutout_dialog_change_enhance_model, 68);
        layoutIndexById.put(R.layout.cutout_dialog_points_consume, 69);
        layoutIndexById.put(R.layout.cutout_dialog_violation_tips, 70);
        layoutIndexById.put(R.layout.cutout_enhance_ai_eraser_layout, 71);
        layoutIndexById.put(R.layout.cutout_enhance_filter, 72);
        layoutIndexById.put(R.layout.cutout_enhance_image_adjust, 73);
        layoutIndexById.put(R.layout.cutout_enhance_loading_dialog, 74);
        layoutIndexById.put(R.layout.cutout_enhance_rewrite_layout, 75);
        layoutIndexById.put(R.layout.cutout_fragment_text_menu, 76);
        layoutIndexById.put(R.layout.cutout_fragment_watermark_material, 77);
        layoutIndexById.put(R.layout.cutout_fragment_watermark_setting, 78);
        layoutIndexById.put(R.layout.cutout_glsurfaceview, 79);
        // cutout_id_photo_processing_view (80) comes before the cutout_idphoto_* layouts (81–83)
        // because '_' sorts before 'p' in the character order used for this numbering.
        layoutIndexById.put(R.layout.cutout_id_photo_processing_view, 80);
        layoutIndexById.put(R.layout.cutout_idphoto_beauty_fragment, 81);
        layoutIndexById.put(R.layout.cutout_idphoto_color_fragment, 82);
        layoutIndexById.put(R.layout.cutout_idphoto_menu_fragment, 83);
        // cutout_image_beauty_fragment, index 84, is built as CutoutElleRexFragmentBindingImpl in
        // block 1 of getDataBinder.
        layoutIndexById.put(R.layout.cutout_image_beauty_fragment, 84);
        layoutIndexById.put(R.layout.cutout_image_filter, 85);
        layoutIndexById.put(R.layout.cutout_image_lighten_fragment, 86);
        layoutIndexById.put(R.layout.cutout_image_loading_view, 87);
        layoutIndexById.put(R.layout.cutout_image_retouch_activity, 88);
        layoutIndexById.put(R.layout.cutout_image_translation_activity, 89);
        layoutIndexById.put(R.layout.cutout_input_color_value, 90);
        layoutIndexById.put(R.layout.cutout_input_color_value_bottom_sheet, 91);
        layoutIndexById.put(R.layout.cutout_input_custom_size, 92);
        layoutIndexById.put(R.layout.cutout_input_text_bottom_sheet, 93);
        layoutIndexById.put(R.layout.cutout_input_text_layout, 94);
        // The four cutout_item_ai_background* layouts, 95 to 98, are built as
        // CutoutItemTaltaLix*BindingImpl classes. All four fall in block 1, because (98 - 1) / 50
        // = 1.
        layoutIndexById.put(R.layout.cutout_item_ai_background, 95);
        layoutIndexById.put(R.layout.cutout_item_ai_background_display, 96);
        layoutIndexById.put(R.layout.cutout_item_ai_background_display_item, 97);
        layoutIndexById.put(R.layout.cutout_item_ai_background_scenes, 98);
        // The cutout_item_ai_edit* layouts, 99 to 102, straddle a block boundary. 99 and 100 give
        // block 1 and are handled in the first switch of getDataBinder; 101 and 102 give block 2
        // and are handled in the next switch. All four are built as CutoutItemTorteTro*BindingImpl
        // classes.
        layoutIndexById.put(R.layout.cutout_item_ai_edit_image_ratio, 99);
        layoutIndexById.put(R.layout.cutout_item_ai_edit_model, 100);
        // Index 101 opens the third block: (101 - 1) / 50 = 2.
        layoutIndexById.put(R.layout.cutout_item_ai_edit_primary_prompt, 101);
        layoutIndexById.put(R.layout.cutout_item_ai_edit_secondary_prompt, 102);
        layoutIndexById.put(R.layout.cutout_item_ai_history_image_preview, 103);
        layoutIndexById.put(R.layout.cutout_item_ai_image_history, 104);
        layoutIndexById.put(R.layout.cutout_item_ai_painting_ratio, 105);
        layoutIndexById.put(R.layout.cutout_item_ai_painting_style, 106);
        layoutIndexById.put(R.layout.cutout_item_ai_retouch, 107);
        // The swap-face item layouts, 108 and 109, map to CutoutItemAiRaldeRaHistoryBindingImpl
        // and CutoutItemAiRaldeRaTemplateBindingImpl. cutout_item_swap_face_guide at 121 maps to
        // CutoutItemRaldeRaGuideBindingImpl.
        layoutIndexById.put(R.layout.cutout_item_ai_swap_face_history, 108);
        layoutIndexById.put(R.layout.cutout_item_ai_swap_face_template, 109);
        layoutIndexById.put(R.layout.cutout_item_ai_template, 110);
        layoutIndexById.put(R.layout.cutout_item_background_preview, 111);
        layoutIndexById.put(R.layout.cutout_item_common_filter, 112);
        layoutIndexById.put(R.layout.cutout_item_crop, 113);
        layoutIndexById.put(R.layout.cutout_item_idphoto_size, 114);
        layoutIndexById.put(R.layout.cutout_item_layers, 115);
        layoutIndexById.put(R.layout.cutout_item_lut_preview, 116);
        layoutIndexById.put(R.layout.cutout_item_manual_cutout_menu, 117);
        layoutIndexById.put(R.layout.cutout_item_paint_result, 118);
        layoutIndexById.put(R.layout.cutout_item_paint_result_preview, 119);
        layoutIndexById.put(R.layout.cutout_item_retouch_image_edit, 120);
        layoutIndexById.put(R.layout.cutout_item_swap_face_guide, 121);
        layoutIndexById.put(R.layout.cutout_item_text_background_color, 122);
        layoutIndexById.put(R.layout.cutout_item_text_color, 123);
        layoutIndexById.put(R.layout.cutout_item_text_style, 124);
        layoutIndexById.put(R.layout.cutout_item_watermark_material, 125);
        layoutIndexById.put(R.layout.cutout_item_watermark_material_list, 126);
        // Indices 127 and 128 are built as CutoutLayoutTaltaLixImageSaveBindingImpl and
        // CutoutLayoutTaltaLixPromptBindingImpl, and 134 (line below) as
        // CutoutLayoutMenuTorteTroInputPromptBindingImpl.
        layoutIndexById.put(R.layout.cutout_layout_ai_background_image_save, 127);
        layoutIndexById.put(R.layout.cutout_layout_ai_background_prompt, 128);
        layoutIndexById.put(R.layout.cutout_layout_change_enhance_model, 129);
        layoutIndexById.put(R.layout.cutout_layout_enhance_beauty, 130);
        layoutIndexById.put(R.layout.cutout_layout_image_lighton, 131);
        layoutIndexById.put(R.layout.cutout_layout_image_retouch, 132);
        layoutIndexById.put(R.layout.cutout_layout_manual_cutout, 133);
        layoutIndexById.put(R.layout.cutout_layout_menu_ai_edit_input_prompt, 134);
        layoutIndexById.put(R.layout.cutout_layout_move_shadow, 135);
        layoutIndexById.put(R.layout.cutout_layout_new_change_enhance_model, 136);
        layoutIndexById.put(R.layout.cutout_layout_new_manual_cutout, 137);
        layoutIndexById.put(R.layout.cutout_layout_photo_colorized, 138);
        layoutIndexById.put(R.layout.cutout_layout_photo_enhance, 139);
        layoutIndexById.put(R.layout.cutout_layout_video_export_loading_view, 140);
        layoutIndexById.put(R.layout.cutout_loading_layout, 141);
        layoutIndexById.put(R.layout.cutout_menu_item, 142);
        layoutIndexById.put(R.layout.cutout_modify_size_fragment, 143);
        layoutIndexById.put(R.layout.cutout_new_loading_layout, 144);
        layoutIndexById.put(R.layout.cutout_photo_enhance_activity, 145);
        layoutIndexById.put(R.layout.cutout_photo_enhance_error_layout, 146);
        layoutIndexById.put(R.layout.cutout_photo_enhance_loading_layout, 147);
        layoutIndexById.put(R.layout.cutout_remove_watermark_fragment, 148);
        layoutIndexById.put(R.layout.cutout_retouch_pop, 149);
        // Index 150 is the last of the third block: (150 - 1) / 50 = 2, because integer division
        // drops the fraction 0.98.
        layoutIndexById.put(R.layout.cutout_rotate_fragment, 150);
        // Index 151 starts the fourth block, (151 - 1) / 50 = 3, which holds only the seven
        // indices 151 to 157.
        layoutIndexById.put(R.layout.cutout_save_dialog, 151);
        // cutout_size_fragment (152) and cutout_size_item (153) are built as
        // CalneMexFragmentBindingImpl and CalneMexItemBindingImpl.
        layoutIndexById.put(R.layout.cutout_size_fragment, 152);
        layoutIndexById.put(R.layout.cutout_size_item, 153);
        layoutIndexById.put(R.layout.cutout_test_activity, 154);
        layoutIndexById.put(R.layout.cutout_touch_image_tips_pop, 155);
        layoutIndexById.put(R.layout.cutout_video_convert_failed_dialog, 156);
        // 157 is the highest index. It matches the 157 entries in both this table and
        // LayoutTags.layoutIdsByTag. A new layout needs three things: a put here, a key in
        // LayoutTags, and a case in the switch for its block.
        layoutIndexById.put(R.layout.cutout_watermark_config_fragment, 157);
    }

    /**
     * Builds the binding for an index in the first block, 1 to 50, after checking that obj, the
     * root view's tag, names the same layout. i is the dense index from layoutIndexById, not a
     * layout resource id, so a caller has to translate the id first. getDataBinder does that
     * translation and calls here only when (i - 1) / 50 is 0. The method is public and static, so
     * it can also be called without a mapper instance.
     */
    public static ViewDataBinding createLayoutBinding(DataBindingComponent dataBindingComponent,
                                                      View view, int i, Object obj) {
        // Each case follows one pattern: compare the tag string, throw if it differs, and
        // otherwise construct the matching ...BindingImpl with the component and the root view.
        // The string literal is the receiver of equals, so a null or non-String obj just fails the
        // comparison and reaches the throw instead of causing a NullPointerException.
        switch (i) {
            case 1:
                // Example: a view inflated from cutout_activity carries the tag
                // "layout/cutout_activity_0". That equals this literal, so the throw is skipped
                // and a CutoutActivityBindingImpl comes back. Any other tag stops here.
                if (!"layout/cutout_activity_0".equals(obj)) {
                    // The literal passed along with the received tag names the layout whose check
                    // failed, cutout_activity, so the failure can be traced to this case.
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity is invalid. Received: "));
                }
                // The new binding gets the DataBindingComponent and the root view. The mapper
                // keeps no reference to it, so the caller owns the only one.
                return new CutoutActivityBindingImpl(dataBindingComponent, view);
            case 2:
                if (!"layout/cutout_activity_ai_background_generator_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_background_generator is invalid. Received: "));
                }
                // Index 2, cutout_activity_ai_background_generator, is built as
                // CutoutActivityTaltaLixGeneratorBindingImpl.
                return new CutoutActivityTaltaLixGeneratorBindingImpl(dataBindingComponent, view);
            case 3:
                if (!"layout/cutout_activity_ai_background_list_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_background_list is invalid. Received: "));
                }
                // Index 3, cutout_activity_ai_background_list, is built as
                // CutoutActivityTaltaLixListBindingImpl.
                return new CutoutActivityTaltaLixListBindingImpl(dataBindingComponent, view);
            case 4:
                if (!"layout/cutout_activity_ai_edit_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_edit is invalid. Received: "));
                }
                // Index 4, cutout_activity_ai_edit, is built as CutoutActivityTorteTroBindingImpl.
                // The TorteTro classes also serve the cutout_item_ai_edit_* layouts and
                // cutout_layout_menu_ai_edit_input_prompt further on.
                return new CutoutActivityTorteTroBindingImpl(dataBindingComponent, view);
            case 5:
                if (!"layout/cutout_activity_ai_enhance_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_enhance is invalid. Received: "));
                }
                return new CutoutActivityAiEnhanceBindingImpl(dataBindingComponent, view);
            case 6:
                if (!"layout/cutout_activity_ai_enhance_result_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_enhance_result is invalid. Received: "));
                }
                return new CutoutActivityAiEnhanceResultBindingImpl(dataBindingComponent, view);
            case 7:
                if (!"layout/cutout_activity_ai_extender_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_extender is invalid. Received: "));
                }
                return new CutoutActivityAiExtenderBindingImpl(dataBindingComponent, view);
            case 8:
                if (!"layout/cutout_activity_ai_painting_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_painting is invalid. Received: "));
                }
                return new CutoutActivityAiPaintingBindingImpl(dataBindingComponent, view);
            case 9:
                if (!"layout/cutout_activity_ai_painting_result_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_ai_painting_result is invalid. Received: "));
                }
                return new CutoutActivityAiPaintingResultBindingImpl(dataBindingComponent, view);
            case 10:
                if (!"layout/cutout_activity_aiswap_face_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_aiswap_face is invalid. Received: "));
                }
                return new CutoutActivityAiswapFaceBindingImpl(dataBindingComponent, view);
            case 11:
                if (!"layout/cutout_activity_aiswap_face_guide_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_aiswap_face_guide is invalid. Received: "));
                }
                return new CutoutActivityAiswapFaceGuideBindingImpl(dataBindingComponent, view);
            case 12:
                if (!"layout/cutout_activity_background_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_background_preview is invalid. Received: "));
                }
                return new CutoutActivityBackgroundPreviewBindingImpl(dataBindingComponent, view);
            case 13:
                if (!"layout/cutout_activity_batch_enhance_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_batch_enhance is invalid. Received: "));
                }
                return new CutoutActivityBatchEnhanceBindingImpl(dataBindingComponent, view);
            case 14:
                if (!"layout/cutout_activity_batch_modify_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_batch_modify_preview is invalid. Received: "));
                }
                return new CutoutActivityBatchModifyPreviewBindingImpl(dataBindingComponent, view);
            case 15:
                if (!"layout/cutout_activity_batch_modify_size_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_batch_modify_size is invalid. Received: "));
                }
                return new CutoutActivityBatchModifySizeBindingImpl(dataBindingComponent, view);
            case 16:
                if (!"layout/cutout_activity_clear_material_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_clear_material is invalid. Received: "));
                }
                return new CutoutActivityClearMaterialBindingImpl(dataBindingComponent, view);
            case 17:
                if (!"layout/cutout_activity_edit_idphoto_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_edit_idphoto is invalid. Received: "));
                }
                return new CutoutActivityEditIdphotoBindingImpl(dataBindingComponent, view);
            case 18:
                if (!"layout/cutout_activity_enhance_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_enhance_preview is invalid. Received: "));
                }
                return new CutoutActivityEnhancePreviewBindingImpl(dataBindingComponent, view);
            case 19:
                if (!"layout/cutout_activity_idphoto_size_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_idphoto_size is invalid. Received: "));
                }
                return new CutoutActivityIdphotoSizeBindingImpl(dataBindingComponent, view);
            case 20:
                if (!"layout/cutout_activity_image_whitening_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_image_whitening is invalid. Received: "));
                }
                return new CutoutActivityImageWhiteningBindingImpl(dataBindingComponent, view);
            case 21:
                if (!"layout/cutout_activity_modify_image_size_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_modify_image_size is invalid. Received: "));
                }
                return new CutoutActivityModifyImageSizeBindingImpl(dataBindingComponent, view);
            case 22:
                if (!"layout/cutout_activity_paint_result_list_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_paint_result_list is invalid. Received: "));
                }
                return new CutoutActivityPaintResultListBindingImpl(dataBindingComponent, view);
            case 23:
                if (!"layout/cutout_activity_photo_enhance_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_photo_enhance_preview is invalid. Received: "));
                }
                return new CutoutActivityPhotoEnhancePreviewBindingImpl(dataBindingComponent, view);
            case 24:
                if (!"layout/cutout_activity_photo_repair_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_photo_repair is invalid. Received: "));
                }
                // The tag cutout_activity_photo_repair leads to CutoutActivityNorneRenBindingImpl.
                // The generating variant in the next case uses
                // CutoutActivityNorneRenGeneratingBindingImpl.
                return new CutoutActivityNorneRenBindingImpl(dataBindingComponent, view);
            case 25:
                if (!"layout/cutout_activity_photo_repair_generating_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_photo_repair_generating is invalid. Received: "));
                }
                return new CutoutActivityNorneRenGeneratingBindingImpl(dataBindingComponent, view);
            case 26:
                if (!"layout/cutout_activity_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_preview is invalid. Received: "));
                }
                return new CutoutActivityPreviewBindingImpl(dataBindingComponent, view);
            case 27:
                if (!"layout/cutout_activity_swap_face_history_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_swap_face_history is invalid. Received: "));
                }
                // The swap-face history and preview tags, cases 27 and 28, build RaldeRa-named
                // activity bindings.
                return new CutoutActivityRaldeRaHistoryBindingImpl(dataBindingComponent, view);
            case 28:
                if (!"layout/cutout_activity_swap_face_preview_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_swap_face_preview is invalid. Received: "));
                }
                return new CutoutActivityRaldeRaPreviewBindingImpl(dataBindingComponent, view);
            case 29:
                if (!"layout/cutout_activity_video_watermark_remove_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_activity_video_watermark_remove is invalid. Received: "));
                }
                // The tag cutout_activity_video_watermark_remove builds
                // CutoutActivityRalteRexRemoveBindingImpl.
                return new CutoutActivityRalteRexRemoveBindingImpl(dataBindingComponent, view);
            case 30:
                if (!"layout/cutout_adjust_fragment_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_adjust_fragment is invalid. Received: "));
                }
                // Case 30 is the plain adjust fragment and case 31 the "1" variant. Their tags
                // differ only by the "1" before "_0", so a copy-paste slip between these two cases
                // would send one layout to the other's binding class.
                return new CutoutAdjustFragmentBindingImpl(dataBindingComponent, view);
            case 31:
                if (!"layout/cutout_adjust_fragment1_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_adjust_fragment1 is invalid. Received: "));
                }
                return new CutoutAdjustFragment1BindingImpl(dataBindingComponent, view);
            case 32:
                if (!"layout/cutout_adjust_shadow_fragment_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_adjust_shadow_fragment is invalid. Received: "));
                }
                return new CutoutAdjustShadowFragmentBindingImpl(dataBindingComponent, view);
            case 33:
                if (!"layout/cutout_ai_remove_view_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_ai_remove_view is invalid. Received: "));
                }
                return new CutoutAiRemoveViewBindingImpl(dataBindingComponent, view);
            case 34:
                if (!"layout/cutout_album_fragment_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_album_fragment is invalid. Received: "));
                }
                return new CutoutAlbumFragmentBindingImpl(dataBindingComponent, view);
            case 35:
                if (!"layout/cutout_batch_activity_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_activity is invalid. Received: "));
                }
                return new CutoutBatchActivityBindingImpl(dataBindingComponent, view);
            case 36:
                if (!"layout/cutout_batch_apply_dialog_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_apply_dialog is invalid. Received: "));
                }
                return new CutoutBatchApplyDialogBindingImpl(dataBindingComponent, view);
            case 37:
                if (!"layout/cutout_batch_edit_pop_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_edit_pop is invalid. Received: "));
                }
                return new CutoutBatchEditPopBindingImpl(dataBindingComponent, view);
            case 38:
                if (!"layout/cutout_batch_enhance_item_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_enhance_item is invalid. Received: "));
                }
                return new CutoutBatchEnhanceItemBindingImpl(dataBindingComponent, view);
            case 39:
                if (!"layout/cutout_batch_item_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_item is invalid. Received: "));
                }
                return new CutoutBatchItemBindingImpl(dataBindingComponent, view);
            case 40:
                if (!"layout/cutout_batch_preview_activity_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_preview_activity is invalid. Received: "));
                }
                return new CutoutBatchPreviewActivityBindingImpl(dataBindingComponent, view);
            case 41:
                if (!"layout/cutout_batch_quit_dialog_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_quit_dialog is invalid. Received: "));
                }
                return new CutoutBatchQuitDialogBindingImpl(dataBindingComponent, view);
            case 42:
                if (!"layout/cutout_batch_resize_item_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_batch_resize_item is invalid. Received: "));
                }
                // The tag cutout_batch_resize_item, index 42, builds
                // CutoutPritaRenItemBindingImpl.
                return new CutoutPritaRenItemBindingImpl(dataBindingComponent, view);
            case 43:
                if (!"layout/cutout_bg_color_item_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bg_color_item is invalid. Received: "));
                }
                return new CutoutBgColorItemBindingImpl(dataBindingComponent, view);
            case 44:
                if (!"layout/cutout_bg_color_picker_fragment_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bg_color_picker_fragment is invalid. Received: "));
                }
                return new CutoutBgColorPickerFragmentBindingImpl(dataBindingComponent, view);
            case 45:
                if (!"layout/cutout_bottom_sheet_ai_background_config_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bottom_sheet_ai_background_config is invalid. Received: "));
                }
                // The tag cutout_bottom_sheet_ai_background_config builds
                // CutoutBottomSheetTaltaLixConfigBindingImpl.
                return new CutoutBottomSheetTaltaLixConfigBindingImpl(dataBindingComponent, view);
            case 46:
                if (!"layout/cutout_bottom_sheet_ai_painting_consume_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bottom_sheet_ai_painting_consume is invalid. Received: "));
                }
                return new CutoutBottomSheetAiPaintingConsumeBindingImpl(dataBindingComponent, view);
            case 47:
                if (!"layout/cutout_bottom_sheet_color_picker_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bottom_sheet_color_picker is invalid. Received: "));
                }
                return new CutoutBottomSheetColorPickerBindingImpl(dataBindingComponent, view);
            case 48:
                if (!"layout/cutout_bottom_sheet_idphoto_size_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bottom_sheet_idphoto_size is invalid. Received: "));
                }
                return new CutoutBottomSheetIdphotoSizeBindingImpl(dataBindingComponent, view);
            case 49:
                if (!"layout/cutout_bottom_sheet_image_setting_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bottom_sheet_image_setting is invalid. Received: "));
                }
                return new CutoutBottomSheetImageSettingBindingImpl(dataBindingComponent, view);
            case 50:
                if (!"layout/cutout_bottom_sheet_retouch_image_edit_0".equals(obj)) {
                    throw new IllegalArgumentException(
                            androidx.activity.a_2.b(obj, "The tag for cutout_bottom_sheet_retouch_image_edit is invalid. Received: "));
                }
                // Index 50, cutout_bottom_sheet_retouch_image_edit, is the last layout this method
                // builds. cutout_bottom_sheet_save_image at 51 is checked inside getDataBinder
                // instead.
                return new CutoutBottomSheetRetouchImageEditBindingImpl(dataBindingComponent, view);
            // Any index without a case, such as 0 or 51 from a direct caller, returns null rather
            // than throwing. getDataBinder sends only indices whose block is 0, and each of 1 to
            // 50 has a case above.
            default:
                return null;
        }
    }

    /**
     * Returns the mappers of the libraries and modules this one builds on, so the data-binding
     * runtime can also resolve layouts and binding ids that this module's tables lack. A new list
     * and new mapper objects are created on every call. The initial capacity of 4 matches the four
     * add calls.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(4);
        // The androidx base-adapters mapper comes first, followed by three app mappers: lib.base,
        // lib.common and module.photo.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Each mapper shares this class's simple name, DataBinderMapperImpl, so they are written
        // fully qualified. Java forbids importing a type with the same simple name as a top-level
        // class declared in the same source file.
        arrayList.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
        arrayList.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
        arrayList.add(new com.melvovan.drararix.module.photo.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Translates a binding-variable id into its name by reading BrIdNames.idToName. Only ids 0 and
     * 1 are stored, giving "_all" and "clickListener". Any other id returns null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public final String convertBrIdToString(int i) {
        return BrIdNames.idToName.get(i);
    }

    /**
     * Entry point for a single root view. It turns the layout resource id i into an index,
     * requires the view to carry a tag, and picks the block that holds the index. Results: null
     * for a layout id this module does not know, RuntimeException for a known layout whose root
     * has no tag, IllegalArgumentException when the tag names another layout, and a new binding
     * otherwise. Example: R.layout.cutout_crop_view maps to 65, (65 - 1) / 50 = 1, and case 65
     * with tag "layout/cutout_crop_view_0" returns CutoutCropViewBindingImpl.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                               int i) {
        // SparseIntArray.get returns 0 for ids not in the table, such as a layout from another
        // module. Every stored value is at least 1, so i2 is 0 exactly when the id is not one of
        // these 157 layouts.
        int i2 = layoutIndexById.get(i);
        // Null means this mapper has no binding for the layout. The tag is not read at all for
        // such ids, so an untagged view from another module never raises the exception at the end.
        if (i2 <= 0) {
            return null;
        }
        // The tag is read once and reused by every comparison below. It is typed Object and
        // compared with String.equals, so a non-String tag fails every check.
        Object tag = view.getTag();
        // A null tag skips all the switches and reaches the RuntimeException at the end of the
        // method. The check runs only after the id lookup has succeeded.
        if (tag != null) {
            // Layouts are dispatched in blocks of 50 indices
            int i3 = (i2 - 1) / 50;
            // Block 0 (indices 1–50) is delegated to createLayoutBinding, passing the index rather
            // than the resource id, plus the tag already read. Example: index 50 gives (50 - 1) /
            // 50 = 0 and goes there, while index 51 gives 1 and stays in this method.
            if (i3 == 0) {
                return createLayoutBinding(dataBindingComponent, view, i2, tag);
            }
            // Block 1 covers 51–100. The divisor 50 and the case ranges in createLayoutBinding and
            // these switches must change together. A case placed in the wrong block is never
            // reached, and the method returns null for that layout.
            if (i3 == 1) {
                // Within each block the switch is on the index itself, not on its offset in the
                // block, so the case labels carry the same numbers that layoutIndexById stores.
                switch (i2) {
                    case 51:
                        // These cases test for a match and return first, then throw on the path
                        // that falls out of the if. The result is the same as in
                        // createLayoutBinding: a matching tag builds the binding, and any other
                        // tag raises IllegalArgumentException before the next case is considered.
                        if ("layout/cutout_bottom_sheet_save_image_0".equals(tag)) {
                            return new CutoutBottomSheetSaveImageBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_save_image is invalid. Received: "));
                    case 52:
                        if ("layout/cutout_bottom_sheet_save_image_new_0".equals(tag)) {
                            return new CutoutBottomSheetSaveImageNewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_save_image_new is invalid. Received: "));
                    case 53:
                        if ("layout/cutout_bottom_sheet_save_image_new1_0".equals(tag)) {
                            return new CutoutBottomSheetSaveImageNew1BindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_save_image_new1 is invalid. Received: "));
                    case 54:
                        if ("layout/cutout_bottom_sheet_text_background_0".equals(tag)) {
                            return new CutoutBottomSheetTextBackgroundBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_text_background is invalid. Received: "));
                    case 55:
                        if ("layout/cutout_bottom_sheet_text_opacity_0".equals(tag)) {
                            return new CutoutBottomSheetTextOpacityBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_text_opacity is invalid. Received: "));
                    case 56:
                        if ("layout/cutout_bottom_sheet_text_outline_0".equals(tag)) {
                            return new CutoutBottomSheetTextOutlineBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_text_outline is invalid. Received: "));
                    case 57:
                        if ("layout/cutout_bottom_sheet_text_shadow_0".equals(tag)) {
                            return new CutoutBottomSheetTextShadowBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_text_shadow is invalid. Received: "));
                    case 58:
                        if ("layout/cutout_bottom_sheet_text_style_0".equals(tag)) {
                            return new CutoutBottomSheetTextStyleBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_bottom_sheet_text_style is invalid. Received: "));
                    case 59:
                        if ("layout/cutout_change_background_fragment_0".equals(tag)) {
                            return new CutoutChangeBackgroundFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_change_background_fragment is invalid. Received: "));
                    case 60:
                        if ("layout/cutout_check_menu_item_0".equals(tag)) {
                            return new CutoutCheckMenuItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_check_menu_item is invalid. Received: "));
                    case 61:
                        if ("layout/cutout_color_fragment_0".equals(tag)) {
                            return new CutoutColorFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_color_fragment is invalid. Received: "));
                    case 62:
                        if ("layout/cutout_color_item_0".equals(tag)) {
                            return new CutoutColorItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_color_item is invalid. Received: "));
                    case 63:
                        if ("layout/cutout_color_pick_bottom_sheet_0".equals(tag)) {
                            return new CutoutColorPickBottomSheetBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_color_pick_bottom_sheet is invalid. Received: "));
                    case 64:
                        if ("layout/cutout_crop_fragment_0".equals(tag)) {
                            return new CutoutCropFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_crop_fragment is invalid. Received: "));
                    case 65:
                        if ("layout/cutout_crop_view_0".equals(tag)) {
                            return new CutoutCropViewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_crop_view is invalid. Received: "));
                    case 66:
                        if ("layout/cutout_custom_size_0".equals(tag)) {
                            return new CutoutCustomSizeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_custom_size is invalid. Received: "));
                    case 67:
                        if ("layout/cutout_cutout_scale_fragment_0".equals(tag)) {
                            return new CutoutCutoutScaleFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_cutout_scale_fragment is invalid. Received: "));
                    case 68:
                        if ("layout/cutout_dialog_change_enhance_model_0".equals(tag)) {
                            return new CutoutDialogChangeEnhanceModelBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_dialog_change_enhance_model is invalid. Received: "));
                    case 69:
                        if ("layout/cutout_dialog_points_consume_0".equals(tag)) {
                            return new CutoutDialogPointsConsumeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_dialog_points_consume is invalid. Received: "));
                    case 70:
                        if ("layout/cutout_dialog_violation_tips_0".equals(tag)) {
                            return new CutoutDialogViolationTipsBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_dialog_violation_tips is invalid. Received: "));
                    case 71:
                        if ("layout/cutout_enhance_ai_eraser_layout_0".equals(tag)) {
                            return new CutoutEnhanceAiEraserLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_enhance_ai_eraser_layout is invalid. Received: "));
                    case 72:
                        if ("layout/cutout_enhance_filter_0".equals(tag)) {
                            return new CutoutEnhanceFilterBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_enhance_filter is invalid. Received: "));
                    case 73:
                        if ("layout/cutout_enhance_image_adjust_0".equals(tag)) {
                            return new CutoutEnhanceImageAdjustBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_enhance_image_adjust is invalid. Received: "));
                    case 74:
                        if ("layout/cutout_enhance_loading_dialog_0".equals(tag)) {
                            return new CutoutEnhanceLoadingDialogBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_enhance_loading_dialog is invalid. Received: "));
                    case 75:
                        if ("layout/cutout_enhance_rewrite_layout_0".equals(tag)) {
                            return new CutoutEnhanceRewriteLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_enhance_rewrite_layout is invalid. Received: "));
                    case 76:
                        if ("layout/cutout_fragment_text_menu_0".equals(tag)) {
                            return new CutoutFragmentTextMenuBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_fragment_text_menu is invalid. Received: "));
                    case 77:
                        if ("layout/cutout_fragment_watermark_material_0".equals(tag)) {
                            return new CutoutFragmentWatermarkMaterialBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_fragment_watermark_material is invalid. Received: "));
                    case 78:
                        if ("layout/cutout_fragment_watermark_setting_0".equals(tag)) {
                            return new CutoutFragmentWatermarkSettingBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_fragment_watermark_setting is invalid. Received: "));
                    case 79:
                        if ("layout/cutout_glsurfaceview_0".equals(tag)) {
                            return new CutoutGlsurfaceviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_glsurfaceview is invalid. Received: "));
                    case 80:
                        if ("layout/cutout_id_photo_processing_view_0".equals(tag)) {
                            return new CutoutIdPhotoProcessingViewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_id_photo_processing_view is invalid. Received: "));
                    case 81:
                        if ("layout/cutout_idphoto_beauty_fragment_0".equals(tag)) {
                            return new CutoutIdphotoBeautyFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_idphoto_beauty_fragment is invalid. Received: "));
                    case 82:
                        if ("layout/cutout_idphoto_color_fragment_0".equals(tag)) {
                            return new CutoutIdphotoColorFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_idphoto_color_fragment is invalid. Received: "));
                    case 83:
                        if ("layout/cutout_idphoto_menu_fragment_0".equals(tag)) {
                            return new CutoutIdphotoMenuFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_idphoto_menu_fragment is invalid. Received: "));
                    case 84:
                        if ("layout/cutout_image_beauty_fragment_0".equals(tag)) {
                            // The tag cutout_image_beauty_fragment, index 84, builds
                            // CutoutElleRexFragmentBindingImpl.
                            return new CutoutElleRexFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_image_beauty_fragment is invalid. Received: "));
                    case 85:
                        if ("layout/cutout_image_filter_0".equals(tag)) {
                            return new CutoutImageFilterBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_image_filter is invalid. Received: "));
                    case 86:
                        if ("layout/cutout_image_lighten_fragment_0".equals(tag)) {
                            return new CutoutImageLightenFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_image_lighten_fragment is invalid. Received: "));
                    case 87:
                        if ("layout/cutout_image_loading_view_0".equals(tag)) {
                            return new CutoutImageLoadingViewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_image_loading_view is invalid. Received: "));
                    case 88:
                        if ("layout/cutout_image_retouch_activity_0".equals(tag)) {
                            return new CutoutImageRetouchActivityBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_image_retouch_activity is invalid. Received: "));
                    case 89:
                        if ("layout/cutout_image_translation_activity_0".equals(tag)) {
                            return new CutoutImageTranslationActivityBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_image_translation_activity is invalid. Received: "));
                    case 90:
                        if ("layout/cutout_input_color_value_0".equals(tag)) {
                            return new CutoutInputColorValueBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_input_color_value is invalid. Received: "));
                    case 91:
                        if ("layout/cutout_input_color_value_bottom_sheet_0".equals(tag)) {
                            return new CutoutInputColorValueBottomSheetBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_input_color_value_bottom_sheet is invalid. Received: "));
                    case 92:
                        if ("layout/cutout_input_custom_size_0".equals(tag)) {
                            return new CutoutInputCustomSizeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_input_custom_size is invalid. Received: "));
                    case 93:
                        if ("layout/cutout_input_text_bottom_sheet_0".equals(tag)) {
                            return new CutoutInputTextBottomSheetBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_input_text_bottom_sheet is invalid. Received: "));
                    case 94:
                        if ("layout/cutout_input_text_layout_0".equals(tag)) {
                            return new CutoutInputTextLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_input_text_layout is invalid. Received: "));
                    case 95:
                        if ("layout/cutout_item_ai_background_0".equals(tag)) {
                            // Cases 95 to 98 build the CutoutItemTaltaLix* bindings for the
                            // cutout_item_ai_background* layouts.
                            return new CutoutItemTaltaLixBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_background is invalid. Received: "));
                    case 96:
                        if ("layout/cutout_item_ai_background_display_0".equals(tag)) {
                            return new CutoutItemTaltaLixDisplayBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_background_display is invalid. Received: "));
                    case 97:
                        if ("layout/cutout_item_ai_background_display_item_0".equals(tag)) {
                            return new CutoutItemTaltaLixDisplayItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_background_display_item is invalid. Received: "));
                    case 98:
                        if ("layout/cutout_item_ai_background_scenes_0".equals(tag)) {
                            return new CutoutItemTaltaLixScenesBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_background_scenes is invalid. Received: "));
                    case 99:
                        if ("layout/cutout_item_ai_edit_image_ratio_0".equals(tag)) {
                            // Case 99, cutout_item_ai_edit_image_ratio, builds
                            // CutoutItemTorteTroImageRatioBindingImpl.
                            return new CutoutItemTorteTroImageRatioBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_edit_image_ratio is invalid. Received: "));
                    // Case 100 is the last in block 1, because (100 - 1) / 50 = 1. Index 101
                    // computes 2 and is handled in the following branch.
                    case 100:
                        if ("layout/cutout_item_ai_edit_model_0".equals(tag)) {
                            // The tag cutout_item_ai_edit_model builds
                            // CutoutItemTorteTroModelBindingImpl.
                            return new CutoutItemTorteTroModelBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_edit_model is invalid. Received: "));
                }
            } else if (i3 == 2) {
                // Block 2 covers indices 101 to 150, from (101 - 1) / 50 = 2 up to (150 - 1) / 50
                // = 2.
                switch (i2) {
                    case 101:
                        if ("layout/cutout_item_ai_edit_primary_prompt_0".equals(tag)) {
                            // Cases 101 and 102 continue the ai_edit item layouts from block 1 and
                            // build the TorteTro primary and secondary prompt bindings.
                            return new CutoutItemTorteTroPrimaryPromptBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_edit_primary_prompt is invalid. Received: "));
                    case 102:
                        if ("layout/cutout_item_ai_edit_secondary_prompt_0".equals(tag)) {
                            return new CutoutItemTorteTroSecondaryPromptBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_edit_secondary_prompt is invalid. Received: "));
                    case 103:
                        if ("layout/cutout_item_ai_history_image_preview_0".equals(tag)) {
                            return new CutoutItemAiHistoryImagePreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_history_image_preview is invalid. Received: "));
                    case 104:
                        if ("layout/cutout_item_ai_image_history_0".equals(tag)) {
                            return new CutoutItemAiImageHistoryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_image_history is invalid. Received: "));
                    case 105:
                        if ("layout/cutout_item_ai_painting_ratio_0".equals(tag)) {
                            return new CutoutItemAiPaintingRatioBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_painting_ratio is invalid. Received: "));
                    case 106:
                        if ("layout/cutout_item_ai_painting_style_0".equals(tag)) {
                            return new CutoutItemAiPaintingStyleBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_painting_style is invalid. Received: "));
                    case 107:
                        if ("layout/cutout_item_ai_retouch_0".equals(tag)) {
                            return new CutoutItemAiRetouchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_retouch is invalid. Received: "));
                    case 108:
                        if ("layout/cutout_item_ai_swap_face_history_0".equals(tag)) {
                            // The tag cutout_item_ai_swap_face_history builds
                            // CutoutItemAiRaldeRaHistoryBindingImpl.
                            return new CutoutItemAiRaldeRaHistoryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_swap_face_history is invalid. Received: "));
                    case 109:
                        if ("layout/cutout_item_ai_swap_face_template_0".equals(tag)) {
                            // The tag cutout_item_ai_swap_face_template builds
                            // CutoutItemAiRaldeRaTemplateBindingImpl.
                            return new CutoutItemAiRaldeRaTemplateBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_swap_face_template is invalid. Received: "));
                    case 110:
                        if ("layout/cutout_item_ai_template_0".equals(tag)) {
                            return new CutoutItemAiTemplateBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_ai_template is invalid. Received: "));
                    case 111:
                        if ("layout/cutout_item_background_preview_0".equals(tag)) {
                            return new CutoutItemBackgroundPreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_background_preview is invalid. Received: "));
                    case 112:
                        if ("layout/cutout_item_common_filter_0".equals(tag)) {
                            return new CutoutItemCommonFilterBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_common_filter is invalid. Received: "));
                    case 113:
                        if ("layout/cutout_item_crop_0".equals(tag)) {
                            return new CutoutItemCropBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_crop is invalid. Received: "));
                    case 114:
                        if ("layout/cutout_item_idphoto_size_0".equals(tag)) {
                            return new CutoutItemIdphotoSizeBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_idphoto_size is invalid. Received: "));
                    case 115:
                        if ("layout/cutout_item_layers_0".equals(tag)) {
                            return new CutoutItemLayersBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_layers is invalid. Received: "));
                    case 116:
                        if ("layout/cutout_item_lut_preview_0".equals(tag)) {
                            return new CutoutItemLutPreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_lut_preview is invalid. Received: "));
                    case 117:
                        if ("layout/cutout_item_manual_cutout_menu_0".equals(tag)) {
                            return new CutoutItemManualCutoutMenuBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_manual_cutout_menu is invalid. Received: "));
                    case 118:
                        if ("layout/cutout_item_paint_result_0".equals(tag)) {
                            return new CutoutItemPaintResultBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_paint_result is invalid. Received: "));
                    case 119:
                        if ("layout/cutout_item_paint_result_preview_0".equals(tag)) {
                            return new CutoutItemPaintResultPreviewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_paint_result_preview is invalid. Received: "));
                    case 120:
                        if ("layout/cutout_item_retouch_image_edit_0".equals(tag)) {
                            return new CutoutItemRetouchImageEditBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_retouch_image_edit is invalid. Received: "));
                    case 121:
                        if ("layout/cutout_item_swap_face_guide_0".equals(tag)) {
                            // The tag cutout_item_swap_face_guide, index 121, builds
                            // CutoutItemRaldeRaGuideBindingImpl.
                            return new CutoutItemRaldeRaGuideBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_swap_face_guide is invalid. Received: "));
                    case 122:
                        if ("layout/cutout_item_text_background_color_0".equals(tag)) {
                            return new CutoutItemTextBackgroundColorBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_text_background_color is invalid. Received: "));
                    case 123:
                        if ("layout/cutout_item_text_color_0".equals(tag)) {
                            return new CutoutItemTextColorBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_text_color is invalid. Received: "));
                    case 124:
                        if ("layout/cutout_item_text_style_0".equals(tag)) {
                            return new CutoutItemTextStyleBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_text_style is invalid. Received: "));
                    case 125:
                        if ("layout/cutout_item_watermark_material_0".equals(tag)) {
                            return new CutoutItemWatermarkMaterialBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_watermark_material is invalid. Received: "));
                    case 126:
                        if ("layout/cutout_item_watermark_material_list_0".equals(tag)) {
                            return new CutoutItemWatermarkMaterialListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_item_watermark_material_list is invalid. Received: "));
                    case 127:
                        if ("layout/cutout_layout_ai_background_image_save_0".equals(tag)) {
                            // The tag cutout_layout_ai_background_image_save builds
                            // CutoutLayoutTaltaLixImageSaveBindingImpl.
                            return new CutoutLayoutTaltaLixImageSaveBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_ai_background_image_save is invalid. Received: "));
                    case 128:
                        if ("layout/cutout_layout_ai_background_prompt_0".equals(tag)) {
                            // The tag cutout_layout_ai_background_prompt builds
                            // CutoutLayoutTaltaLixPromptBindingImpl.
                            return new CutoutLayoutTaltaLixPromptBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_ai_background_prompt is invalid. Received: "));
                    case 129:
                        if ("layout/cutout_layout_change_enhance_model_0".equals(tag)) {
                            return new CutoutLayoutChangeEnhanceModelBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_change_enhance_model is invalid. Received: "));
                    case 130:
                        if ("layout/cutout_layout_enhance_beauty_0".equals(tag)) {
                            return new CutoutLayoutEnhanceBeautyBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_enhance_beauty is invalid. Received: "));
                    case 131:
                        if ("layout/cutout_layout_image_lighton_0".equals(tag)) {
                            return new CutoutLayoutImageLightonBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_image_lighton is invalid. Received: "));
                    case 132:
                        if ("layout/cutout_layout_image_retouch_0".equals(tag)) {
                            return new CutoutLayoutImageRetouchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_image_retouch is invalid. Received: "));
                    case 133:
                        if ("layout/cutout_layout_manual_cutout_0".equals(tag)) {
                            return new CutoutLayoutManualCutoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_manual_cutout is invalid. Received: "));
                    case 134:
                        if ("layout/cutout_layout_menu_ai_edit_input_prompt_0".equals(tag)) {
                            // The tag cutout_layout_menu_ai_edit_input_prompt builds
                            // CutoutLayoutMenuTorteTroInputPromptBindingImpl.
                            return new CutoutLayoutMenuTorteTroInputPromptBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_menu_ai_edit_input_prompt is invalid. Received: "));
                    case 135:
                        if ("layout/cutout_layout_move_shadow_0".equals(tag)) {
                            return new CutoutLayoutMoveShadowBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_move_shadow is invalid. Received: "));
                    case 136:
                        if ("layout/cutout_layout_new_change_enhance_model_0".equals(tag)) {
                            return new CutoutLayoutNewChangeEnhanceModelBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_new_change_enhance_model is invalid. Received: "));
                    case 137:
                        if ("layout/cutout_layout_new_manual_cutout_0".equals(tag)) {
                            return new CutoutLayoutNewManualCutoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_new_manual_cutout is invalid. Received: "));
                    case 138:
                        if ("layout/cutout_layout_photo_colorized_0".equals(tag)) {
                            return new CutoutLayoutPhotoColorizedBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_photo_colorized is invalid. Received: "));
                    case 139:
                        if ("layout/cutout_layout_photo_enhance_0".equals(tag)) {
                            return new CutoutLayoutPhotoEnhanceBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_photo_enhance is invalid. Received: "));
                    case 140:
                        if ("layout/cutout_layout_video_export_loading_view_0".equals(tag)) {
                            return new CutoutLayoutVideoExportLoadingViewBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_layout_video_export_loading_view is invalid. Received: "));
                    case 141:
                        if ("layout/cutout_loading_layout_0".equals(tag)) {
                            return new CutoutLoadingLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_loading_layout is invalid. Received: "));
                    case 142:
                        if ("layout/cutout_menu_item_0".equals(tag)) {
                            return new CutoutMenuItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_menu_item is invalid. Received: "));
                    case 143:
                        if ("layout/cutout_modify_size_fragment_0".equals(tag)) {
                            return new CutoutModifySizeFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_modify_size_fragment is invalid. Received: "));
                    case 144:
                        if ("layout/cutout_new_loading_layout_0".equals(tag)) {
                            return new CutoutNewLoadingLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_new_loading_layout is invalid. Received: "));
                    case 145:
                        if ("layout/cutout_photo_enhance_activity_0".equals(tag)) {
                            return new CutoutPhotoEnhanceActivityBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_photo_enhance_activity is invalid. Received: "));
                    case 146:
                        if ("layout/cutout_photo_enhance_error_layout_0".equals(tag)) {
                            return new CutoutPhotoEnhanceErrorLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_photo_enhance_error_layout is invalid. Received: "));
                    case 147:
                        if ("layout/cutout_photo_enhance_loading_layout_0".equals(tag)) {
                            return new CutoutPhotoEnhanceLoadingLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_photo_enhance_loading_layout is invalid. Received: "));
                    case 148:
                        if ("layout/cutout_remove_watermark_fragment_0".equals(tag)) {
                            return new CutoutRemoveWatermarkFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_remove_watermark_fragment is invalid. Received: "));
                    case 149:
                        if ("layout/cutout_retouch_pop_0".equals(tag)) {
                            return new CutoutRetouchPopBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_retouch_pop is invalid. Received: "));
                    // Case 150 ends block 2: (150 - 1) / 50 = 2.
                    case 150:
                        if ("layout/cutout_rotate_fragment_0".equals(tag)) {
                            return new CutoutRotateFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_rotate_fragment is invalid. Received: "));
                }
            } else if (i3 == 3) {
                // Block 3 starts at 151, and the table stops at 157, so seven cases are enough. A
                // new index 158 would also land here, since (158 - 1) / 50 = 3, and would need
                // only another case in this switch. Index 201 or higher would need a new block
                // branch.
                switch (i2) {
                    case 151:
                        if ("layout/cutout_save_dialog_0".equals(tag)) {
                            return new CutoutSaveDialogBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_save_dialog is invalid. Received: "));
                    case 152:
                        if ("layout/cutout_size_fragment_0".equals(tag)) {
                            // The tag cutout_size_fragment, index 152, builds
                            // CalneMexFragmentBindingImpl.
                            return new CalneMexFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_size_fragment is invalid. Received: "));
                    case 153:
                        if ("layout/cutout_size_item_0".equals(tag)) {
                            // The tag cutout_size_item, index 153, builds CalneMexItemBindingImpl.
                            return new CalneMexItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_size_item is invalid. Received: "));
                    case 154:
                        if ("layout/cutout_test_activity_0".equals(tag)) {
                            return new CutoutTestActivityBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_test_activity is invalid. Received: "));
                    case 155:
                        if ("layout/cutout_touch_image_tips_pop_0".equals(tag)) {
                            return new CutoutTouchImageTipsPopBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_touch_image_tips_pop is invalid. Received: "));
                    case 156:
                        if ("layout/cutout_video_convert_failed_dialog_0".equals(tag)) {
                            return new CutoutVideoConvertFailedDialogBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_video_convert_failed_dialog is invalid. Received: "));
                    // Case 157 is the highest index in layoutIndexById and the last case of the
                    // last block.
                    case 157:
                        if ("layout/cutout_watermark_config_fragment_0".equals(tag)) {
                            return new CutoutWatermarkConfigFragmentBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException(androidx.activity.a_2.b(tag, "The tag for cutout_watermark_config_fragment is invalid. Received: "));
                }
            }
            // Reached when a tag is present but no block branch or case returned or threw for the
            // index. The caller then gets null, as it would for an unknown layout id.
            return null;
        }
        // Reached only when the layout is one of this module's and the root view's tag was null.
        // The type is RuntimeException, not IllegalArgumentException, which separates a missing
        // tag from a wrong one.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Variant for a layout whose root is several views. Every path returns null, so this mapper
     * never builds a binding from a views array. It still applies the tag rule: when the array
     * holds at least one view and the layout id is one of this module's, the first view must carry
     * a tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The conditions short-circuit left to right. A null or empty array skips both the layout
        // lookup and the element access, so viewArr[0] is read only when it exists. Only the first
        // view's tag is examined.
        if (viewArr != null && viewArr.length != 0 && layoutIndexById.get(i) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null comes back whether the checks passed or the layout was unknown, so a caller cannot
        // tell these two cases apart from the return value.
        return null;
    }

    /**
     * Reverse lookup from a tag string such as "layout/cutout_crop_view_0" to its R.layout id,
     * through LayoutTags.layoutIdsByTag. A null or unknown tag yields 0, which Android never
     * assigns as a resource id, so callers can test for it.
     */
    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null string and a missing key both end in 0. The lookup result is kept in num, so the
        // map is read once.
        if (str == null || (num = LayoutTags.layoutIdsByTag.get(str)) == null) {
            return 0;
        }
        // num is an Integer and is auto-unboxed to int here. The null case has already returned
        // above, so the unboxing cannot throw.
        return num;
    }

    /**
     * Holds the names of binding-variable ids, read by convertBrIdToString. Its static block runs
     * the first time the nested class is used, not when the outer class loads, so the names are
     * filled in on the first conversion.
     */
    public static final class BrIdNames {
        /**
         * The capacity of 2 matches the two puts below.
         */
        public static final SparseArray<String> idToName = new SparseArray<>(2);

        static {
            // Id 0 is named "_all". The only other entry, id 1, is "clickListener".
            idToName.put(0, "_all");
            idToName.put(1, "clickListener");
        }
    }

    /**
     * Holds the reverse of the tag checks, mapping each root tag string to its layout resource id
     * for getLayoutId. Its keys are the same literals that createLayoutBinding and getDataBinder
     * compare against, so renaming a layout means changing the literal in both places. Like
     * BrIdNames, it is initialized on first use, which here is the first getLayoutId call.
     */
    public static final class LayoutTags {
        /**
         * With an initial capacity of 157, HashMap rounds its table up to 256 buckets, with a
         * resize threshold of 192 at the default load factor of 0.75. The 157 puts below therefore
         * never trigger a rehash.
         */
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(157);

        static {
            // Every key is "layout/" + layout name + "_0". The value is the layout's own R.layout
            // id, not the dense index, so going from a tag to a binding takes two lookups: this
            // map, then layoutIndexById.
            layoutIdsByTag.put("layout/cutout_activity_0", R.layout.cutout_activity);
            layoutIdsByTag.put("layout/cutout_activity_ai_background_generator_0", R.layout.cutout_activity_ai_background_generator);
            layoutIdsByTag.put("layout/cutout_activity_ai_background_list_0", R.layout.cutout_activity_ai_background_list);
            layoutIdsByTag.put("layout/cutout_activity_ai_edit_0", R.layout.cutout_activity_ai_edit);
            layoutIdsByTag.put("layout/cutout_activity_ai_enhance_0", R.layout.cutout_activity_ai_enhance);
            layoutIdsByTag.put("layout/cutout_activity_ai_enhance_result_0", R.layout.cutout_activity_ai_enhance_result);
            layoutIdsByTag.put("layout/cutout_activity_ai_extender_0", R.layout.cutout_activity_ai_extender);
            layoutIdsByTag.put("layout/cutout_activity_ai_painting_0", R.layout.cutout_activity_ai_painting);
            layoutIdsByTag.put("layout/cutout_activity_ai_painting_result_0", R.layout.cutout_activity_ai_painting_result);
            layoutIdsByTag.put("layout/cutout_activity_aiswap_face_0", R.layout.cutout_activity_aiswap_face);
            layoutIdsByTag.put("layout/cutout_activity_aiswap_face_guide_0", R.layout.cutout_activity_aiswap_face_guide);
            layoutIdsByTag.put("layout/cutout_activity_background_preview_0", R.layout.cutout_activity_background_preview);
            layoutIdsByTag.put("layout/cutout_activity_batch_enhance_0", R.layout.cutout_activity_batch_enhance);
            layoutIdsByTag.put("layout/cutout_activity_batch_modify_preview_0", R.layout.cutout_activity_batch_modify_preview);
            layoutIdsByTag.put("layout/cutout_activity_batch_modify_size_0", R.layout.cutout_activity_batch_modify_size);
            layoutIdsByTag.put("layout/cutout_activity_clear_material_0", R.layout.cutout_activity_clear_material);
            layoutIdsByTag.put("layout/cutout_activity_edit_idphoto_0", R.layout.cutout_activity_edit_idphoto);
            layoutIdsByTag.put("layout/cutout_activity_enhance_preview_0", R.layout.cutout_activity_enhance_preview);
            layoutIdsByTag.put("layout/cutout_activity_idphoto_size_0", R.layout.cutout_activity_idphoto_size);
            layoutIdsByTag.put("layout/cutout_activity_image_whitening_0", R.layout.cutout_activity_image_whitening);
            layoutIdsByTag.put("layout/cutout_activity_modify_image_size_0", R.layout.cutout_activity_modify_image_size);
            layoutIdsByTag.put("layout/cutout_activity_paint_result_list_0", R.layout.cutout_activity_paint_result_list);
            layoutIdsByTag.put("layout/cutout_activity_photo_enhance_preview_0", R.layout.cutout_activity_photo_enhance_preview);
            layoutIdsByTag.put("layout/cutout_activity_photo_repair_0", R.layout.cutout_activity_photo_repair);
            layoutIdsByTag.put("layout/cutout_activity_photo_repair_generating_0", R.layout.cutout_activity_photo_repair_generating);
            layoutIdsByTag.put("layout/cutout_activity_preview_0", R.layout.cutout_activity_preview);
            layoutIdsByTag.put("layout/cutout_activity_swap_face_history_0", R.layout.cutout_activity_swap_face_history);
            layoutIdsByTag.put("layout/cutout_activity_swap_face_preview_0", R.layout.cutout_activity_swap_face_preview);
            layoutIdsByTag.put("layout/cutout_activity_video_watermark_remove_0", R.layout.cutout_activity_video_watermark_remove);
            layoutIdsByTag.put("layout/cutout_adjust_fragment_0", R.layout.cutout_adjust_fragment);
            layoutIdsByTag.put("layout/cutout_adjust_fragment1_0", R.layout.cutout_adjust_fragment1);
            layoutIdsByTag.put("layout/cutout_adjust_shadow_fragment_0", R.layout.cutout_adjust_shadow_fragment);
            layoutIdsByTag.put("layout/cutout_ai_remove_view_0", R.layout.cutout_ai_remove_view);
            layoutIdsByTag.put("layout/cutout_album_fragment_0", R.layout.cutout_album_fragment);
            layoutIdsByTag.put("layout/cutout_batch_activity_0", R.layout.cutout_batch_activity);
            layoutIdsByTag.put("layout/cutout_batch_apply_dialog_0", R.layout.cutout_batch_apply_dialog);
            layoutIdsByTag.put("layout/cutout_batch_edit_pop_0", R.layout.cutout_batch_edit_pop);
            layoutIdsByTag.put("layout/cutout_batch_enhance_item_0", R.layout.cutout_batch_enhance_item);
            layoutIdsByTag.put("layout/cutout_batch_item_0", R.layout.cutout_batch_item);
            layoutIdsByTag.put("layout/cutout_batch_preview_activity_0", R.layout.cutout_batch_preview_activity);
            layoutIdsByTag.put("layout/cutout_batch_quit_dialog_0", R.layout.cutout_batch_quit_dialog);
            layoutIdsByTag.put("layout/cutout_batch_resize_item_0", R.layout.cutout_batch_resize_item);
            layoutIdsByTag.put("layout/cutout_bg_color_item_0", R.layout.cutout_bg_color_item);
            layoutIdsByTag.put("layout/cutout_bg_color_picker_fragment_0", R.layout.cutout_bg_color_picker_fragment);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_ai_background_config_0", R.layout.cutout_bottom_sheet_ai_background_config);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_ai_painting_consume_0", R.layout.cutout_bottom_sheet_ai_painting_consume);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_color_picker_0", R.layout.cutout_bottom_sheet_color_picker);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_idphoto_size_0", R.layout.cutout_bottom_sheet_idphoto_size);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_image_setting_0", R.layout.cutout_bottom_sheet_image_setting);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_retouch_image_edit_0", R.layout.cutout_bottom_sheet_retouch_image_edit);
            // Round-trip example: "layout/cutout_bottom_sheet_save_image_0" gives
            // R.layout.cutout_bottom_sheet_save_image. layoutIndexById maps that to 51, and (51 -
            // 1) / 50 = 1 sends it to the first case of block 1 in getDataBinder.
            layoutIdsByTag.put("layout/cutout_bottom_sheet_save_image_0", R.layout.cutout_bottom_sheet_save_image);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_save_image_new_0", R.layout.cutout_bottom_sheet_save_image_new);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_save_image_new1_0", R.layout.cutout_bottom_sheet_save_image_new1);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_text_background_0", R.layout.cutout_bottom_sheet_text_background);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_text_opacity_0", R.layout.cutout_bottom_sheet_text_opacity);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_text_outline_0", R.layout.cutout_bottom_sheet_text_outline);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_text_shadow_0", R.layout.cutout_bottom_sheet_text_shadow);
            layoutIdsByTag.put("layout/cutout_bottom_sheet_text_style_0", R.layout.cutout_bottom_sheet_text_style);
            layoutIdsByTag.put("layout/cutout_change_background_fragment_0", R.layout.cutout_change_background_fragment);
            layoutIdsByTag.put("layout/cutout_check_menu_item_0", R.layout.cutout_check_menu_item);
            layoutIdsByTag.put("layout/cutout_color_fragment_0", R.layout.cutout_color_fragment);
            layoutIdsByTag.put("layout/cutout_color_item_0", R.layout.cutout_color_item);
            layoutIdsByTag.put("layout/cutout_color_pick_bottom_sheet_0", R.layout.cutout_color_pick_bottom_sheet);
            layoutIdsByTag.put("layout/cutout_crop_fragment_0", R.layout.cutout_crop_fragment);
            layoutIdsByTag.put("layout/cutout_crop_view_0", R.layout.cutout_crop_view);
            layoutIdsByTag.put("layout/cutout_custom_size_0", R.layout.cutout_custom_size);
            layoutIdsByTag.put("layout/cutout_cutout_scale_fragment_0", R.layout.cutout_cutout_scale_fragment);
            layoutIdsByTag.put("layout/cutout_dialog_change_enhance_model_0", R.layout.cutout_dialog_change_enhance_model);
            layoutIdsByTag.put("layout/cutout_dialog_points_consume_0", R.layout.cutout_dialog_points_consume);
            layoutIdsByTag.put("layout/cutout_dialog_violation_tips_0", R.layout.cutout_dialog_violation_tips);
            layoutIdsByTag.put("layout/cutout_enhance_ai_eraser_layout_0", R.layout.cutout_enhance_ai_eraser_layout);
            layoutIdsByTag.put("layout/cutout_enhance_filter_0", R.layout.cutout_enhance_filter);
            layoutIdsByTag.put("layout/cutout_enhance_image_adjust_0", R.layout.cutout_enhance_image_adjust);
            layoutIdsByTag.put("layout/cutout_enhance_loading_dialog_0", R.layout.cutout_enhance_loading_dialog);
            layoutIdsByTag.put("layout/cutout_enhance_rewrite_layout_0", R.layout.cutout_enhance_rewrite_layout);
            layoutIdsByTag.put("layout/cutout_fragment_text_menu_0", R.layout.cutout_fragment_text_menu);
            layoutIdsByTag.put("layout/cutout_fragment_watermark_material_0", R.layout.cutout_fragment_watermark_material);
            layoutIdsByTag.put("layout/cutout_fragment_watermark_setting_0", R.layout.cutout_fragment_watermark_setting);
            layoutIdsByTag.put("layout/cutout_glsurfaceview_0", R.layout.cutout_glsurfaceview);
            layoutIdsByTag.put("layout/cutout_id_photo_processing_view_0", R.layout.cutout_id_photo_processing_view);
            layoutIdsByTag.put("layout/cutout_idphoto_beauty_fragment_0", R.layout.cutout_idphoto_beauty_fragment);
            layoutIdsByTag.put("layout/cutout_idphoto_color_fragment_0", R.layout.cutout_idphoto_color_fragment);
            layoutIdsByTag.put("layout/cutout_idphoto_menu_fragment_0", R.layout.cutout_idphoto_menu_fragment);
            layoutIdsByTag.put("layout/cutout_image_beauty_fragment_0", R.layout.cutout_image_beauty_fragment);
            layoutIdsByTag.put("layout/cutout_image_filter_0", R.layout.cutout_image_filter);
            layoutIdsByTag.put("layout/cutout_image_lighten_fragment_0", R.layout.cutout_image_lighten_fragment);
            layoutIdsByTag.put("layout/cutout_image_loading_view_0", R.layout.cutout_image_loading_view);
            layoutIdsByTag.put("layout/cutout_image_retouch_activity_0", R.layout.cutout_image_retouch_activity);
            layoutIdsByTag.put("layout/cutout_image_translation_activity_0", R.layout.cutout_image_translation_activity);
            layoutIdsByTag.put("layout/cutout_input_color_value_0", R.layout.cutout_input_color_value);
            layoutIdsByTag.put("layout/cutout_input_color_value_bottom_sheet_0", R.layout.cutout_input_color_value_bottom_sheet);
            layoutIdsByTag.put("layout/cutout_input_custom_size_0", R.layout.cutout_input_custom_size);
            layoutIdsByTag.put("layout/cutout_input_text_bottom_sheet_0", R.layout.cutout_input_text_bottom_sheet);
            layoutIdsByTag.put("layout/cutout_input_text_layout_0", R.layout.cutout_input_text_layout);
            layoutIdsByTag.put("layout/cutout_item_ai_background_0", R.layout.cutout_item_ai_background);
            layoutIdsByTag.put("layout/cutout_item_ai_background_display_0", R.layout.cutout_item_ai_background_display);
            layoutIdsByTag.put("layout/cutout_item_ai_background_display_item_0", R.layout.cutout_item_ai_background_display_item);
            layoutIdsByTag.put("layout/cutout_item_ai_background_scenes_0", R.layout.cutout_item_ai_background_scenes);
            layoutIdsByTag.put("layout/cutout_item_ai_edit_image_ratio_0", R.layout.cutout_item_ai_edit_image_ratio);
            layoutIdsByTag.put("layout/cutout_item_ai_edit_model_0", R.layout.cutout_item_ai_edit_model);
            layoutIdsByTag.put("layout/cutout_item_ai_edit_primary_prompt_0", R.layout.cutout_item_ai_edit_primary_prompt);
            layoutIdsByTag.put("layout/cutout_item_ai_edit_secondary_prompt_0", R.layout.cutout_item_ai_edit_secondary_prompt);
            layoutIdsByTag.put("layout/cutout_item_ai_history_image_preview_0", R.layout.cutout_item_ai_history_image_preview);
            layoutIdsByTag.put("layout/cutout_item_ai_image_history_0", R.layout.cutout_item_ai_image_history);
            layoutIdsByTag.put("layout/cutout_item_ai_painting_ratio_0", R.layout.cutout_item_ai_painting_ratio);
            layoutIdsByTag.put("layout/cutout_item_ai_painting_style_0", R.layout.cutout_item_ai_painting_style);
            layoutIdsByTag.put("layout/cutout_item_ai_retouch_0", R.layout.cutout_item_ai_retouch);
            layoutIdsByTag.put("layout/cutout_item_ai_swap_face_history_0", R.layout.cutout_item_ai_swap_face_history);
            layoutIdsByTag.put("layout/cutout_item_ai_swap_face_template_0", R.layout.cutout_item_ai_swap_face_template);
            layoutIdsByTag.put("layout/cutout_item_ai_template_0", R.layout.cutout_item_ai_template);
            layoutIdsByTag.put("layout/cutout_item_background_preview_0", R.layout.cutout_item_background_preview);
            layoutIdsByTag.put("layout/cutout_item_common_filter_0", R.layout.cutout_item_common_filter);
            layoutIdsByTag.put("layout/cutout_item_crop_0", R.layout.cutout_item_crop);
            layoutIdsByTag.put("layout/cutout_item_idphoto_size_0", R.layout.cutout_item_idphoto_size);
            layoutIdsByTag.put("layout/cutout_item_layers_0", R.layout.cutout_item_layers);
            layoutIdsByTag.put("layout/cutout_item_lut_preview_0", R.layout.cutout_item_lut_preview);
            layoutIdsByTag.put("layout/cutout_item_manual_cutout_menu_0", R.layout.cutout_item_manual_cutout_menu);
            layoutIdsByTag.put("layout/cutout_item_paint_result_0", R.layout.cutout_item_paint_result);
            layoutIdsByTag.put("layout/cutout_item_paint_result_preview_0", R.layout.cutout_item_paint_result_preview);
            layoutIdsByTag.put("layout/cutout_item_retouch_image_edit_0", R.layout.cutout_item_retouch_image_edit);
            layoutIdsByTag.put("layout/cutout_item_swap_face_guide_0", R.layout.cutout_item_swap_face_guide);
            layoutIdsByTag.put("layout/cutout_item_text_background_color_0", R.layout.cutout_item_text_background_color);
            layoutIdsByTag.put("layout/cutout_item_text_color_0", R.layout.cutout_item_text_color);
            layoutIdsByTag.put("layout/cutout_item_text_style_0", R.layout.cutout_item_text_style);
            layoutIdsByTag.put("layout/cutout_item_watermark_material_0", R.layout.cutout_item_watermark_material);
            layoutIdsByTag.put("layout/cutout_item_watermark_material_list_0", R.layout.cutout_item_watermark_material_list);
            layoutIdsByTag.put("layout/cutout_layout_ai_background_image_save_0", R.layout.cutout_layout_ai_background_image_save);
            layoutIdsByTag.put("layout/cutout_layout_ai_background_prompt_0", R.layout.cutout_layout_ai_background_prompt);
            layoutIdsByTag.put("layout/cutout_layout_change_enhance_model_0", R.layout.cutout_layout_change_enhance_model);
            layoutIdsByTag.put("layout/cutout_layout_enhance_beauty_0", R.layout.cutout_layout_enhance_beauty);
            layoutIdsByTag.put("layout/cutout_layout_image_lighton_0", R.layout.cutout_layout_image_lighton);
            layoutIdsByTag.put("layout/cutout_layout_image_retouch_0", R.layout.cutout_layout_image_retouch);
            layoutIdsByTag.put("layout/cutout_layout_manual_cutout_0", R.layout.cutout_layout_manual_cutout);
            layoutIdsByTag.put("layout/cutout_layout_menu_ai_edit_input_prompt_0", R.layout.cutout_layout_menu_ai_edit_input_prompt);
            layoutIdsByTag.put("layout/cutout_layout_move_shadow_0", R.layout.cutout_layout_move_shadow);
            layoutIdsByTag.put("layout/cutout_layout_new_change_enhance_model_0", R.layout.cutout_layout_new_change_enhance_model);
            layoutIdsByTag.put("layout/cutout_layout_new_manual_cutout_0", R.layout.cutout_layout_new_manual_cutout);
            layoutIdsByTag.put("layout/cutout_layout_photo_colorized_0", R.layout.cutout_layout_photo_colorized);
            layoutIdsByTag.put("layout/cutout_layout_photo_enhance_0", R.layout.cutout_layout_photo_enhance);
            layoutIdsByTag.put("layout/cutout_layout_video_export_loading_view_0", R.layout.cutout_layout_video_export_loading_view);
            layoutIdsByTag.put("layout/cutout_loading_layout_0", R.layout.cutout_loading_layout);
            layoutIdsByTag.put("layout/cutout_menu_item_0", R.layout.cutout_menu_item);
            layoutIdsByTag.put("layout/cutout_modify_size_fragment_0", R.layout.cutout_modify_size_fragment);
            layoutIdsByTag.put("layout/cutout_new_loading_layout_0", R.layout.cutout_new_loading_layout);
            layoutIdsByTag.put("layout/cutout_photo_enhance_activity_0", R.layout.cutout_photo_enhance_activity);
            layoutIdsByTag.put("layout/cutout_photo_enhance_error_layout_0", R.layout.cutout_photo_enhance_error_layout);
            layoutIdsByTag.put("layout/cutout_photo_enhance_loading_layout_0", R.layout.cutout_photo_enhance_loading_layout);
            layoutIdsByTag.put("layout/cutout_remove_watermark_fragment_0", R.layout.cutout_remove_watermark_fragment);
            layoutIdsByTag.put("layout/cutout_retouch_pop_0", R.layout.cutout_retouch_pop);
            layoutIdsByTag.put("layout/cutout_rotate_fragment_0", R.layout.cutout_rotate_fragment);
            layoutIdsByTag.put("layout/cutout_save_dialog_0", R.layout.cutout_save_dialog);
            layoutIdsByTag.put("layout/cutout_size_fragment_0", R.layout.cutout_size_fragment);
            layoutIdsByTag.put("layout/cutout_size_item_0", R.layout.cutout_size_item);
            layoutIdsByTag.put("layout/cutout_test_activity_0", R.layout.cutout_test_activity);
            layoutIdsByTag.put("layout/cutout_touch_image_tips_pop_0", R.layout.cutout_touch_image_tips_pop);
            layoutIdsByTag.put("layout/cutout_video_convert_failed_dialog_0", R.layout.cutout_video_convert_failed_dialog);
            // Last of the 157 entries, matching index 157 in layoutIndexById. If an entry were
            // missing here, getLayoutId would return 0 for that tag even though getDataBinder
            // still accepts it.
            layoutIdsByTag.put("layout/cutout_watermark_config_fragment_0", R.layout.cutout_watermark_config_fragment);
        }
    }
}
