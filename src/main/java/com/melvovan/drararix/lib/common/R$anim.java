/*
 * Holds one public static int per animation resource name. Each value has the 0x7fTTEEEE shape of
 * Android app resource ids, and every value here shares the 0x7f01 prefix. Code reads a field such
 * as R$anim.abc_fade_in to get the number for that name, and nothing in the class computes or
 * checks a value. The fields are not final, so each use reads the field at run time instead of
 * inlining a constant, and the private constructor leaves the static fields as the only way to use
 * the class.
 */
package com.melvovan.drararix.lib.common;

public final class R$anim {
    /**
     * Ids rise with the alphabetical order of the names but leave gaps: 0x7f01000b is followed by
     * 0x7f010016. Never derive one id by adding an offset to another.
     */
    public static int abc_fade_in = 0x7f010000;
    public static int abc_fade_out = 0x7f010001;
    public static int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static int abc_popup_enter = 0x7f010003;
    public static int abc_popup_exit = 0x7f010004;
    public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static int abc_slide_in_bottom = 0x7f010006;
    public static int abc_slide_in_top = 0x7f010007;
    public static int abc_slide_out_bottom = 0x7f010008;
    public static int abc_slide_out_top = 0x7f010009;
    public static int abc_tooltip_enter = 0x7f01000a;
    public static int abc_tooltip_exit = 0x7f01000b;
    /**
     * A second contiguous run starts here: 0x16 through 0x21 in the low bits covers these twelve
     * btn_ entries.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010016;
    public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010017;
    public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010018;
    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010019;
    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001a;
    public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001b;
    public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001c;
    public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001d;
    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001e;
    public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001f;
    public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010020;
    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010021;
    public static int design_bottom_sheet_slide_in = 0x7f010023;
    public static int design_bottom_sheet_slide_out = 0x7f010024;
    public static int design_snackbar_in = 0x7f010025;
    public static int design_snackbar_out = 0x7f010026;
    /**
     * The fields are not final, so they are not constant expressions. None of them can serve as a
     * switch case label; compare with if/else instead.
     */
    public static int fragment_fast_out_extra_slow_in = 0x7f01002e;
    public static int linear_indeterminate_line1_head_interpolator = 0x7f01002f;
    public static int linear_indeterminate_line1_tail_interpolator = 0x7f010030;
    public static int linear_indeterminate_line2_head_interpolator = 0x7f010031;
    public static int linear_indeterminate_line2_tail_interpolator = 0x7f010032;
    public static int m3_bottom_sheet_slide_in = 0x7f010033;
    public static int m3_bottom_sheet_slide_out = 0x7f010034;
    public static int m3_motion_fade_enter = 0x7f010035;
    public static int m3_motion_fade_exit = 0x7f010036;
    /**
     * The last eight entries are consecutive again: 0x42 - 0x3b + 1 = 8.
     */
    public static int mtrl_bottom_sheet_slide_in = 0x7f01003b;
    public static int mtrl_bottom_sheet_slide_out = 0x7f01003c;
    public static int mtrl_card_lowers_interpolator = 0x7f01003d;
    public static int page_slide_in_left = 0x7f01003e;
    public static int page_slide_in_right = 0x7f01003f;
    public static int page_slide_left_out = 0x7f010040;
    public static int page_slide_out_left = 0x7f010041;
    public static int page_slide_out_right = 0x7f010042;

    private R$anim() {
    }
}
