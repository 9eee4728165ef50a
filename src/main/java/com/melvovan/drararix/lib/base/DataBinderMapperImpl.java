/*
 * Resolves the root views of this module's inflated layouts to their binding classes for androidx
 * data binding. A layout resource id is first turned into a small local id through layoutIds.
 * getDataBinder then checks the root view's tag against the one string expected for that layout
 * and builds the matching binding. getLayoutId goes the other way, from a tag string to the
 * resource id through ImageClickListener.tagToLayoutId, and convertBrIdToString names binding
 * variable ids from ScaleDragDetector.brIdToName. The layout tables are static, are filled once on
 * first use, and must list the same 21 layouts, while layouts declared elsewhere are resolved by
 * the mappers from collectDependencies.
 */
package com.melvovan.drararix.lib.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.base.databinding.BottomSheetFunctionGuideBindingImpl;
import com.melvovan.drararix.lib.base.databinding.BottomSheetNorneRenGuideBindingImpl;
import com.melvovan.drararix.lib.base.databinding.CutoutLayoutLoadingDoneBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogTorteTroGuideBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogAiMaterialConfirmBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogNorlaNexTipsBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogAigcConfirmBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogCommonLoadingBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogConfirmBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogNewLoadingBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogSingleButtonConfirmBindingImpl;
import com.melvovan.drararix.lib.base.databinding.DialogUnlockVipBindingImpl;
import com.melvovan.drararix.lib.base.databinding.ItemBlankBindingImpl;
import com.melvovan.drararix.lib.base.databinding.ItemCategoryBindingImpl;
import com.melvovan.drararix.lib.base.databinding.ItemNorneRenGuideBindingImpl;
import com.melvovan.drararix.lib.base.databinding.LayoutBrabeToPromotionBindingImpl;
import com.melvovan.drararix.lib.base.databinding.LayoutAiProcessButtonBindingImpl;
import com.melvovan.drararix.lib.base.databinding.LayoutDoneViewBindingImpl;
import com.melvovan.drararix.lib.base.databinding.LayoutLoginEditTextBindingImpl;
import com.melvovan.drararix.lib.base.databinding.LayoutMaterialProgressButtonBindingImpl;
import com.melvovan.drararix.lib.base.databinding.LayoutPermissionDescriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is final and reads only the static tables, so an instance holds no state of
 * its own and any two instances give the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Local ids run from 1 to 21 with no gaps and no zero, because SparseIntArray.get returns 0 for
    * a missing key and getDataBinder treats only values above 0 as known layouts; adding a layout
    * needs the next free number here, a put in layoutIds, a case in the switch and an entry in
    * tagToLayoutId.
    */
   private static final int LAYOUT_BOTTOMSHEETFUNCTIONGUIDE = 1;
   private static final int LAYOUT_BOTTOMSHEETPHOTOREPAIRGUIDE = 2;
   private static final int LAYOUT_CUTOUTLAYOUTLOADINGDONE = 3;
   private static final int LAYOUT_DIALOGAIEDITGUIDE = 4;
   private static final int LAYOUT_DIALOGAIMATERIALCONFIRM = 5;
   private static final int LAYOUT_DIALOGAIWATERMARKTIPS = 6;
   private static final int LAYOUT_DIALOGAIGCCONFIRM = 7;
   private static final int LAYOUT_DIALOGCOMMONLOADING = 8;
   private static final int LAYOUT_DIALOGCONFIRM = 9;
   private static final int LAYOUT_DIALOGNEWLOADING = 10;
   private static final int LAYOUT_DIALOGSINGLEBUTTONCONFIRM = 11;
   private static final int LAYOUT_DIALOGUNLOCKVIP = 12;
   private static final int LAYOUT_ITEMBLANK = 13;
   private static final int LAYOUT_ITEMCATEGORY = 14;
   private static final int LAYOUT_ITEMPHOTOREPAIRGUIDE = 15;
   private static final int LAYOUT_LAYOUTAIDESIGNERPROMOTION = 16;
   private static final int LAYOUT_LAYOUTAIPROCESSBUTTON = 17;
   private static final int LAYOUT_LAYOUTDONEVIEW = 18;
   private static final int LAYOUT_LAYOUTLOGINEDITTEXT = 19;
   private static final int LAYOUT_LAYOUTMATERIALPROGRESSBUTTON = 20;
   private static final int LAYOUT_LAYOUTPERMISSIONDESCRIPTION = 21;
   /**
    * Keyed by R.layout resource id and valued by the LAYOUT_ constants above; the capacity of 21
    * matches the puts in the static block, and any resource id without an entry reads back as 0.
    */
   public static final SparseIntArray layoutIds = new SparseIntArray(21);

   static {
      // Each resource id is put once; a second put for the same id would replace the earlier local
      // id, so two layouts would end up in one switch case.
      layoutIds.put(R.layout.bottom_sheet_function_guide, LAYOUT_BOTTOMSHEETFUNCTIONGUIDE);
      layoutIds.put(R.layout.bottom_sheet_photo_repair_guide, LAYOUT_BOTTOMSHEETPHOTOREPAIRGUIDE);
      layoutIds.put(R.layout.cutout_layout_loading_done, LAYOUT_CUTOUTLAYOUTLOADINGDONE);
      layoutIds.put(R.layout.dialog_ai_edit_guide, LAYOUT_DIALOGAIEDITGUIDE);
      layoutIds.put(R.layout.dialog_ai_material_confirm, LAYOUT_DIALOGAIMATERIALCONFIRM);
      layoutIds.put(R.layout.dialog_ai_watermark_tips, LAYOUT_DIALOGAIWATERMARKTIPS);
      layoutIds.put(R.layout.dialog_aigc_confirm, LAYOUT_DIALOGAIGCCONFIRM);
      layoutIds.put(R.layout.dialog_common_loading, LAYOUT_DIALOGCOMMONLOADING);
      layoutIds.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
      layoutIds.put(R.layout.dialog_new_loading, LAYOUT_DIALOGNEWLOADING);
      layoutIds.put(R.layout.dialog_single_button_confirm, LAYOUT_DIALOGSINGLEBUTTONCONFIRM);
      layoutIds.put(R.layout.dialog_unlock_vip, LAYOUT_DIALOGUNLOCKVIP);
      layoutIds.put(R.layout.item_blank, LAYOUT_ITEMBLANK);
      layoutIds.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
      layoutIds.put(R.layout.item_photo_repair_guide, LAYOUT_ITEMPHOTOREPAIRGUIDE);
      layoutIds.put(R.layout.layout_ai_designer_promotion, LAYOUT_LAYOUTAIDESIGNERPROMOTION);
      layoutIds.put(R.layout.layout_ai_process_button, LAYOUT_LAYOUTAIPROCESSBUTTON);
      layoutIds.put(R.layout.layout_done_view, LAYOUT_LAYOUTDONEVIEW);
      layoutIds.put(R.layout.layout_login_edit_text, LAYOUT_LAYOUTLOGINEDITTEXT);
      layoutIds.put(R.layout.layout_material_progress_button, LAYOUT_LAYOUTMATERIALPROGRESSBUTTON);
      layoutIds.put(R.layout.layout_permission_description, LAYOUT_LAYOUTPERMISSIONDESCRIPTION);
   }

   /**
    * Builds a new two-element list on each call, so callers may keep or change it without
    * affecting later calls.
    */
   @Override
   public final List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
      // The base adapters mapper from the data binding library comes first, so variable ids and
      // layouts it declares are resolved alongside this module's own.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      // The common module's mapper is listed so that its layouts can be bound even though this
      // class has no case for them.
      result.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
      return result;
   }

   /**
    * Binds a single root view: returns null for layouts unknown here, throws when a known layout's
    * root has no tag or the wrong tag, and otherwise returns a new binding built on the given
    * view.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example R.layout.dialog_confirm maps to 9, while an id from another module maps to the
      // default 0 and goes straight to the final return of null.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
         // The tag is the only check that the view really came from the expected layout, so it is
         // read before any case is chosen.
         final Object tag = view.getTag();
         // A known layout whose root has no tag cannot be matched, so this fails with a
         // RuntimeException instead of returning null and letting another mapper try.
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         // Each case compares the tag with exactly one literal. Tracing dialog_confirm: local id 9
         // selects the case whose literal is "layout/dialog_confirm_0"; that tag yields a
         // DialogConfirmBindingImpl, while any other tag, such as "layout/dialog_confirm_1",
         // throws IllegalArgumentException naming the layout and the received tag.
         switch(localizedLayoutId) {
         case  LAYOUT_BOTTOMSHEETFUNCTIONGUIDE:
            // equals is called on the literal, so a tag that is not a String simply fails the
            // match and reaches the throw below rather than a ClassCastException.
            if ("layout/bottom_sheet_function_guide_0".equals(tag)) {
               return new BottomSheetFunctionGuideBindingImpl(component, view);
            }
            // Each case ends in either a return or a throw, so a known layout with a foreign tag
            // never falls into the next case or into the null return.
            throw new IllegalArgumentException("The tag for bottom_sheet_function_guide is invalid. Received: " + tag);
         // Several binding class names differ from their layout names; the constant and the tag
         // literal decide the match, and the class built in each branch is the one named there,
         // not one derived from the layout name.
         case  LAYOUT_BOTTOMSHEETPHOTOREPAIRGUIDE:
            if ("layout/bottom_sheet_photo_repair_guide_0".equals(tag)) {
               return new BottomSheetNorneRenGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottom_sheet_photo_repair_guide is invalid. Received: " + tag);
         case  LAYOUT_CUTOUTLAYOUTLOADINGDONE:
            if ("layout/cutout_layout_loading_done_0".equals(tag)) {
               return new CutoutLayoutLoadingDoneBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for cutout_layout_loading_done is invalid. Received: " + tag);
         case  LAYOUT_DIALOGAIEDITGUIDE:
            if ("layout/dialog_ai_edit_guide_0".equals(tag)) {
               return new DialogTorteTroGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ai_edit_guide is invalid. Received: " + tag);
         case  LAYOUT_DIALOGAIMATERIALCONFIRM:
            if ("layout/dialog_ai_material_confirm_0".equals(tag)) {
               return new DialogAiMaterialConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ai_material_confirm is invalid. Received: " + tag);
         case  LAYOUT_DIALOGAIWATERMARKTIPS:
            if ("layout/dialog_ai_watermark_tips_0".equals(tag)) {
               return new DialogNorlaNexTipsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_ai_watermark_tips is invalid. Received: " + tag);
         case  LAYOUT_DIALOGAIGCCONFIRM:
            if ("layout/dialog_aigc_confirm_0".equals(tag)) {
               return new DialogAigcConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_aigc_confirm is invalid. Received: " + tag);
         case  LAYOUT_DIALOGCOMMONLOADING:
            if ("layout/dialog_common_loading_0".equals(tag)) {
               return new DialogCommonLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_common_loading is invalid. Received: " + tag);
         case  LAYOUT_DIALOGCONFIRM:
            if ("layout/dialog_confirm_0".equals(tag)) {
               return new DialogConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
         case  LAYOUT_DIALOGNEWLOADING:
            if ("layout/dialog_new_loading_0".equals(tag)) {
               return new DialogNewLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_new_loading is invalid. Received: " + tag);
         case  LAYOUT_DIALOGSINGLEBUTTONCONFIRM:
            if ("layout/dialog_single_button_confirm_0".equals(tag)) {
               return new DialogSingleButtonConfirmBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_single_button_confirm is invalid. Received: " + tag);
         case  LAYOUT_DIALOGUNLOCKVIP:
            if ("layout/dialog_unlock_vip_0".equals(tag)) {
               return new DialogUnlockVipBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_unlock_vip is invalid. Received: " + tag);
         case  LAYOUT_ITEMBLANK:
            if ("layout/item_blank_0".equals(tag)) {
               return new ItemBlankBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_blank is invalid. Received: " + tag);
         case  LAYOUT_ITEMCATEGORY:
            if ("layout/item_category_0".equals(tag)) {
               return new ItemCategoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
         case  LAYOUT_ITEMPHOTOREPAIRGUIDE:
            if ("layout/item_photo_repair_guide_0".equals(tag)) {
               return new ItemNorneRenGuideBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_photo_repair_guide is invalid. Received: " + tag);
         case  LAYOUT_LAYOUTAIDESIGNERPROMOTION:
            if ("layout/layout_ai_designer_promotion_0".equals(tag)) {
               return new LayoutBrabeToPromotionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ai_designer_promotion is invalid. Received: " + tag);
         case  LAYOUT_LAYOUTAIPROCESSBUTTON:
            if ("layout/layout_ai_process_button_0".equals(tag)) {
               return new LayoutAiProcessButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_ai_process_button is invalid. Received: " + tag);
         case  LAYOUT_LAYOUTDONEVIEW:
            if ("layout/layout_done_view_0".equals(tag)) {
               return new LayoutDoneViewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_done_view is invalid. Received: " + tag);
         case  LAYOUT_LAYOUTLOGINEDITTEXT:
            if ("layout/layout_login_edit_text_0".equals(tag)) {
               return new LayoutLoginEditTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_login_edit_text is invalid. Received: " + tag);
         case  LAYOUT_LAYOUTMATERIALPROGRESSBUTTON:
            if ("layout/layout_material_progress_button_0".equals(tag)) {
               return new LayoutMaterialProgressButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_material_progress_button is invalid. Received: " + tag);
         case  LAYOUT_LAYOUTPERMISSIONDESCRIPTION:
            if ("layout/layout_permission_description_0".equals(tag)) {
               return new LayoutPermissionDescriptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_permission_description is invalid. Received: " + tag);
         }
      }
      // Reached only when layoutIds has no positive entry for layoutId, since every local id from
      // 1 to 21 has a case that returns or throws.
      return null;
   }

   /**
    * Binds a layout with several root views: a null or empty array returns null before any lookup,
    * and for a layout known here a missing tag on the first view still throws.
    */
   @Override
   public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // Testing length before indexing keeps views[0] from throwing ArrayIndexOutOfBoundsException
      // on an empty array.
      if(views == null || views.length == 0) {
         return null;
      }
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
         // Only the first view's tag is read; the other views in the array are not inspected at
         // all.
         final Object tag = views[0].getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
      }
      // Every path that does not throw ends here with null, for known and unknown layouts alike,
      // so no binding is ever created from an array of roots.
      return null;
   }

   /**
    * Reverse lookup from a root tag string to its R.layout id, with 0 standing both for a null tag
    * and for a tag missing from the table.
    */
   @Override
   public final int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      // For example "layout/item_blank_0" gives R.layout.item_blank, while "item_blank" without
      // the prefix and the suffix is not a key and gives null.
      Integer tmpVal = ImageClickListener.tagToLayoutId.get(tag);
      // Unboxing a null Integer would throw NullPointerException, so the null case yields 0 and
      // tmpVal is unboxed only when present.
      return tmpVal == null ? 0 : tmpVal;
   }

   /**
    * Returns the variable name for a binding id, such as "clickListener" for 1; an id without an
    * entry comes back as null, as SparseArray.get does for a missing key.
    */
   @Override
   public final String convertBrIdToString(int localId) {
      String tmpVal = ScaleDragDetector.brIdToName.get(localId);
      return tmpVal;
   }

   /**
    * Holds the tag-to-layout table for getLayoutId; as a nested class its static block runs on
    * first access to tagToLayoutId, not when the outer class loads.
    */
   public static final class ImageClickListener {
      /**
       * Keys are the exact tag literals checked in getDataBinder and values the matching R.layout
       * ids; if the two drift apart, getLayoutId and getDataBinder disagree about which tag
       * belongs to a layout.
       */
      public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(21);

      static {
         // Each key pairs with the same layout as its switch case, for example
         // "layout/dialog_unlock_vip_0" with R.layout.dialog_unlock_vip, and each of the 21 keys
         // appears once.
         tagToLayoutId.put("layout/bottom_sheet_function_guide_0", R.layout.bottom_sheet_function_guide);
         tagToLayoutId.put("layout/bottom_sheet_photo_repair_guide_0", R.layout.bottom_sheet_photo_repair_guide);
         tagToLayoutId.put("layout/cutout_layout_loading_done_0", R.layout.cutout_layout_loading_done);
         tagToLayoutId.put("layout/dialog_ai_edit_guide_0", R.layout.dialog_ai_edit_guide);
         tagToLayoutId.put("layout/dialog_ai_material_confirm_0", R.layout.dialog_ai_material_confirm);
         tagToLayoutId.put("layout/dialog_ai_watermark_tips_0", R.layout.dialog_ai_watermark_tips);
         tagToLayoutId.put("layout/dialog_aigc_confirm_0", R.layout.dialog_aigc_confirm);
         tagToLayoutId.put("layout/dialog_common_loading_0", R.layout.dialog_common_loading);
         tagToLayoutId.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
         tagToLayoutId.put("layout/dialog_new_loading_0", R.layout.dialog_new_loading);
         tagToLayoutId.put("layout/dialog_single_button_confirm_0", R.layout.dialog_single_button_confirm);
         tagToLayoutId.put("layout/dialog_unlock_vip_0", R.layout.dialog_unlock_vip);
         tagToLayoutId.put("layout/item_blank_0", R.layout.item_blank);
         tagToLayoutId.put("layout/item_category_0", R.layout.item_category);
         tagToLayoutId.put("layout/item_photo_repair_guide_0", R.layout.item_photo_repair_guide);
         tagToLayoutId.put("layout/layout_ai_designer_promotion_0", R.layout.layout_ai_designer_promotion);
         tagToLayoutId.put("layout/layout_ai_process_button_0", R.layout.layout_ai_process_button);
         tagToLayoutId.put("layout/layout_done_view_0", R.layout.layout_done_view);
         tagToLayoutId.put("layout/layout_login_edit_text_0", R.layout.layout_login_edit_text);
         tagToLayoutId.put("layout/layout_material_progress_button_0", R.layout.layout_material_progress_button);
         tagToLayoutId.put("layout/layout_permission_description_0", R.layout.layout_permission_description);
      }
   }

   /**
    * Holds the binding id to name table for convertBrIdToString, filled on first access to
    * brIdToName just as the tag table is.
    */
   public static final class ScaleDragDetector {
      /**
       * Keys are binding variable ids, not layout ids, and the capacity of 2 matches the two puts
       * below.
       */
      public static final SparseArray<String> brIdToName = new SparseArray<String>(2);

      static {
         // Id 0 maps to "_all" and id 1 to "clickListener"; any other id has no name here, so
         // convertBrIdToString returns null for it.
         brIdToName.put(0, "_all");
         brIdToName.put(1, "clickListener");
      }
   }
}
