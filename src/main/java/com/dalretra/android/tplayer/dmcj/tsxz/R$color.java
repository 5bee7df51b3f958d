package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * These are resource IDs of type 0x07, not ARGB values. Resolve them through Resources.getColor
 * first. setBackgroundColor(R$color.black) would paint 0x7f070003 as a half-transparent color
 * instead of the resource.
 */
public final class R$color {
    public static final int background_color = 2131165223;
    public static final int black = 2131165187;
    public static final int blue = 2131165189;
    public static final int contents_text = 2131165198;
    public static final int dark_red = 2131165190;
    public static final int encode_view = 2131165199;
    public static final int font_gray = 2131165195;
    public static final int font_red = 2131165194;
    public static final int gray = 2131165185;
    public static final int gray_dark = 2131165186;
    public static final int help_button_view = 2131165200;
    public static final int help_view = 2131165201;
    public static final int light_gray = 2131165193;
    public static final int possible_result_points = 2131165202;
    public static final int product_even_row = 2131165192;
    public static final int product_odd_row = 2131165191;
    public static final int product_options_active = 2131165196;
    public static final int product_options_passive = 2131165197;
    /**
     * This is entry 0 of the type: 2131165184 is 0x7f070000. Values here do not follow name order,
     * so don't treat any group of names as a numeric range.
     */
    public static final int red = 2131165184;
    public static final int result_image_border = 2131165203;
    public static final int result_minor_text = 2131165204;
    public static final int result_points = 2131165205;
    public static final int result_text = 2131165206;
    public static final int result_view = 2131165207;
    public static final int sbc_header_text = 2131165208;
    public static final int sbc_header_view = 2131165209;
    public static final int sbc_layout_view = 2131165211;
    public static final int sbc_list_item = 2131165210;
    public static final int sbc_page_number_text = 2131165212;
    public static final int sbc_snippet_text = 2131165213;
    /**
     * Field names are the declared resource names, so second_titil_color has to be used exactly as
     * spelled.
     */
    public static final int second_titil_color = 2131165224;
    public static final int share_text = 2131165214;
    public static final int share_view = 2131165215;
    public static final int status_text = 2131165217;
    public static final int status_view = 2131165216;
    public static final int title_text_color = 2131165222;
    public static final int transparent = 2131165218;
    public static final int viewfinder_frame = 2131165219;
    public static final int viewfinder_laser = 2131165220;
    public static final int viewfinder_mask = 2131165221;
    public static final int white = 2131165188;
}
