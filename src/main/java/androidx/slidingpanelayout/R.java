package androidx.slidingpanelayout;

public final class R {

    public static final class attr {
        public static int alpha = 2130968724;
        public static int font = 2130969440;
        public static int fontProviderAuthority = 2130969442;
        public static int fontProviderCerts = 2130969443;
        public static int fontProviderFetchStrategy = 2130969445;
        public static int fontProviderFetchTimeout = 2130969446;
        public static int fontProviderPackage = 2130969447;
        public static int fontProviderQuery = 2130969448;
        public static int fontStyle = 2130969450;
        public static int fontVariationSettings = 2130969451;
        public static int fontWeight = 2130969452;
        public static int ttcIndex = 2130970596;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100706;
        public static int notification_icon_bg_color = 2131100707;
        public static int ripple_material_light = 2131100734;
        public static int secondary_text_default_material_light = 2131100736;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131166135;
        public static int compat_button_inset_vertical_material = 2131166136;
        public static int compat_button_padding_horizontal_material = 2131166137;
        public static int compat_button_padding_vertical_material = 2131166138;
        public static int compat_control_corner_material = 2131166139;
        public static int compat_notification_large_icon_max_height = 2131166140;
        public static int compat_notification_large_icon_max_width = 2131166141;
        public static int notification_action_icon_size = 2131167221;
        public static int notification_action_text_size = 2131167222;
        public static int notification_big_circle_margin = 2131167223;
        public static int notification_content_margin_start = 2131167224;
        public static int notification_large_icon_height = 2131167225;
        public static int notification_large_icon_width = 2131167226;
        public static int notification_main_column_padding_top = 2131167227;
        public static int notification_media_narrow_margin = 2131167228;
        public static int notification_right_icon_size = 2131167229;
        public static int notification_right_side_padding_top = 2131167230;
        public static int notification_small_icon_background_padding = 2131167231;
        public static int notification_small_icon_size_as_large = 2131167232;
        public static int notification_subtext_size = 2131167233;
        public static int notification_top_pad = 2131167234;
        public static int notification_top_pad_large_text = 2131167235;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231724;
        public static int notification_bg = 2131231725;
        public static int notification_bg_low = 2131231726;
        public static int notification_bg_low_normal = 2131231727;
        public static int notification_bg_low_pressed = 2131231728;
        public static int notification_bg_normal = 2131231729;
        public static int notification_bg_normal_pressed = 2131231730;
        public static int notification_icon_background = 2131231731;
        public static int notification_template_icon_bg = 2131231733;
        public static int notification_template_icon_low_bg = 2131231734;
        public static int notification_tile_bg = 2131231735;
        public static int notify_panel_notification_icon_bg = 2131231736;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131296325;
        public static int action_divider = 2131296327;
        public static int action_image = 2131296328;
        public static int action_text = 2131296334;
        public static int actions = 2131296335;
        public static int async = 2131296401;
        public static int blocking = 2131296446;
        public static int chronometer = 2131296540;
        public static int forever = 2131296851;
        public static int icon = 2131296932;
        public static int icon_group = 2131296935;
        public static int info = 2131296963;
        public static int italic = 2131296968;
        public static int line1 = 2131297024;
        public static int line3 = 2131297026;
        public static int normal = 2131297239;
        public static int notification_background = 2131297242;
        public static int notification_main_column = 2131297243;
        public static int notification_main_column_container = 2131297244;
        public static int right_icon = 2131297487;
        public static int right_side = 2131297488;
        public static int tag_transition_group = 2131297718;
        public static int tag_unhandled_key_event_manager = 2131297719;
        public static int tag_unhandled_key_listeners = 2131297720;
        public static int text = 2131297737;
        public static int text2 = 2131297738;
        public static int time = 2131297765;
        public static int title = 2131297771;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361861;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131493269;
        public static int notification_action_tombstone = 2131493270;
        public static int notification_template_custom_big = 2131493277;
        public static int notification_template_icon_group = 2131493278;
        public static int notification_template_part_chronometer = 2131493282;
        public static int notification_template_part_time = 2131493283;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131822046;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886591;
        public static int TextAppearance_Compat_Notification_Info = 2131886592;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886594;
        public static int TextAppearance_Compat_Notification_Time = 2131886597;
        public static int TextAppearance_Compat_Notification_Title = 2131886599;
        public static int Widget_Compat_NotificationActionContainer = 2131886978;
        public static int Widget_Compat_NotificationActionText = 2131886979;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968724, 2130969594};
        public static int[] FontFamily = {2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969440, 2130969450, 2130969451, 2130969452, 2130970596};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }

    private R() {
    }
}
