/*
 * Resolves this module's data-binding layouts. Given a layout resource id and its inflated root
 * view, it builds the matching ViewDataBinding implementation. It also turns layout tags back into
 * resource ids and numeric binding-variable ids back into names. The static table layoutIdIndex
 * turns a resource id into a small local index, and getDataBinder switches on that index, checks
 * that the root view's tag is the exact string expected for that layout, and then constructs the
 * binding class. InnerLayoutIdLookup holds the same tag strings in reverse for getLayoutId,
 * InnerBrLookup serves convertBrIdToString, and collectDependencies hands out the mappers of four
 * other packages so their layouts can be resolved too. All tables are filled once in static
 * initializers, and this class only reads them afterwards.
 */
package com.melvovan.drararix.module.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.main.databinding.ActivityDesignerImagePreviewBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityDeveloperApiBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityFeedbackBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityGuideBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityImagePreviewBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityMain1BindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityMainBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityMineBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityNewTemplateListBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityReportBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivitySplashBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityTemplateListBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityUserCategoryBindingImpl;
import com.melvovan.drararix.module.main.databinding.ActivityWebViewBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetDesignerEditImageBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetDesignerMoreBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAboutBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetDialogAccountBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetHelpBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetJoinCommunityBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetQuestionnaireBindingImpl;
import com.melvovan.drararix.module.main.databinding.BottomSheetWechatGroupQrcodeBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogAiRaldeRaGuideBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogNorneRenGuideBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogQuitAppBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogServiceWechatBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogTermsBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogUpdateBindingImpl;
import com.melvovan.drararix.module.main.databinding.DialogVideoSizeLimitBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentBrabeToBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentAiToolsBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentAiToolsTabBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentCreativeBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentSolnoNorBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentHomeBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentMineBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentNewCreativeBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioBindingImpl;
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioTabBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemBrabeToAddImageBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemBrabeToGuideBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemBrabeToListBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemBrabeToReferenceImageBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemBrabeToResultDisplayBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemBrabeToTipsBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemAiToolsBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemAiToolsSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemCreativeSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemCreativeTemplateBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemDesignerImageRatioBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemDesignerModelBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemDesignerRecommendPromptBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemFakeTemplate2BindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemFakeTemplate3BindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemFeedbackImageBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeBannerBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeMenuPagerAdapterBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeStickyHeaderBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeSubTemplateBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeTemplateBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeTempleBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemHomeToolsMenuBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemImagePerviewBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemMenuBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionLayoutBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsFunctionSubSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateLayoutBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateSubSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemReportBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemSubHomeSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemTemplateBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemTemplateCategorySkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemTemplateListBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemTemplateListSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemTitleTemplateBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemToolsMenuBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemUpdateDescBindingImpl;
import com.melvovan.drararix.module.main.databinding.ItemUserCategoryBindingImpl;
import com.melvovan.drararix.module.main.databinding.LayoutBrabeToBindingImpl;
import com.melvovan.drararix.module.main.databinding.LayoutAiToolsSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.LayoutHomeErrorBindingImpl;
import com.melvovan.drararix.module.main.databinding.LayoutMoreToolsBindingImpl;
import com.melvovan.drararix.module.main.databinding.LayoutProductStudioSkeletonBindingImpl;
import com.melvovan.drararix.module.main.databinding.LayoutTemplateListSkeletonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For a layout to bind, three places must agree: its entry in layoutIdIndex, the switch case with
 * the same number in getDataBinder, and its tag key in InnerLayoutIdLookup. Adding a layout
 * therefore means a put in both static blocks, a case with a free positive number, and an import
 * for its binding class. If the layoutIdIndex entry is missing, getDataBinder returns null for
 * that layout. If the index number has no matching case, the switch falls through and the method
 * also returns null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout id to a local index from 1 to 93. SparseIntArray.get returns 0 for an absent
   * key, so numbering starts at 1 and 0 means the layout is not part of this module. The
   * constructor argument 93 is only an initial capacity equal to the entry count, and further puts
   * still fit because the array grows.
   */
  public static final SparseIntArray layoutIdIndex = new SparseIntArray(93);

  static {
    // The numbers follow the alphabetical order of the layout names. What matters is only that
    // each number is unique, positive and equal to one switch case. Appending a new layout as 94
    // leaves every existing number valid. Inserting one in alphabetical position instead would
    // mean shifting every later number here and in the switch.
    layoutIdIndex.put(R.layout.activity_designer_image_preview, 1);
    layoutIdIndex.put(R.layout.activity_developer_api, 2);
    // Worked lookup: layoutIdIndex.get(R.layout.activity_feedback) returns 3, which sends
    // getDataBinder into case 3. Any id not put in this block returns 0 instead.
    layoutIdIndex.put(R.layout.activity_feedback, 3);
    layoutIdIndex.put(R.layout.activity_guide, 4);
    layoutIdIndex.put(R.layout.activity_image_preview, 5);
    layoutIdIndex.put(R.layout.activity_main, 6);
    layoutIdIndex.put(R.layout.activity_main1, 7);
    layoutIdIndex.put(R.layout.activity_mine, 8);
    layoutIdIndex.put(R.layout.activity_new_template_list, 9);
    layoutIdIndex.put(R.layout.activity_report, 10);
    layoutIdIndex.put(R.layout.activity_splash, 11);
    layoutIdIndex.put(R.layout.activity_template_list, 12);
    layoutIdIndex.put(R.layout.activity_user_category, 13);
    layoutIdIndex.put(R.layout.activity_web_view, 14);
    // Entry 15 pairs the layout bottom_sheet_ai_designer_input with
    // BottomSheetBrabeToInputBindingImpl. Layout names and binding class names differ in entries
    // 15, 24, 25, 31, 35, 42 to 47 and 88, so trace between them by the layout name, which is what
    // the tags use, rather than by the class name.
    layoutIdIndex.put(R.layout.bottom_sheet_ai_designer_input, 15);
    layoutIdIndex.put(R.layout.bottom_sheet_designer_edit_image, 16);
    layoutIdIndex.put(R.layout.bottom_sheet_designer_more, 17);
    layoutIdIndex.put(R.layout.bottom_sheet_dialog_about, 18);
    layoutIdIndex.put(R.layout.bottom_sheet_dialog_account, 19);
    layoutIdIndex.put(R.layout.bottom_sheet_help, 20);
    layoutIdIndex.put(R.layout.bottom_sheet_join_community, 21);
    layoutIdIndex.put(R.layout.bottom_sheet_questionnaire, 22);
    layoutIdIndex.put(R.layout.bottom_sheet_wechat_group_qrcode, 23);
    // Entries 24 and 25 build DialogAiRaldeRaGuideBindingImpl and DialogNorneRenGuideBindingImpl.
    // The tag strings in their cases still follow the layout names dialog_ai_swap_face_guide and
    // dialog_photo_repair_guide.
    layoutIdIndex.put(R.layout.dialog_ai_swap_face_guide, 24);
    layoutIdIndex.put(R.layout.dialog_photo_repair_guide, 25);
    layoutIdIndex.put(R.layout.dialog_quit_app, 26);
    layoutIdIndex.put(R.layout.dialog_service_wechat, 27);
    layoutIdIndex.put(R.layout.dialog_terms, 28);
    layoutIdIndex.put(R.layout.dialog_update, 29);
    layoutIdIndex.put(R.layout.dialog_video_size_limit, 30);
    // The fragment_ layouts take 31 to 41. Within that block, 31 builds FragmentBrabeToBindingImpl
    // and 35 builds FragmentSolnoNorBindingImpl, while the rest use class names that follow the
    // layout names.
    layoutIdIndex.put(R.layout.fragment_ai_designer, 31);
    layoutIdIndex.put(R.layout.fragment_ai_tools, 32);
    layoutIdIndex.put(R.layout.fragment_ai_tools_tab, 33);
    layoutIdIndex.put(R.layout.fragment_creative, 34);
    layoutIdIndex.put(R.layout.fragment_guide_video, 35);
    layoutIdIndex.put(R.layout.fragment_home, 36);
    layoutIdIndex.put(R.layout.fragment_mine, 37);
    layoutIdIndex.put(R.layout.fragment_new_creative, 38);
    layoutIdIndex.put(R.layout.fragment_new_home, 39);
    layoutIdIndex.put(R.layout.fragment_product_studio, 40);
    layoutIdIndex.put(R.layout.fragment_product_studio_tab, 41);
    // The item_ layouts are the largest block, 42 to 87. Entries 42 to 47 construct the
    // ItemBrabeTo classes for the item_ai_designer_ layouts.
    layoutIdIndex.put(R.layout.item_ai_designer_add_image, 42);
    layoutIdIndex.put(R.layout.item_ai_designer_guide, 43);
    layoutIdIndex.put(R.layout.item_ai_designer_list, 44);
    layoutIdIndex.put(R.layout.item_ai_designer_reference_image, 45);
    layoutIdIndex.put(R.layout.item_ai_designer_result_display, 46);
    layoutIdIndex.put(R.layout.item_ai_designer_tips, 47);
    layoutIdIndex.put(R.layout.item_ai_tools, 48);
    layoutIdIndex.put(R.layout.item_ai_tools_skeleton, 49);
    layoutIdIndex.put(R.layout.item_creative_skeleton, 50);
    layoutIdIndex.put(R.layout.item_creative_template, 51);
    layoutIdIndex.put(R.layout.item_designer_image_ratio, 52);
    layoutIdIndex.put(R.layout.item_designer_model, 53);
    layoutIdIndex.put(R.layout.item_designer_recommend_prompt, 54);
    layoutIdIndex.put(R.layout.item_fake_template2, 55);
    layoutIdIndex.put(R.layout.item_fake_template3, 56);
    layoutIdIndex.put(R.layout.item_feedback_image, 57);
    layoutIdIndex.put(R.layout.item_home_banner, 58);
    layoutIdIndex.put(R.layout.item_home_menu_pager_adapter, 59);
    layoutIdIndex.put(R.layout.item_home_skeleton, 60);
    layoutIdIndex.put(R.layout.item_home_sticky_header, 61);
    layoutIdIndex.put(R.layout.item_home_sub_template, 62);
    layoutIdIndex.put(R.layout.item_home_template, 63);
    // item_home_temple (64) and item_home_template (63) are separate layouts with separate
    // bindings. Alphabetical order puts template first because a sorts before e.
    layoutIdIndex.put(R.layout.item_home_temple, 64);
    layoutIdIndex.put(R.layout.item_home_tools_menu, 65);
    layoutIdIndex.put(R.layout.item_image_perview, 66);
    layoutIdIndex.put(R.layout.item_menu, 67);
    layoutIdIndex.put(R.layout.item_ps_function, 68);
    layoutIdIndex.put(R.layout.item_ps_function_layout, 69);
    layoutIdIndex.put(R.layout.item_ps_function_skeleton, 70);
    layoutIdIndex.put(R.layout.item_ps_function_sub_skeleton, 71);
    layoutIdIndex.put(R.layout.item_ps_template, 72);
    layoutIdIndex.put(R.layout.item_ps_template_layout, 73);
    layoutIdIndex.put(R.layout.item_ps_template_skeleton, 74);
    layoutIdIndex.put(R.layout.item_ps_template_sub_skeleton, 75);
    layoutIdIndex.put(R.layout.item_report, 76);
    layoutIdIndex.put(R.layout.item_sub_creative, 77);
    layoutIdIndex.put(R.layout.item_sub_creative_skeleton, 78);
    layoutIdIndex.put(R.layout.item_sub_home_skeleton, 79);
    layoutIdIndex.put(R.layout.item_template, 80);
    layoutIdIndex.put(R.layout.item_template_category_skeleton, 81);
    layoutIdIndex.put(R.layout.item_template_list, 82);
    layoutIdIndex.put(R.layout.item_template_list_skeleton, 83);
    layoutIdIndex.put(R.layout.item_title_template, 84);
    layoutIdIndex.put(R.layout.item_tools_menu, 85);
    layoutIdIndex.put(R.layout.item_update_desc, 86);
    layoutIdIndex.put(R.layout.item_user_category, 87);
    // The layout_ entries 88 to 93 close the table, and 88 builds LayoutBrabeToBindingImpl for
    // layout_ai_designer.
    layoutIdIndex.put(R.layout.layout_ai_designer, 88);
    layoutIdIndex.put(R.layout.layout_ai_tools_skeleton, 89);
    layoutIdIndex.put(R.layout.layout_home_error, 90);
    layoutIdIndex.put(R.layout.layout_more_tools, 91);
    layoutIdIndex.put(R.layout.layout_product_studio_skeleton, 92);
    // 93 is the highest index and matches the capacity passed here and to the HashMap in
    // InnerLayoutIdLookup. A new layout added after it would need case 94 in the switch.
    layoutIdIndex.put(R.layout.layout_template_list_skeleton, 93);
  }

  /**
   * Builds the binding for a single inflated root view through two steps: layoutIdIndex turns
   * layoutId into a local index, then the switch picks the constructor after checking the tag.
   * Example: for R.layout.dialog_terms the index is 28, and a root tagged layout/dialog_terms_0
   * yields a new DialogTermsBindingImpl. The same view with any other tag throws
   * IllegalArgumentException naming dialog_terms and the received tag. A layoutId missing from the
   * table returns null without touching the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here rather than an exception, because SparseIntArray.get falls
    // back to 0.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    // Only this module's layouts reach the tag check. For any other layout the view is never read,
    // so even a null view returns null on that path.
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout produced it. A null view fails here with
      // NullPointerException, because getTag is called on it.
      final Object tag = view.getTag();
      // A missing tag is reported before any case is tried, so every listed layout requires a
      // tagged root view.
      if(tag == null) {
        // A plain RuntimeException here, unlike the IllegalArgumentException thrown by a case,
        // separates an absent tag from a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Cases are the local indexes assigned in layoutIdIndex.
      switch(localizedLayoutId) {
        // Every case follows the same pattern. It compares the tag with one exact literal of the
        // form layout/<name>_0, then constructs the binding with the caller's component and view.
        // Because equals is called on the literal, a tag that is not a String fails the match
        // instead of throwing. The comparison is case-sensitive and allows no prefix or suffix.
        case 1: {
          if ("layout/activity_designer_image_preview_0".equals(tag)) {
            // The component argument is passed unchanged to the constructor; this method never
            // reads it.
            return new ActivityDesignerImagePreviewBindingImpl(component, view);
          }
          // Reaching this throw means the layout id is listed, but the view's tag names a
          // different layout or none of them. The message includes the received tag so the
          // mismatch can be found.
          throw new IllegalArgumentException("The tag for activity_designer_image_preview is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_developer_api_0".equals(tag)) {
            return new ActivityDeveloperApiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer_api is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(c, v, R.layout.activity_feedback) gets index 3, lands here, and
        // returns ActivityFeedbackBindingImpl when v's tag is layout/activity_feedback_0. The same
        // v passed with R.layout.activity_guide lands in case 4 and throws there, because its tag
        // names feedback.
        case 3: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        // Cases 6 and 7 are distinct layouts, activity_main and activity_main1, with distinct
        // binding classes. The trailing 1 is part of the name, so their tags differ only by that
        // character before _0.
        case 6: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_main1_0".equals(tag)) {
            return new ActivityMain1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main1 is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_new_template_list_0".equals(tag)) {
            return new ActivityNewTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_template_list is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_template_list_0".equals(tag)) {
            return new ActivityTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_list is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_user_category_0".equals(tag)) {
            return new ActivityUserCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_category is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Case 15 checks a tag built from the layout name but constructs
        // BottomSheetBrabeToInputBindingImpl. When renaming either side, the tag literal, the
        // exception message and the InnerLayoutIdLookup key follow the layout name, while only the
        // constructor and import follow the class name.
        case 15: {
          if ("layout/bottom_sheet_ai_designer_input_0".equals(tag)) {
            return new BottomSheetBrabeToInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_ai_designer_input is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/bottom_sheet_designer_edit_image_0".equals(tag)) {
            return new BottomSheetDesignerEditImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_designer_edit_image is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/bottom_sheet_designer_more_0".equals(tag)) {
            return new BottomSheetDesignerMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_designer_more is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/bottom_sheet_dialog_about_0".equals(tag)) {
            return new BottomSheetDialogAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_about is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/bottom_sheet_dialog_account_0".equals(tag)) {
            return new BottomSheetDialogAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_dialog_account is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/bottom_sheet_help_0".equals(tag)) {
            return new BottomSheetHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_help is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/bottom_sheet_join_community_0".equals(tag)) {
            return new BottomSheetJoinCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_join_community is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/bottom_sheet_questionnaire_0".equals(tag)) {
            return new BottomSheetQuestionnaireBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_questionnaire is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/bottom_sheet_wechat_group_qrcode_0".equals(tag)) {
            return new BottomSheetWechatGroupQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_wechat_group_qrcode is invalid. Received: " + tag);
        }
        // As in case 15, the tag follows the layout name dialog_ai_swap_face_guide while the class
        // is DialogAiRaldeRaGuideBindingImpl.
        case 24: {
          if ("layout/dialog_ai_swap_face_guide_0".equals(tag)) {
            return new DialogAiRaldeRaGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_swap_face_guide is invalid. Received: " + tag);
        }
        // The tag uses dialog_photo_repair_guide while the class is
        // DialogNorneRenGuideBindingImpl, so the two are renamed separately.
        case 25: {
          if ("layout/dialog_photo_repair_guide_0".equals(tag)) {
            return new DialogNorneRenGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo_repair_guide is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/dialog_quit_app_0".equals(tag)) {
            return new DialogQuitAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit_app is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/dialog_service_wechat_0".equals(tag)) {
            return new DialogServiceWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_service_wechat is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/dialog_terms_0".equals(tag)) {
            return new DialogTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_terms is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/dialog_video_size_limit_0".equals(tag)) {
            return new DialogVideoSizeLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_size_limit is invalid. Received: " + tag);
        }
        // Case 31 builds FragmentBrabeToBindingImpl for the fragment_ai_designer tag.
        case 31: {
          if ("layout/fragment_ai_designer_0".equals(tag)) {
            return new FragmentBrabeToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_designer is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/fragment_ai_tools_0".equals(tag)) {
            return new FragmentAiToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_tools is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/fragment_ai_tools_tab_0".equals(tag)) {
            return new FragmentAiToolsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_tools_tab is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_creative_0".equals(tag)) {
            return new FragmentCreativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creative is invalid. Received: " + tag);
        }
        // Case 35 builds FragmentSolnoNorBindingImpl for the fragment_guide_video tag.
        case 35: {
          if ("layout/fragment_guide_video_0".equals(tag)) {
            return new FragmentSolnoNorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_video is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_new_creative_0".equals(tag)) {
            return new FragmentNewCreativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_creative is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_new_home_0".equals(tag)) {
            return new FragmentNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_home is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_product_studio_0".equals(tag)) {
            return new FragmentProductStudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_studio is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_product_studio_tab_0".equals(tag)) {
            return new FragmentProductStudioTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_studio_tab is invalid. Received: " + tag);
        }
        // Cases 42 to 47 share the item_ai_designer_ prefix in their tags and all construct
        // ItemBrabeTo classes. The part after the prefix matches the class suffix in each:
        // add_image to AddImage, guide to Guide, list to List, reference_image to ReferenceImage,
        // result_display to ResultDisplay, tips to Tips.
        case 42: {
          if ("layout/item_ai_designer_add_image_0".equals(tag)) {
            return new ItemBrabeToAddImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_designer_add_image is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/item_ai_designer_guide_0".equals(tag)) {
            return new ItemBrabeToGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_designer_guide is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/item_ai_designer_list_0".equals(tag)) {
            return new ItemBrabeToListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_designer_list is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/item_ai_designer_reference_image_0".equals(tag)) {
            return new ItemBrabeToReferenceImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_designer_reference_image is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/item_ai_designer_result_display_0".equals(tag)) {
            return new ItemBrabeToResultDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_designer_result_display is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/item_ai_designer_tips_0".equals(tag)) {
            return new ItemBrabeToTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_designer_tips is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/item_ai_tools_0".equals(tag)) {
            return new ItemAiToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_tools is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/item_ai_tools_skeleton_0".equals(tag)) {
            return new ItemAiToolsSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ai_tools_skeleton is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/item_creative_skeleton_0".equals(tag)) {
            return new ItemCreativeSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_creative_skeleton is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/item_creative_template_0".equals(tag)) {
            return new ItemCreativeTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_creative_template is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/item_designer_image_ratio_0".equals(tag)) {
            return new ItemDesignerImageRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_designer_image_ratio is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/item_designer_model_0".equals(tag)) {
            return new ItemDesignerModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_designer_model is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/item_designer_recommend_prompt_0".equals(tag)) {
            return new ItemDesignerRecommendPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_designer_recommend_prompt is invalid. Received: " + tag);
        }
        // item_fake_template2 and item_fake_template3 end in digits, so their tags read
        // item_fake_template2_0 and item_fake_template3_0. The digit belongs to the layout name
        // and is separate from the _0 ending every tag carries.
        case 55: {
          if ("layout/item_fake_template2_0".equals(tag)) {
            return new ItemFakeTemplate2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fake_template2 is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/item_fake_template3_0".equals(tag)) {
            return new ItemFakeTemplate3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fake_template3 is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/item_feedback_image_0".equals(tag)) {
            return new ItemFeedbackImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_image is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/item_home_banner_0".equals(tag)) {
            return new ItemHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/item_home_menu_pager_adapter_0".equals(tag)) {
            return new ItemHomeMenuPagerAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_pager_adapter is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/item_home_skeleton_0".equals(tag)) {
            return new ItemHomeSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_skeleton is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/item_home_sticky_header_0".equals(tag)) {
            return new ItemHomeStickyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sticky_header is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/item_home_sub_template_0".equals(tag)) {
            return new ItemHomeSubTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_sub_template is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/item_home_template_0".equals(tag)) {
            return new ItemHomeTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_template is invalid. Received: " + tag);
        }
        // item_home_temple is its own layout next to item_home_template in case 63. Since each
        // case checks only its own literal, a view of one passed with the other's id throws
        // instead of building the wrong binding.
        case 64: {
          if ("layout/item_home_temple_0".equals(tag)) {
            return new ItemHomeTempleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_temple is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/item_home_tools_menu_0".equals(tag)) {
            return new ItemHomeToolsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tools_menu is invalid. Received: " + tag);
        }
        // The name item_image_perview appears in the tag, the message, the class
        // ItemImagePerviewBindingImpl and the InnerLayoutIdLookup key. Renaming the layout means
        // changing all of them together.
        case 66: {
          if ("layout/item_image_perview_0".equals(tag)) {
            return new ItemImagePerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_perview is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        // ps_function and ps_template each have four variants in cases 68 to 75: plain, _layout,
        // _skeleton and _sub_skeleton. Each variant has its own tag and binding class, so a
        // skeleton root cannot be bound with the id of its content layout.
        case 68: {
          if ("layout/item_ps_function_0".equals(tag)) {
            return new ItemPsFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_function is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/item_ps_function_layout_0".equals(tag)) {
            return new ItemPsFunctionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_function_layout is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/item_ps_function_skeleton_0".equals(tag)) {
            return new ItemPsFunctionSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_function_skeleton is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/item_ps_function_sub_skeleton_0".equals(tag)) {
            return new ItemPsFunctionSubSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_function_sub_skeleton is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/item_ps_template_0".equals(tag)) {
            return new ItemPsTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_template is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/item_ps_template_layout_0".equals(tag)) {
            return new ItemPsTemplateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_template_layout is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/item_ps_template_skeleton_0".equals(tag)) {
            return new ItemPsTemplateSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_template_skeleton is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/item_ps_template_sub_skeleton_0".equals(tag)) {
            return new ItemPsTemplateSubSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ps_template_sub_skeleton is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/item_sub_creative_0".equals(tag)) {
            return new ItemSubCreativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_creative is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/item_sub_creative_skeleton_0".equals(tag)) {
            return new ItemSubCreativeSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_creative_skeleton is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/item_sub_home_skeleton_0".equals(tag)) {
            return new ItemSubHomeSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_home_skeleton is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/item_template_category_skeleton_0".equals(tag)) {
            return new ItemTemplateCategorySkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_category_skeleton is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/item_template_list_0".equals(tag)) {
            return new ItemTemplateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_list is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/item_template_list_skeleton_0".equals(tag)) {
            return new ItemTemplateListSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_list_skeleton is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/item_title_template_0".equals(tag)) {
            return new ItemTitleTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_template is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/item_tools_menu_0".equals(tag)) {
            return new ItemToolsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tools_menu is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/item_update_desc_0".equals(tag)) {
            return new ItemUpdateDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_update_desc is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/item_user_category_0".equals(tag)) {
            return new ItemUserCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_category is invalid. Received: " + tag);
        }
        // Case 88 builds LayoutBrabeToBindingImpl for the layout_ai_designer tag.
        case 88: {
          if ("layout/layout_ai_designer_0".equals(tag)) {
            return new LayoutBrabeToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_designer is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/layout_ai_tools_skeleton_0".equals(tag)) {
            return new LayoutAiToolsSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ai_tools_skeleton is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/layout_home_error_0".equals(tag)) {
            return new LayoutHomeErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_error is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/layout_more_tools_0".equals(tag)) {
            return new LayoutMoreToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_more_tools is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/layout_product_studio_skeleton_0".equals(tag)) {
            return new LayoutProductStudioSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_studio_skeleton is invalid. Received: " + tag);
        }
        // Case 93 is the last. An index with no case here would leave the switch and return null
        // below.
        case 93: {
          if ("layout/layout_template_list_skeleton_0".equals(tag)) {
            return new LayoutTemplateListSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_template_list_skeleton is invalid. Received: " + tag);
        }
      }
    }
    // Only unlisted layouts, or an index with no case, get here, because every case either returns
    // or throws. The null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Handles a layout whose root is given as several views. It returns null for a null or empty
   * array and for an unknown layout. For a layout in layoutIdIndex it only checks that the first
   * view carries a tag, throwing RuntimeException if not, and then still returns null, since this
   * method has no switch that constructs a binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before the index lookup. An empty array therefore returns null even for a
    // listed layout, and views[0] below cannot be out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not part of this module.
    int localizedLayoutId = layoutIdIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and a null first element fails here with
      // NullPointerException. Later elements are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the tag check also ends here, so for a listed layout the outcome is
    // either an exception or null.
    return null;
  }

  /**
   * Maps a root view's tag back to its R.layout id through InnerLayoutIdLookup. Example:
   * layout/item_menu_0 gives R.layout.item_menu. Plain layout/item_menu without the _0, a
   * differently cased string, or a tag from another module's layouts all give 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, which is why the result is held as an Integer
    // rather than an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so null is turned into 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name from InnerBrLookup: 0 gives _all, 1 gives
   * categoryData, 2 gives clickListener.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2, and that null is returned as
    // it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the packages this module depends on, so layouts and variable ids this
   * class does not list can be resolved through them. Each call allocates a new list and new
   * mapper instances; nothing is cached here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx baseAdapters mapper comes first. The mappers for the lib.base, lib.common and
    // module.photo packages follow in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
    result.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
    // Each entry is a separate instance, and this method neither checks nor deduplicates them.
    result.add(new com.melvovan.drararix.module.photo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding-variable names indexed by numeric id, read in this class only by
   * convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 3 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The ids are consecutive integers starting at 0. Any id not put here reads back as null
      // from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryData");
      sKeys.put(2, "clickListener");
    }
  }

  /**
   * Reverse of the switch in getDataBinder. Keys are the exact tag strings the cases compare
   * against, values are R.layout ids, and in this class only getLayoutId reads it.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * The capacity of 93 equals the entry count. As an initial HashMap capacity it does not cap
     * the size, so more puts still work.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Each key is layout/ plus the layout name plus _0, the same literal the matching case
      // compares against. Editing one without the other breaks the round trip from tag to layout
      // id and back to a binding.
      sKeys.put("layout/activity_designer_image_preview_0", R.layout.activity_designer_image_preview);
      sKeys.put("layout/activity_developer_api_0", R.layout.activity_developer_api);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main1_0", R.layout.activity_main1);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_new_template_list_0", R.layout.activity_new_template_list);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_template_list_0", R.layout.activity_template_list);
      sKeys.put("layout/activity_user_category_0", R.layout.activity_user_category);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/bottom_sheet_ai_designer_input_0", R.layout.bottom_sheet_ai_designer_input);
      sKeys.put("layout/bottom_sheet_designer_edit_image_0", R.layout.bottom_sheet_designer_edit_image);
      sKeys.put("layout/bottom_sheet_designer_more_0", R.layout.bottom_sheet_designer_more);
      sKeys.put("layout/bottom_sheet_dialog_about_0", R.layout.bottom_sheet_dialog_about);
      sKeys.put("layout/bottom_sheet_dialog_account_0", R.layout.bottom_sheet_dialog_account);
      sKeys.put("layout/bottom_sheet_help_0", R.layout.bottom_sheet_help);
      sKeys.put("layout/bottom_sheet_join_community_0", R.layout.bottom_sheet_join_community);
      sKeys.put("layout/bottom_sheet_questionnaire_0", R.layout.bottom_sheet_questionnaire);
      sKeys.put("layout/bottom_sheet_wechat_group_qrcode_0", R.layout.bottom_sheet_wechat_group_qrcode);
      sKeys.put("layout/dialog_ai_swap_face_guide_0", R.layout.dialog_ai_swap_face_guide);
      sKeys.put("layout/dialog_photo_repair_guide_0", R.layout.dialog_photo_repair_guide);
      sKeys.put("layout/dialog_quit_app_0", R.layout.dialog_quit_app);
      sKeys.put("layout/dialog_service_wechat_0", R.layout.dialog_service_wechat);
      sKeys.put("layout/dialog_terms_0", R.layout.dialog_terms);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_video_size_limit_0", R.layout.dialog_video_size_limit);
      sKeys.put("layout/fragment_ai_designer_0", R.layout.fragment_ai_designer);
      sKeys.put("layout/fragment_ai_tools_0", R.layout.fragment_ai_tools);
      sKeys.put("layout/fragment_ai_tools_tab_0", R.layout.fragment_ai_tools_tab);
      sKeys.put("layout/fragment_creative_0", R.layout.fragment_creative);
      sKeys.put("layout/fragment_guide_video_0", R.layout.fragment_guide_video);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_creative_0", R.layout.fragment_new_creative);
      sKeys.put("layout/fragment_new_home_0", R.layout.fragment_new_home);
      sKeys.put("layout/fragment_product_studio_0", R.layout.fragment_product_studio);
      sKeys.put("layout/fragment_product_studio_tab_0", R.layout.fragment_product_studio_tab);
      sKeys.put("layout/item_ai_designer_add_image_0", R.layout.item_ai_designer_add_image);
      sKeys.put("layout/item_ai_designer_guide_0", R.layout.item_ai_designer_guide);
      sKeys.put("layout/item_ai_designer_list_0", R.layout.item_ai_designer_list);
      sKeys.put("layout/item_ai_designer_reference_image_0", R.layout.item_ai_designer_reference_image);
      sKeys.put("layout/item_ai_designer_result_display_0", R.layout.item_ai_designer_result_display);
      sKeys.put("layout/item_ai_designer_tips_0", R.layout.item_ai_designer_tips);
      sKeys.put("layout/item_ai_tools_0", R.layout.item_ai_tools);
      sKeys.put("layout/item_ai_tools_skeleton_0", R.layout.item_ai_tools_skeleton);
      sKeys.put("layout/item_creative_skeleton_0", R.layout.item_creative_skeleton);
      sKeys.put("layout/item_creative_template_0", R.layout.item_creative_template);
      sKeys.put("layout/item_designer_image_ratio_0", R.layout.item_designer_image_ratio);
      sKeys.put("layout/item_designer_model_0", R.layout.item_designer_model);
      sKeys.put("layout/item_designer_recommend_prompt_0", R.layout.item_designer_recommend_prompt);
      sKeys.put("layout/item_fake_template2_0", R.layout.item_fake_template2);
      sKeys.put("layout/item_fake_template3_0", R.layout.item_fake_template3);
      sKeys.put("layout/item_feedback_image_0", R.layout.item_feedback_image);
      sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
      sKeys.put("layout/item_home_menu_pager_adapter_0", R.layout.item_home_menu_pager_adapter);
      sKeys.put("layout/item_home_skeleton_0", R.layout.item_home_skeleton);
      sKeys.put("layout/item_home_sticky_header_0", R.layout.item_home_sticky_header);
      sKeys.put("layout/item_home_sub_template_0", R.layout.item_home_sub_template);
      sKeys.put("layout/item_home_template_0", R.layout.item_home_template);
      sKeys.put("layout/item_home_temple_0", R.layout.item_home_temple);
      sKeys.put("layout/item_home_tools_menu_0", R.layout.item_home_tools_menu);
      sKeys.put("layout/item_image_perview_0", R.layout.item_image_perview);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_ps_function_0", R.layout.item_ps_function);
      sKeys.put("layout/item_ps_function_layout_0", R.layout.item_ps_function_layout);
      sKeys.put("layout/item_ps_function_skeleton_0", R.layout.item_ps_function_skeleton);
      sKeys.put("layout/item_ps_function_sub_skeleton_0", R.layout.item_ps_function_sub_skeleton);
      sKeys.put("layout/item_ps_template_0", R.layout.item_ps_template);
      sKeys.put("layout/item_ps_template_layout_0", R.layout.item_ps_template_layout);
      sKeys.put("layout/item_ps_template_skeleton_0", R.layout.item_ps_template_skeleton);
      sKeys.put("layout/item_ps_template_sub_skeleton_0", R.layout.item_ps_template_sub_skeleton);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/item_sub_creative_0", R.layout.item_sub_creative);
      sKeys.put("layout/item_sub_creative_skeleton_0", R.layout.item_sub_creative_skeleton);
      sKeys.put("layout/item_sub_home_skeleton_0", R.layout.item_sub_home_skeleton);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_template_category_skeleton_0", R.layout.item_template_category_skeleton);
      sKeys.put("layout/item_template_list_0", R.layout.item_template_list);
      sKeys.put("layout/item_template_list_skeleton_0", R.layout.item_template_list_skeleton);
      sKeys.put("layout/item_title_template_0", R.layout.item_title_template);
      sKeys.put("layout/item_tools_menu_0", R.layout.item_tools_menu);
      sKeys.put("layout/item_update_desc_0", R.layout.item_update_desc);
      sKeys.put("layout/item_user_category_0", R.layout.item_user_category);
      sKeys.put("layout/layout_ai_designer_0", R.layout.layout_ai_designer);
      sKeys.put("layout/layout_ai_tools_skeleton_0", R.layout.layout_ai_tools_skeleton);
      sKeys.put("layout/layout_home_error_0", R.layout.layout_home_error);
      sKeys.put("layout/layout_more_tools_0", R.layout.layout_more_tools);
      sKeys.put("layout/layout_product_studio_skeleton_0", R.layout.layout_product_studio_skeleton);
      // Last of 93 entries, one for each layoutIdIndex entry. A layout listed there but missing
      // here still binds through getDataBinder, but getLayoutId returns 0 for its tag.
      sKeys.put("layout/layout_template_list_skeleton_0", R.layout.layout_template_list_skeleton);
    }
  }
}
