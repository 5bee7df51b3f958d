package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * View IDs, type 0x06, entries 0 to 159 (0x7f060000 to 0x7f06009f). Unlike R$drawable, these
 * values do not follow name order, so compare view IDs only against these constants and never
 * against ranges. As constant expressions they are valid case labels in a switch over
 * View.getId().
 */
public final class R$id {
    /**
     * Title (2131099801) and title (2131099659) are different IDs. Java names are case sensitive,
     * so using the wrong one makes findViewById return null.
     */
    public static final int Title = 2131099801;
    public static final int backButton = 2131099803;
    /**
     * top, bottom, left and right are entries 0 to 3. bottom is 0x7f060001 even though it sorts
     * before left.
     */
    public static final int bottom = 2131099649;
    public static final int bt_comment = 2131099654;
    public static final int bt_share_cancel = 2131099722;
    public static final int bt_share_mms = 2131099721;
    public static final int bt_share_sms = 2131099720;
    public static final int btnClose = 2131099734;
    public static final int btnSend = 2131099735;
    public static final int cancelbt = 2131099699;
    public static final int collent_exit = 2131099683;
    public static final int commend_exit_layout = 2131099678;
    public static final int comment_caninputTxt = 2131099656;
    public static final int comment_exit = 2131099688;
    public static final int commenttv = 2131099655;
    public static final int detailTitle = 2131099802;
    public static final int dialog_commend_exit = 2131099679;
    public static final int dialog_commend_mms = 2131099674;
    public static final int dialog_commend_sms = 2131099671;
    public static final int divider01 = 2131099696;
    public static final int dl_iv_title = 2131099680;
    public static final int down_waiting = 2131099691;
    public static final int download_exit = 2131099690;
    public static final int ed_comment_input = 2131099653;
    public static final int etEdit = 2131099738;
    public static final int exitCommentLinearLayout = 2131099687;
    public static final int exitDownloadLinearLayout = 2131099689;
    public static final int exitFavoriteLinearLayout = 2131099682;
    public static final int exitNextLinearLayout = 2131099692;
    public static final int exitReplayLinearLayout = 2131099694;
    public static final int exitShareLinearLayout = 2131099685;
    public static final int exit_linearlayout = 2131099681;
    public static final int exitkbt = 2131099700;
    public static final int fav_waiting = 2131099684;
    public static final int flPic = 2131099730;
    public static final int gallery_exit = 2131099697;
    public static final int gallery_waiting = 2131099703;
    public static final int grid_item_animationName = 2131099705;
    public static final int grid_item_animationName_bg = 2131099704;
    public static final int grid_item_ib = 2131099702;
    public static final int html_webview = 2131099807;
    public static final int icon = 2131099708;
    public static final int img_brightness_bright = 2131099800;
    public static final int img_brightness_gray = 2131099798;
    public static final int info = 2131099739;
    public static final int itemProgress = 2131099658;
    public static final int itemProgressLayout = 2131099657;
    public static final int ivDelPic = 2131099732;
    public static final int ivImage = 2131099737;
    public static final int layout_dialog_commend_mms = 2131099672;
    public static final int layout_dialog_commend_sms = 2131099669;
    public static final int left = 2131099650;
    public static final int listview_pop = 2131099709;
    public static final int llImage = 2131099726;
    public static final int ll_text_limit_unit = 2131099728;
    public static final int loading_progress = 2131099806;
    public static final int lrv_im_image = 2131099707;
    public static final int lrv_tv_title = 2131099706;
    public static final int menu_list = 2131099710;
    public static final int mms_button = 2131099673;
    public static final int mmsbtn = 2131099719;
    public static final int msgbtn = 2131099718;
    public static final int next_exit = 2131099693;
    public static final int orderbutton_RelativeLayout = 2131099698;
    public static final int parent_gallery = 2131099701;
    /**
     * The radio button IDs run high 2131099712, standard 2131099713, low 2131099714, which is not
     * name order. Map a checked ID to a quality only by matching each constant.
     */
    public static final int qd_rb_high_definition = 2131099712;
    public static final int qd_rb_low_definition = 2131099714;
    public static final int qd_rb_standard_definition = 2131099713;
    public static final int radioGroup1 = 2131099711;
    public static final int relayout_comment01 = 2131099652;
    /**
     * The renren_sdk_* IDs are ordinary IDs of this package, the same type 0x06 as the rest.
     */
    public static final int renren_sdk_photo_caption_counter = 2131099729;
    public static final int renren_sdk_photo_caption_value = 2131099733;
    public static final int renren_sdk_photo_view_image = 2131099731;
    public static final int renren_sdk_upload_photo_cancel = 2131099724;
    public static final int renren_sdk_upload_photo_submit = 2131099725;
    public static final int renrenbtn = 2131099717;
    public static final int replay_exit = 2131099695;
    public static final int right = 2131099651;
    public static final int rlTitle = 2131099723;
    public static final int rlTotal = 2131099727;
    public static final int seek_bar_brightness = 2131099799;
    public static final int share_exit = 2131099686;
    public static final int share_more_btn = 2131099676;
    public static final int share_more_layout = 2131099675;
    public static final int share_more_tv = 2131099677;
    public static final int share_renren_btn = 2131099667;
    public static final int share_renren_layout = 2131099666;
    public static final int share_renren_tv = 2131099668;
    public static final int share_sina_btn = 2131099661;
    public static final int share_sina_layout = 2131099660;
    public static final int share_sina_tv = 2131099662;
    public static final int share_tencent_btn = 2131099664;
    public static final int share_tencent_layout = 2131099663;
    public static final int share_tencent_tv = 2131099665;
    public static final int show_request_progress_bar = 2131099805;
    public static final int sinabtn = 2131099715;
    public static final int sms_button = 2131099670;
    /**
     * dalretra_palyer_navigation_bar is the resource name as declared. Respelling it here alone
     * breaks the link to the view.
     */
    public static final int dalretra_palyer_navigation_bar = 2131099756;
    public static final int dalretra_player_action_brightness = 2131099777;
    public static final int dalretra_player_action_full = 2131099771;
    public static final int dalretra_player_action_panel = 2131099770;
    public static final int dalretra_player_action_playback = 2131099773;
    public static final int dalretra_player_action_playforward = 2131099775;
    public static final int dalretra_player_action_playpause = 2131099774;
    public static final int dalretra_player_action_volume = 2131099776;
    public static final int dalretra_player_brightness_layout = 2131099797;
    public static final int dalretra_player_control_panel = 2131099755;
    public static final int dalretra_player_info_textview = 2131099795;
    public static final int dalretra_player_logo = 2131099753;
    public static final int dalretra_player_logo_layout = 2131099752;
    public static final int dalretra_player_network_textview = 2131099796;
    public static final int dalretra_player_pl_close = 2131099761;
    public static final int dalretra_player_pl_pastime = 2131099766;
    public static final int dalretra_player_pl_seekbar = 2131099769;
    public static final int dalretra_player_pl_title = 2131099764;
    public static final int dalretra_player_pl_totaltime = 2131099768;
    public static final int dalretra_player_sb_volume = 2131099758;
    public static final int dalretra_player_seekbar_area = 2131099767;
    public static final int dalretra_player_surfaceview = 2131099760;
    public static final int dalretra_player_volume_add = 2131099759;
    public static final int dalretra_player_volume_layout = 2131099754;
    public static final int dalretra_player_volume_reduce = 2131099757;
    /**
     * This shares its name with R$layout.temp_dalretra_player but is a view ID of a different type,
     * 2131099751 versus 2130903053. The two are not interchangeable.
     */
    public static final int temp_dalretra_player = 2131099751;
    public static final int tencentbtn = 2131099716;
    public static final int title = 2131099659;
    public static final int top = 2131099648;
    public static final int tp_btn_egg = 2131099792;
    public static final int tp_btn_favorite = 2131099789;
    public static final int tp_btn_flower = 2131099791;
    public static final int tp_btn_mark = 2131099790;
    public static final int tp_btn_nextPage = 2131099785;
    public static final int tp_btn_prePage = 2131099783;
    public static final int tp_btn_quality = 2131099788;
    public static final int tp_btn_sessions = 2131099762;
    public static final int tp_btn_share = 2131099787;
    public static final int tp_cb_lock = 2131099772;
    public static final int tp_dc_clock = 2131099763;
    public static final int tp_iv_battery = 2131099765;
    public static final int tp_ll_more = 2131099786;
    public static final int tp_ll_prompt = 2131099793;
    public static final int tp_lv_pagelist = 2131099782;
    public static final int tp_lv_sessionlist = 2131099781;
    public static final int tp_pb_loading = 2131099794;
    public static final int tp_rl_sessions = 2131099778;
    public static final int tp_rl_sessions_layout = 2131099780;
    public static final int tp_tv_number = 2131099784;
    public static final int tp_tv_page = 2131099779;
    public static final int tv_text_limit = 2131099736;
    public static final int tx_ll_text_limit_unit = 2131099745;
    public static final int tx_tv_text_limit = 2131099746;
    /**
     * The tx-prefixed IDs mirror btnClose, btnSend, etEdit and the rest but carry distinct values,
     * e.g. txbtnClose 2131099741 versus btnClose 2131099734. A lookup finds only a view declaring
     * that exact ID.
     */
    public static final int txbtnClose = 2131099741;
    public static final int txbtnSend = 2131099742;
    public static final int txetEdit = 2131099750;
    public static final int txflPic = 2131099747;
    public static final int txivDelPic = 2131099749;
    public static final int txivImage = 2131099748;
    public static final int txllImage = 2131099743;
    public static final int txrlTitle = 2131099740;
    public static final int txrlTotal = 2131099744;
    public static final int webview = 2131099804;
}
