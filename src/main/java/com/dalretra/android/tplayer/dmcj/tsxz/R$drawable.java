package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Drawable IDs, type 0x02. ad1 is 0x7f020000 and welcome is 0x7f0200ed, entry 237, so there are
 * 238 entries. Every field is a static final int constant, so the Java compiler copies the value
 * into each class that reads it. A class built against other values keeps the old ID until it is
 * recompiled.
 */
public final class R$drawable {
    /**
     * This is entry 0 of the type. In this class every ID is exactly one more than the one above
     * it, following name order.
     */
    public static final int ad1 = 2130837504;
    public static final int arrow = 2130837505;
    public static final int back_btn = 2130837506;
    public static final int back_btn_sel = 2130837507;
    public static final int bg_btn = 2130837508;
    public static final int bg_content = 2130837509;
    public static final int bg_delwords = 2130837510;
    public static final int bg_delwords_nor = 2130837511;
    public static final int bg_delwords_sel = 2130837512;
    public static final int bg_smsandmms_btn = 2130837513;
    public static final int bg_title_renren = 2130837514;
    public static final int bg_title_sina = 2130837515;
    public static final int bg_title_tencent = 2130837516;
    public static final int brightness_bkg = 2130837517;
    public static final int brightness_bright = 2130837518;
    public static final int brightness_gray = 2130837519;
    public static final int btn = 2130837520;
    public static final int btn_add_nor = 2130837521;
    public static final int btn_bright_selector = 2130837522;
    public static final int btn_chapter_next_selector = 2130837523;
    public static final int btn_chapter_pre_selector = 2130837524;
    /**
     * btn_check_normal and btn_check_press sit next to btn_check_selector. The selector is its own
     * entry with its own ID, not the same ID as either image.
     */
    public static final int btn_check_normal = 2130837525;
    public static final int btn_check_press = 2130837526;
    public static final int btn_check_selector = 2130837527;
    public static final int btn_egg_selector = 2130837528;
    public static final int btn_exit_cancel_selector = 2130837529;
    public static final int btn_exit_comment_publish = 2130837530;
    public static final int btn_exit_comment_selector = 2130837531;
    public static final int btn_exit_download_selector = 2130837532;
    public static final int btn_exit_exit_selector = 2130837533;
    public static final int btn_exit_fav_selector = 2130837534;
    public static final int btn_exit_mms_selector = 2130837535;
    public static final int btn_exit_next_selector = 2130837536;
    public static final int btn_exit_replay_selector = 2130837537;
    public static final int btn_exit_share_selector = 2130837538;
    public static final int btn_exit_sms_selector = 2130837539;
    public static final int btn_fav_selector = 2130837540;
    public static final int btn_favorites_selector = 2130837541;
    public static final int btn_flower_selector = 2130837542;
    public static final int btn_hd_quality_selector = 2130837543;
    public static final int btn_ld_quality_selector = 2130837544;
    public static final int btn_mark_selector = 2130837545;
    public static final int btn_normal = 2130837546;
    public static final int btn_page_nor = 2130837547;
    public static final int btn_page_press = 2130837548;
    public static final int btn_page_selector = 2130837549;
    public static final int btn_pressed = 2130837550;
    public static final int btn_reduce_nor = 2130837551;
    public static final int btn_sd_quality_selector = 2130837552;
    public static final int btn_sel = 2130837553;
    public static final int btn_selector = 2130837554;
    public static final int btn_sessions_black_nor = 2130837555;
    public static final int btn_sessions_black_press = 2130837556;
    public static final int btn_sessions_nor = 2130837557;
    public static final int btn_sessions_press = 2130837558;
    public static final int btn_share_selector = 2130837559;
    public static final int btn_volume_mute_nor = 2130837560;
    public static final int btn_volume_mute_press = 2130837561;
    public static final int btn_volume_nor = 2130837562;
    public static final int btn_volume_press = 2130837563;
    /**
     * cb_lock_no and cb_lock_yes are separate entries from checkbox_lock, at 2130837564,
     * 2130837565 and 2130837566.
     */
    public static final int cb_lock_no = 2130837564;
    public static final int cb_lock_yes = 2130837565;
    public static final int checkbox_lock = 2130837566;
    public static final int commentbg = 2130837567;
    public static final int commentinputbg = 2130837568;
    public static final int confirm_title = 2130837569;
    public static final int default_animation = 2130837570;
    public static final int del_pic = 2130837571;
    public static final int finish_divider = 2130837572;
    public static final int finish_dlg_bkg = 2130837573;
    public static final int first_progress = 2130837574;
    public static final int ic_launcher = 2130837575;
    public static final int icon_delwords = 2130837576;
    public static final int image_background = 2130837577;
    public static final int linexun = 2130837578;
    public static final int load_error = 2130837579;
    /**
     * loading01 to loading04 are the consecutive entries 0x4c to 0x4f. Stepping from loading01 by
     * an offset works only while no other drawable name sorts between them.
     */
    public static final int loading01 = 2130837580;
    public static final int loading02 = 2130837581;
    public static final int loading03 = 2130837582;
    public static final int loading04 = 2130837583;
    public static final int login_bg = 2130837584;
    public static final int logo = 2130837585;
    public static final int mms_selector = 2130837586;
    /**
     * The more_btn_* names come in bright, dim and unenable triples for each button. Each state is
     * its own adjacent entry, e.g. egg at 2130837587 to 2130837589.
     */
    public static final int more_btn_egg_bright = 2130837587;
    public static final int more_btn_egg_dim = 2130837588;
    public static final int more_btn_egg_unenable = 2130837589;
    public static final int more_btn_favorite_bright = 2130837590;
    public static final int more_btn_favorite_dim = 2130837591;
    public static final int more_btn_favorite_unenable = 2130837592;
    public static final int more_btn_flower_bright = 2130837593;
    public static final int more_btn_flower_dim = 2130837594;
    public static final int more_btn_flower_unenable = 2130837595;
    public static final int more_btn_hd_quality_bright = 2130837596;
    public static final int more_btn_hd_quality_dim = 2130837597;
    public static final int more_btn_hd_quality_unenable = 2130837598;
    public static final int more_btn_mark_bright = 2130837599;
    public static final int more_btn_mark_dim = 2130837600;
    public static final int more_btn_mark_unenable = 2130837601;
    public static final int more_btn_quality_bright = 2130837602;
    public static final int more_btn_quality_dim = 2130837603;
    public static final int more_btn_quality_unenable = 2130837604;
    public static final int more_btn_share_bright = 2130837605;
    public static final int more_btn_share_dim = 2130837606;
    public static final int more_btn_share_unenable = 2130837607;
    public static final int more_btn_smooth_bright = 2130837608;
    public static final int more_btn_smooth_dim = 2130837609;
    public static final int more_btn_smooth_unenable = 2130837610;
    public static final int more_btn_sms_bright = 2130837611;
    public static final int more_btn_sms_dim = 2130837612;
    public static final int more_btn_sms_unenable = 2130837613;
    public static final int more_horizontal_separator = 2130837614;
    public static final int more_panel_bg = 2130837615;
    public static final int more_vertical_separator = 2130837616;
    public static final int msg_selector = 2130837617;
    public static final int my_progress_indeterminate = 2130837618;
    public static final int navigation_background = 2130837619;
    public static final int navigation_background_black = 2130837620;
    public static final int progressbar = 2130837621;
    public static final int radiobutton_selector = 2130837622;
    public static final int renren_selector = 2130837623;
    public static final int second_progress = 2130837624;
    public static final int seek_bar_progress1 = 2130837625;
    public static final int seek_bar_progress2 = 2130837626;
    public static final int seekbar_img = 2130837627;
    public static final int seekbar_img2 = 2130837628;
    public static final int sessions_button = 2130837629;
    public static final int sessions_view_bg = 2130837630;
    public static final int sessions_view_black_bg = 2130837631;
    public static final int sessions_view_divider = 2130837632;
    public static final int share_button = 2130837633;
    public static final int share_line = 2130837634;
    public static final int share_mms = 2130837635;
    public static final int share_mms_btn = 2130837636;
    public static final int share_mms_btn_sel = 2130837637;
    public static final int share_more = 2130837638;
    public static final int share_renren = 2130837639;
    public static final int share_renren_btn = 2130837640;
    public static final int share_renren_btn_sel = 2130837641;
    public static final int share_sina = 2130837642;
    public static final int share_sina_btn = 2130837643;
    public static final int share_sina_btn_sel = 2130837644;
    public static final int share_sms = 2130837645;
    public static final int share_sms_btn = 2130837646;
    public static final int share_sms_btn_sel = 2130837647;
    public static final int share_tencent = 2130837648;
    public static final int share_tencent_btn = 2130837649;
    public static final int share_tencent_btn_sel = 2130837650;
    public static final int share_title = 2130837651;
    public static final int share_tx = 2130837652;
    public static final int sina_selector = 2130837653;
    public static final int sms_mms_pressed = 2130837654;
    /**
     * Levels exist only for 0, 10, 20, 40, 60, 80 and 100. Because names sort as text, battery_100
     * (2130837657) comes before battery_20 (2130837658), so the IDs do not rise with the level.
     */
    public static final int stat_sys_battery_0 = 2130837655;
    public static final int stat_sys_battery_10 = 2130837656;
    public static final int stat_sys_battery_100 = 2130837657;
    public static final int stat_sys_battery_20 = 2130837658;
    public static final int stat_sys_battery_40 = 2130837659;
    public static final int stat_sys_battery_60 = 2130837660;
    public static final int stat_sys_battery_80 = 2130837661;
    /**
     * anim0 to anim5 are consecutive, entries 0x9e to 0xa3 (2130837662 to 2130837667). A frame
     * index n maps to anim0 + n only while that run stays unbroken.
     */
    public static final int stat_sys_battery_charge_anim0 = 2130837662;
    public static final int stat_sys_battery_charge_anim1 = 2130837663;
    public static final int stat_sys_battery_charge_anim2 = 2130837664;
    public static final int stat_sys_battery_charge_anim3 = 2130837665;
    public static final int stat_sys_battery_charge_anim4 = 2130837666;
    public static final int stat_sys_battery_charge_anim5 = 2130837667;
    /**
     * stat_sys_battery_unknown follows the charge frames as its own entry and belongs to neither
     * the level set nor the frame run.
     */
    public static final int stat_sys_battery_unknown = 2130837668;
    /**
     * The dalretra_player_* control images pair _bright and _dim states. close also has black, next
     * and pre variants in _nor/_press pairs.
     */
    public static final int dalretra_player_backward_bright = 2130837669;
    public static final int dalretra_player_backward_dim = 2130837670;
    public static final int dalretra_player_bright_bright = 2130837671;
    public static final int dalretra_player_bright_dim = 2130837672;
    public static final int dalretra_player_btn = 2130837673;
    public static final int dalretra_player_btning = 2130837674;
    public static final int dalretra_player_cancel_btn = 2130837675;
    public static final int dalretra_player_cancel_btning = 2130837676;
    public static final int dalretra_player_close_black_nor = 2130837677;
    public static final int dalretra_player_close_black_press = 2130837678;
    public static final int dalretra_player_close_bright = 2130837679;
    public static final int dalretra_player_close_dim = 2130837680;
    public static final int dalretra_player_close_next_nor = 2130837681;
    public static final int dalretra_player_close_next_press = 2130837682;
    public static final int dalretra_player_close_pre_nor = 2130837683;
    public static final int dalretra_player_close_pre_press = 2130837684;
    public static final int dalretra_player_control_background = 2130837685;
    public static final int dalretra_player_exit_btn = 2130837686;
    public static final int dalretra_player_exit_btning = 2130837687;
    /**
     * Exit-dialog images come in plain, -ing and _disable variants, but not every button has all
     * three. mms and sms have no _disable entry, while collect adds collect_chose.
     */
    public static final int dalretra_player_exit_collect = 2130837688;
    public static final int dalretra_player_exit_collect_chose = 2130837689;
    public static final int dalretra_player_exit_collect_disable = 2130837690;
    public static final int dalretra_player_exit_collecting = 2130837691;
    public static final int dalretra_player_exit_comment = 2130837692;
    public static final int dalretra_player_exit_comment_disable = 2130837693;
    public static final int dalretra_player_exit_commenting = 2130837694;
    public static final int dalretra_player_exit_dialog_bkg = 2130837695;
    public static final int dalretra_player_exit_download = 2130837696;
    public static final int dalretra_player_exit_download_disable = 2130837697;
    public static final int dalretra_player_exit_downloading = 2130837698;
    public static final int dalretra_player_exit_mms = 2130837699;
    public static final int dalretra_player_exit_mmsing = 2130837700;
    public static final int dalretra_player_exit_next = 2130837701;
    public static final int dalretra_player_exit_next_disable = 2130837702;
    public static final int dalretra_player_exit_nexting = 2130837703;
    public static final int dalretra_player_exit_replay = 2130837704;
    public static final int dalretra_player_exit_replay_disable = 2130837705;
    public static final int dalretra_player_exit_replaying = 2130837706;
    public static final int dalretra_player_exit_share = 2130837707;
    public static final int dalretra_player_exit_share_disable = 2130837708;
    public static final int dalretra_player_exit_sharing = 2130837709;
    public static final int dalretra_player_exit_sms = 2130837710;
    public static final int dalretra_player_exit_smsing = 2130837711;
    public static final int dalretra_player_forward_bright = 2130837712;
    public static final int dalretra_player_forward_dim = 2130837713;
    public static final int dalretra_player_pause_bright = 2130837714;
    public static final int dalretra_player_pause_dim = 2130837715;
    public static final int dalretra_player_play_bright = 2130837716;
    public static final int dalretra_player_play_dim = 2130837717;
    public static final int dalretra_player_publish_btn = 2130837718;
    public static final int dalretra_player_publish_btning = 2130837719;
    public static final int dalretra_player_size_full_bright = 2130837720;
    public static final int dalretra_player_size_full_dim = 2130837721;
    public static final int dalretra_player_size_normal_bright = 2130837722;
    public static final int dalretra_player_size_normal_dim = 2130837723;
    public static final int tencent_selector = 2130837724;
    public static final int thumb = 2130837725;
    public static final int thumb_bright = 2130837726;
    public static final int thumb_dim = 2130837727;
    public static final int title_bar = 2130837728;
    public static final int title_bar_back_selector = 2130837729;
    public static final int use_btn = 2130837730;
    public static final int use_btn_sel = 2130837731;
    public static final int volume_button = 2130837732;
    public static final int volume_first_progress = 2130837733;
    public static final int volume_first_progress_2 = 2130837734;
    public static final int volume_layout_background = 2130837735;
    public static final int volume_mute_button = 2130837736;
    public static final int volume_second_progress = 2130837737;
    public static final int volume_second_progress_2 = 2130837738;
    public static final int volume_seekbar_img = 2130837739;
    public static final int wait1 = 2130837740;
    /**
     * Last entry of the type, 0x7f0200ed.
     */
    public static final int welcome = 2130837741;
}
