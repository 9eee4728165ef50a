/*
 * Maps resource names to int ids, with one nested holder per resource kind, plus styleable arrays
 * and the index constants used to read attribute sets. Each plain id holds the package byte in its
 * top 8 bits and the kind in the next 8, so every value in one holder shares a prefix, such as
 * 0x7f04 for attr or 0x7f09 for id. Styleable index constants are positions in the matching
 * arrays, not resource ids. Nothing is computed; everything is a static field.
 */
package androidx.slidingpanelayout;

public final class R {
    /**
     * A private constructor keeps R and each nested holder from being instantiated, since they
     * only group static fields.
     */
    private R() {
    }

    /**
     * Several attribute ids reappear inside the styleable arrays below; for example, alpha
     * 0x7f040094 is ColorStateListItem[3], which is why ColorStateListItem_alpha is 3.
     */
    public static final class attr {
        /**
         * These fields are public static but not final, so they are not compile-time constants and
         * can't serve as case labels in a Java switch.
         */
        public static int alpha = 0x7f040094;
        public static int font = 0x7f040360;
        public static int fontProviderAuthority = 0x7f040362;
        public static int fontProviderCerts = 0x7f040363;
        public static int fontProviderFetchStrategy = 0x7f040365;
        public static int fontProviderFetchTimeout = 0x7f040366;
        public static int fontProviderPackage = 0x7f040367;
        public static int fontProviderQuery = 0x7f040368;
        public static int fontStyle = 0x7f04036a;
        public static int fontVariationSettings = 0x7f04036b;
        public static int fontWeight = 0x7f04036c;
        /**
         * ttcIndex is the last entry of FontFamilyFont, at position 9, matching
         * FontFamilyFont_ttcIndex.
         */
        public static int ttcIndex = 0x7f0407e3;


        private attr() {

        }
    }

    /**
     * Only the color ids live here, not the color values; the values are resolved through
     * Resources at runtime.
     */
    public static final class color {
        public static int notification_action_color_filter = 0x7f060420;
        public static int notification_icon_bg_color = 0x7f060421;
        public static int ripple_material_light = 0x7f06043c;
        public static int secondary_text_default_material_light = 0x7f06043e;


        private color() {

        }
    }

    /**
     * Dimension ids form two contiguous runs, 0x7f0703b7 to 0x7f0703bd and 0x7f0707f5 to
     * 0x7f070803, each climbing in the same order as the names sort alphabetically.
     */
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 0x7f0703b7;
        public static int compat_button_inset_vertical_material = 0x7f0703b8;
        public static int compat_button_padding_horizontal_material = 0x7f0703b9;
        public static int compat_button_padding_vertical_material = 0x7f0703ba;
        public static int compat_control_corner_material = 0x7f0703bb;
        public static int compat_notification_large_icon_max_height = 0x7f0703bc;
        public static int compat_notification_large_icon_max_width = 0x7f0703bd;
        public static int notification_action_icon_size = 0x7f0707f5;
        public static int notification_action_text_size = 0x7f0707f6;
        public static int notification_big_circle_margin = 0x7f0707f7;
        public static int notification_content_margin_start = 0x7f0707f8;
        public static int notification_large_icon_height = 0x7f0707f9;
        public static int notification_large_icon_width = 0x7f0707fa;
        public static int notification_main_column_padding_top = 0x7f0707fb;
        public static int notification_media_narrow_margin = 0x7f0707fc;
        public static int notification_right_icon_size = 0x7f0707fd;
        public static int notification_right_side_padding_top = 0x7f0707fe;
        public static int notification_small_icon_background_padding = 0x7f0707ff;
        public static int notification_small_icon_size_as_large = 0x7f070800;
        public static int notification_subtext_size = 0x7f070801;
        public static int notification_top_pad = 0x7f070802;
        public static int notification_top_pad_large_text = 0x7f070803;


