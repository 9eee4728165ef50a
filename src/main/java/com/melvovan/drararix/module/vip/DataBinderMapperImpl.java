/*
 * Turns a layout resource id plus the root view's tag into the matching binding class for the VIP
 * module's 21 layouts. It also maps tags back to layout ids and binding variable ids to names.
 * getDataBinder first converts the resource id to an index from 1 to 21 through layoutIndex, then
 * checks the root's tag against the expected string before building the binding. The tag strings
 * in InnerLayoutIdLookup must stay in step with both layoutIndex and the switch cases, because
 * getLayoutId uses them for the reverse lookup. collectDependencies returns the mappers of the
 * modules listed there alongside this one.
 */
package com.melvovan.drararix.module.vip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.module.vip.databinding.VipActivityAiPointPurchaseBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipActivityBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipActivityCouponCodeBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipActivityFreeTrailBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipAiPointItemBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipBannerItemBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipFixGoogleAccountDialogBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipFragmentBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipFragmentFreeTrailBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipItemBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipItemFreeTrailBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipItemVipDescBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipItemVipTitleBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipNewItemBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipOverseaActivityBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipOverseaItemBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipPointDetuctDescBottomSheetBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipPromotionBackDialogBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipPromotionDialogBindingImpl;
import com.melvovan.drararix.module.vip.databinding.VipPurchaseAgreementBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps resource ids to indices 1 to 21. SparseIntArray.get returns 0 for an absent key, so 0
     * means the layout is not one of this module's.
     */
    public static final SparseIntArray layoutIndex = new SparseIntArray(21);

    static {
        // Each index here must match a case number in getDataBinder; for example vip_item is put
        // at 10, and case 10 builds VipItemBindingImpl. Adding a layout means adding an entry
        // here, a case below and a tag key in InnerLayoutIdLookup.
        layoutIndex.put(R.layout.vip_activity, 1);
        layoutIndex.put(R.layout.vip_activity_ai_point_purchase, 2);
        layoutIndex.put(R.layout.vip_activity_coupon_code, 3);
        layoutIndex.put(R.layout.vip_activity_free_trail, 4);
        layoutIndex.put(R.layout.vip_ai_point_item, 5);
        layoutIndex.put(R.layout.vip_banner_item, 6);
        layoutIndex.put(R.layout.vip_fix_google_account_dialog, 7);
        layoutIndex.put(R.layout.vip_fragment, 8);
        layoutIndex.put(R.layout.vip_fragment_free_trail, 9);
        layoutIndex.put(R.layout.vip_item, 10);
        layoutIndex.put(R.layout.vip_item_free_trail, 11);
        layoutIndex.put(R.layout.vip_item_vip_desc, 12);
        layoutIndex.put(R.layout.vip_item_vip_title, 13);
        layoutIndex.put(R.layout.vip_new_activity, 14);
        layoutIndex.put(R.layout.vip_new_item, 15);
        layoutIndex.put(R.layout.vip_oversea_activity, 16);
        layoutIndex.put(R.layout.vip_oversea_item, 17);
        layoutIndex.put(R.layout.vip_point_detuct_desc_bottom_sheet, 18);
        layoutIndex.put(R.layout.vip_promotion_back_dialog, 19);
        layoutIndex.put(R.layout.vip_promotion_dialog, 20);
        layoutIndex.put(R.layout.vip_purchase_agreement_bottom_sheet, 21);
    }

    /**
     * Returns a binding for a single-root layout, or null when layoutId is not one of this
     * module's. For a known layout the root must carry the exact tag for that layout. A null tag
     * raises RuntimeException, and any other non-matching value raises IllegalArgumentException
     * naming the layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0 here, which skips the tag check and falls through to the
        // final return of null.
        int localizedLayoutId = layoutIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so for every known layout a missing tag fails
            // with the same RuntimeException.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag that is not a String simply
                    // compares false and reaches the throw below.
                    if ("layout/vip_activity_0".equals(tag)) {
                        return new VipActivityBindingImpl(component, view);
                    }
                    // The message includes the received tag, which shows which layout's view was
                    // passed to the wrong layout id.
                    throw new IllegalArgumentException("The tag for vip_activity is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/vip_activity_ai_point_purchase_0".equals(tag)) {
                        return new VipActivityAiPointPurchaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_activity_ai_point_purchase is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/vip_activity_coupon_code_0".equals(tag)) {
                        return new VipActivityCouponCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_activity_coupon_code is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/vip_activity_free_trail_0".equals(tag)) {
                        return new VipActivityFreeTrailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_activity_free_trail is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/vip_ai_point_item_0".equals(tag)) {
                        return new VipAiPointItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_ai_point_item is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/vip_banner_item_0".equals(tag)) {
                        return new VipBannerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_banner_item is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/vip_fix_google_account_dialog_0".equals(tag)) {
                        return new VipFixGoogleAccountDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_fix_google_account_dialog is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/vip_fragment_0".equals(tag)) {
                        return new VipFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/vip_fragment_free_trail_0".equals(tag)) {
                        return new VipFragmentFreeTrailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_fragment_free_trail is invalid. Received: " + tag);
                }
                // For example, R.layout.vip_item gives index 10. A root tagged "layout/vip_item_0"
                // yields a VipItemBindingImpl, while a root tagged "layout/vip_item_1" throws
                // IllegalArgumentException.
                case  10: {
                    if ("layout/vip_item_0".equals(tag)) {
                        return new VipItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_item is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/vip_item_free_trail_0".equals(tag)) {
                        return new VipItemFreeTrailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_item_free_trail is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/vip_item_vip_desc_0".equals(tag)) {
                        return new VipItemVipDescBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_item_vip_desc is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/vip_item_vip_title_0".equals(tag)) {
                        return new VipItemVipTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_item_vip_title is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/vip_new_activity_0".equals(tag)) {
                        return new VipNewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_new_activity is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/vip_new_item_0".equals(tag)) {
                        return new VipNewItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_new_item is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/vip_oversea_activity_0".equals(tag)) {
                        return new VipOverseaActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_oversea_activity is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/vip_oversea_item_0".equals(tag)) {
                        return new VipOverseaItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_oversea_item is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/vip_point_detuct_desc_bottom_sheet_0".equals(tag)) {
                        return new VipPointDetuctDescBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_point_detuct_desc_bottom_sheet is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/vip_promotion_back_dialog_0".equals(tag)) {
                        return new VipPromotionBackDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_promotion_back_dialog is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/vip_promotion_dialog_0".equals(tag)) {
                        return new VipPromotionDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_promotion_dialog is invalid. Received: " + tag);
                }
                // This is the highest index; layoutIndex holds 21 entries, so a new layout would
                // take 22 and needs its own case here.
                case  21: {
                    if ("layout/vip_purchase_agreement_bottom_sheet_0".equals(tag)) {
                        return new VipPurchaseAgreementBottomSheetBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_purchase_agreement_bottom_sheet is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIndex has no entry for layoutId, since each index 1 to 21 either
        // returns a binding or throws.
        return null;
    }

    /**
     * Overload for layouts inflated with several root views. It returns null for a null or empty
     * array. Otherwise it only checks that views[0] has a tag for a known layout, so every path
     * that does not throw ends in null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndex.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked; a null tag on a known layout throws
            // RuntimeException, as in the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A known layout whose first root is tagged also ends here, because no case builds a
        // binding on this path.
        return null;
    }

    /**
     * Reverse of the tag check: turns a tag such as "layout/vip_fragment_0" into
     * R.layout.vip_fragment. A null tag, or one not in the table, returns 0, the same value
     * layoutIndex gives for a layout it does not hold.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing, so an unknown key returns 0 instead of throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up a binding variable's name by id. Ids other than 0 and 1 give null, because
     * SparseArray.get returns null for absent keys.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call holding the data binding base adapters mapper and the base
     * and common library mappers, in that order. The capacity of 3 matches the three adds.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.melvovan.drararix.lib.base.DataBinderMapperImpl());
        result.add(new com.melvovan.drararix.lib.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Id-to-name table for binding variables: 0 is the "_all" entry and 1 is clickListener, and
     * the capacity of 2 matches the two entries.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "clickListener");
        }
    }

    /**
     * Tag-to-layout table read by getLayoutId. Its keys must equal the literals tested in
     * getDataBinder, because a tag accepted there but missing here would map back to 0.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

        static {
            // Each key is the layout name with a "layout/" prefix and a "_0" suffix. The 21
            // entries cover the same layouts as layoutIndex, matching the capacity of 21.
            sKeys.put("layout/vip_activity_0", com.melvovan.drararix.module.vip.R.layout.vip_activity);
            sKeys.put("layout/vip_activity_ai_point_purchase_0", com.melvovan.drararix.module.vip.R.layout.vip_activity_ai_point_purchase);
            sKeys.put("layout/vip_activity_coupon_code_0", com.melvovan.drararix.module.vip.R.layout.vip_activity_coupon_code);
            sKeys.put("layout/vip_activity_free_trail_0", com.melvovan.drararix.module.vip.R.layout.vip_activity_free_trail);
            sKeys.put("layout/vip_ai_point_item_0", com.melvovan.drararix.module.vip.R.layout.vip_ai_point_item);
            sKeys.put("layout/vip_banner_item_0", com.melvovan.drararix.module.vip.R.layout.vip_banner_item);
            sKeys.put("layout/vip_fix_google_account_dialog_0", com.melvovan.drararix.module.vip.R.layout.vip_fix_google_account_dialog);
            sKeys.put("layout/vip_fragment_0", com.melvovan.drararix.module.vip.R.layout.vip_fragment);
            sKeys.put("layout/vip_fragment_free_trail_0", com.melvovan.drararix.module.vip.R.layout.vip_fragment_free_trail);
            sKeys.put("layout/vip_item_0", com.melvovan.drararix.module.vip.R.layout.vip_item);
            sKeys.put("layout/vip_item_free_trail_0", com.melvovan.drararix.module.vip.R.layout.vip_item_free_trail);
            sKeys.put("layout/vip_item_vip_desc_0", com.melvovan.drararix.module.vip.R.layout.vip_item_vip_desc);
            sKeys.put("layout/vip_item_vip_title_0", com.melvovan.drararix.module.vip.R.layout.vip_item_vip_title);
            sKeys.put("layout/vip_new_activity_0", com.melvovan.drararix.module.vip.R.layout.vip_new_activity);
            sKeys.put("layout/vip_new_item_0", com.melvovan.drararix.module.vip.R.layout.vip_new_item);
            sKeys.put("layout/vip_oversea_activity_0", com.melvovan.drararix.module.vip.R.layout.vip_oversea_activity);
            sKeys.put("layout/vip_oversea_item_0", com.melvovan.drararix.module.vip.R.layout.vip_oversea_item);
            sKeys.put("layout/vip_point_detuct_desc_bottom_sheet_0", com.melvovan.drararix.module.vip.R.layout.vip_point_detuct_desc_bottom_sheet);
            sKeys.put("layout/vip_promotion_back_dialog_0", com.melvovan.drararix.module.vip.R.layout.vip_promotion_back_dialog);
            sKeys.put("layout/vip_promotion_dialog_0", com.melvovan.drararix.module.vip.R.layout.vip_promotion_dialog);
            sKeys.put("layout/vip_purchase_agreement_bottom_sheet_0", com.melvovan.drararix.module.vip.R.layout.vip_purchase_agreement_bottom_sheet);
        }
    }
}
