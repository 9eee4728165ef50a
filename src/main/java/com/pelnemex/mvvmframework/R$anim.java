/*
 * Maps each named animation or interpolator resource to a public static int, so code can refer to
 * it by name instead of by a raw number. The class does nothing else: its private constructor
 * keeps it from being instantiated, and each field is read straight off the class. Values rise
 * strictly from the first field to the last, so no two fields here share a value. They come in
 * runs of consecutive numbers broken by gaps, so no id can be worked out from a neighbour.
 */
package com.pelnemex.mvvmframework;

public final class R$anim {
    /**
     * Private and empty, so outside code cannot create an instance with new; every member is
     * static and is reached as R$anim.name.
     */
    private R$anim() {
    }

    /**
     * The fields are not final, so any code can reassign one at run time and every later reader
     * sees the new value. For the same reason none is a compile-time constant, so none can be used
     * as a switch case label.
     */
    public static int abc_fade_in = 2130771968;

    public static int abc_fade_out = 2130771969;

    public static int abc_grow_fade_in_from_bottom = 2130771970;

    public static int abc_popup_enter = 2130771971;

    public static int abc_popup_exit = 2130771972;

    public static int abc_shrink_fade_out_from_bottom = 2130771973;

    public static int abc_slide_in_bottom = 2130771974;

    public static int abc_slide_in_top = 2130771975;

    public static int abc_slide_out_bottom = 2130771976;

    public static int abc_slide_out_top = 2130771977;

    public static int abc_tooltip_enter = 2130771978;

    public static int abc_tooltip_exit = 2130771979;

    /**
     * The value jumps from 2130771979 for abc_tooltip_exit to 2130771990 here, a gap of 11. An id
     * must therefore be looked up by its name, not by adding an offset to the one above.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;

    public static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;

    public static int btn_checkbox_to_checked_icon_null_animation = 2130771992;

    public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;

    public static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;

    public static int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;

    public static int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;

    public static int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;

    public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;

    public static int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;

    public static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;

    public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;

    /**
     * There is another gap here: the value above is 2130772001 and this one is 2130772003, so one
     * number is skipped.
     */
    public static int design_bottom_sheet_slide_in = 2130772003;

    public static int design_bottom_sheet_slide_out = 2130772004;

    public static int design_snackbar_in = 2130772005;

    public static int design_snackbar_out = 2130772006;

    /**
     * The value skips again, from 2130772006 to 2130772014. From here to the end the 16 fields run
     * without gaps, up to 2130772029.
     */
    public static int fragment_fast_out_extra_slow_in = 2130772014;

    public static int linear_indeterminate_line1_head_interpolator = 2130772015;

    public static int linear_indeterminate_line1_tail_interpolator = 2130772016;

    public static int linear_indeterminate_line2_head_interpolator = 2130772017;

    public static int linear_indeterminate_line2_tail_interpolator = 2130772018;

    public static int m3_bottom_sheet_slide_in = 2130772019;

    public static int m3_bottom_sheet_slide_out = 2130772020;

    public static int m3_motion_fade_enter = 2130772021;

    public static int m3_motion_fade_exit = 2130772022;

    public static int m3_side_sheet_enter_from_left = 2130772023;

    public static int m3_side_sheet_enter_from_right = 2130772024;

    public static int m3_side_sheet_exit_to_left = 2130772025;

    public static int m3_side_sheet_exit_to_right = 2130772026;

    public static int mtrl_bottom_sheet_slide_in = 2130772027;

    public static int mtrl_bottom_sheet_slide_out = 2130772028;

    public static int mtrl_card_lowers_interpolator = 2130772029;

}