        private dimen() {

        }
    }

    /**
     * These name drawable resources, not Drawable objects, so each one must be resolved through
     * Resources before use.
     */
    public static final class drawable {
        public static int notification_action_background = 0x7f0803e5;
        public static int notification_bg = 0x7f0803e6;
        public static int notification_bg_low = 0x7f0803e7;
        public static int notification_bg_low_normal = 0x7f0803e8;
        public static int notification_bg_low_pressed = 0x7f0803e9;
        public static int notification_bg_normal = 0x7f0803ea;
        public static int notification_bg_normal_pressed = 0x7f0803eb;
        public static int notification_icon_background = 0x7f0803ec;
        public static int notification_template_icon_bg = 0x7f0803ee;
        public static int notification_template_icon_low_bg = 0x7f0803ef;
        public static int notification_tile_bg = 0x7f0803f0;
        public static int notify_panel_notification_icon_bg = 0x7f0803f1;


        private drawable() {

        }
    }

    /**
     * Ids in the 0x7f09 range, listed in name order; any of them can serve as the key for
     * View.setTag(int, Object), which requires a resource id as the key.
     */
    public static final class id {
        public static int action_container = 0x7f090045;
        public static int action_divider = 0x7f090047;
        public static int action_image = 0x7f090048;
        public static int action_text = 0x7f09004e;
        public static int actions = 0x7f09004f;
        public static int async = 0x7f09008d;
        public static int blocking = 0x7f0900b8;
        public static int chronometer = 0x7f090116;
        public static int forever = 0x7f09024a;
        public static int icon = 0x7f090297;
        public static int icon_group = 0x7f09029a;
        public static int info = 0x7f0902b5;
        public static int italic = 0x7f0902bc;
        public static int line1 = 0x7f0902f4;
        public static int line3 = 0x7f0902f6;
        public static int normal = 0x7f0903c7;
        public static int notification_background = 0x7f0903ca;
        public static int notification_main_column = 0x7f0903cb;
        public static int notification_main_column_container = 0x7f0903cc;
        public static int right_icon = 0x7f0904bd;
        public static int right_side = 0x7f0904be;
        public static int tag_transition_group = 0x7f09059e;
        public static int tag_unhandled_key_event_manager = 0x7f09059f;
        public static int tag_unhandled_key_listeners = 0x7f0905a0;
        public static int text = 0x7f0905b1;
        public static int text2 = 0x7f0905b2;
        public static int time = 0x7f0905cc;
        public static int title = 0x7f0905d2;


        private id() {

        }
    }

    /**
     * Holds the id of an integer resource, not the number itself; reading the value needs
     * Resources.getInteger.
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = 0x7f0a0045;


        private integer() {

        }
    }

    /**
     * Layout ids are what a LayoutInflater or a RemoteViews constructor takes to build a view
     * tree.
     */
    public static final class layout {
        public static int notification_action = 0x7f0c018f;
        public static int notification_action_tombstone = 0x7f0c0190;
        public static int notification_template_custom_big = 0x7f0c0197;
        public static int notification_template_icon_group = 0x7f0c0198;
        public static int notification_template_part_chronometer = 0x7f0c019c;
        public static int notification_template_part_time = 0x7f0c019d;


        private layout() {

        }
    }

    /**
     * A string resource id; the text comes from Resources at runtime, so it can differ by locale.
     */
    public static final class string {
        public static int status_bar_notification_info_overflow = 0x7f1105b4;


        private string() {

        }
    }

    /**
     * Underscores stand for the dots in style names, so TextAppearance_Compat_Notification is the
     * id of TextAppearance.Compat.Notification.
     */
    public static final class style {
        public static int TextAppearance_Compat_Notification = 0x7f1201ff;
        public static int TextAppearance_Compat_Notification_Info = 0x7f120200;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f120202;
        public static int TextAppearance_Compat_Notification_Time = 0x7f120205;
        public static int TextAppearance_Compat_Notification_Title = 0x7f120207;
        public static int Widget_Compat_NotificationActionContainer = 0x7f120382;
        public static int Widget_Compat_NotificationActionText = 0x7f120383;


        private style() {

        }
    }

    /**
     * Pairs each attribute-set array with index constants: X_y is the position of attribute y
     * inside array X, so a TypedArray obtained with X is read at X_y.
     */
    public static final class styleable {
        /**
         * Trace: ColorStateListItem_alpha is 3 and ColorStateListItem[3] is 0x7f040094, the
         * attr.alpha id; lStar at 4 reads 0x7f0403fa, which has no attr constant in this class.
         */
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        /**
         * Indices with the android_ prefix point at the 0x0101 framework entries, which sort
         * before the 0x7f app entries: FontFamilyFont_android_font 0 reads 0x01010532, while
         * FontFamilyFont_font 5 reads 0x7f040360, matching attr.font.
         */
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        /**
         * FontFamily_fontProviderFallbackQuery at 2 reads 0x7f040364, which has no attr constant
         * here, and neither does 0x7f040369 at SystemFontFamily's index 7.
         */
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        /**
         * GradientColorItem has only two slots: color at 0 and offset at 1.
         */
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        /**
         * GradientColor indices run from 0 to 11 with no gaps, one for each of the array's twelve
         * entries; startColor at 0 reads 0x0101019d.
         */
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        /**
         * Each array is in ascending id order and every index constant names a position in it, so
         * inserting or removing an entry shifts each later index and breaks reads made with the
         * old constants.
         */
        public static int[] ColorStateListItem = new int[]{
                0x010101a5, 0x0101031f, 0x01010647, 0x7f040094, 0x7f0403fa
        };
        /**
         * Eight entries for indices 0 to 7; attr.fontProviderAuthority 0x7f040362 sits first,
         * hence FontFamily_fontProviderAuthority is 0.
         */
        public static int[] FontFamily = new int[]{
                0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369
        };
        /**
         * Ten entries: five framework attributes at 0 to 4, then five app attributes at 5 to 9,
         * ending with attr.ttcIndex.
         */
        public static int[] FontFamilyFont = new int[]{
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f040360, 0x7f04036a, 0x7f04036b,
                0x7f04036c, 0x7f0407e3
        };
        /**
         * All twelve entries are framework attributes, so none of the GradientColor indices reads
         * an app-defined attribute.
         */
        public static int[] GradientColor = new int[]{
                0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
                0x01010510, 0x01010511, 0x01010512, 0x01010513
        };
        public static int[] GradientColorItem = new int[]{
                0x010101a5, 0x01010514
        };


        private styleable() {

        }
    }
}
