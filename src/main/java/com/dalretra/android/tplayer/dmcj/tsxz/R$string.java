package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * String IDs, type 0x0a. app_name_cn is 0x7f0a0000 and share_message_cn is entry 85. The int is
 * not the text: get the text through getString or setText(int), because concatenating the field
 * yields the number.
 */
public final class R$string {
    /**
     * Yes_cn, No_cn and Tips_cn begin with capitals and are matched case-sensitively by name.
     */
    public static final int DNS_Failed_cn = 2131361844;
    public static final int No_cn = 2131361846;
    public static final int Tips_cn = 2131361847;
    public static final int Tplayer_cn = 2131361842;
    public static final int Yes_cn = 2131361845;
    public static final int add_download_background = 2131361825;
    public static final int add_egg_failure = 2131361809;
    public static final int add_flower_failure = 2131361810;
    public static final int app_name_cn = 2131361792;
    public static final int buffered_cn = 2131361856;
    public static final int buffering_and_wait_cn = 2131361871;
    public static final int buffering_cn = 2131361854;
    public static final int buffering_wait = 2131361833;
    public static final int cancel = 2131361802;
    public static final int caninputtxt = 2131361822;
    public static final int close = 2131361837;
    public static final int collection = 2131361821;
    public static final int comment = 2131361819;
    public static final int commentHint = 2131361824;
    public static final int comment_content_is_empty = 2131361826;
    public static final int comment_failure = 2131361808;
    public static final int commentname = 2131361823;
    public static final int content_title_format = 2131361830;
    public static final int domain_name_resolving_cn = 2131361843;
    public static final int download = 2131361820;
    public static final int equipment_error_cn = 2131361859;
    public static final int fast_back_wait_cn = 2131361874;
    public static final int fast_play_wait_cn = 2131361873;
    public static final int favorite_failure = 2131361806;
    public static final int file_not_exist_cn = 2131361860;
    public static final int format_error_cn = 2131361865;
    public static final int format_unsupported_cn = 2131361866;
    public static final int get_data_failure = 2131361795;
    public static final int high_definition = 2131361811;
    public static final int init_stream_error_cn = 2131361861;
    public static final int invalid_addr_cn = 2131361849;
    public static final int is_exit = 2131361804;
    public static final int live_cn = 2131361853;
    public static final int loading_cn = 2131361875;
    public static final int loading_now = 2131361805;
    public static final int login_try_again = 2131361834;
    public static final int low_definition = 2131361813;
    public static final int mark_failure = 2131361807;
    public static final int memory_insufficient_cn = 2131361858;
    public static final int mms_share = 2131361817;
    public static final int mms_sms_share_content = 2131361827;
    public static final int mms_sms_share_content_pre = 2131361828;
    public static final int net_connecting_cn = 2131361848;
    public static final int network_disable = 2131361829;
    public static final int network_error_cn = 2131361862;
    public static final int network_switch_tip = 2131361831;
    public static final int network_timeout_cn = 2131361864;
    public static final int no_network_set_or_wait = 2131361835;
    public static final int no_play_object = 2131361794;
    public static final int nosupport_fast_forward_cn = 2131361852;
    public static final int nosupport_fast_playback_cn = 2131361850;
    public static final int nosupport_pause_cn = 2131361851;
    public static final int nosupport_this_action_cn = 2131361872;
    public static final int offline_not_support = 2131361832;
    public static final int ok = 2131361798;
    /**
     * operate_failue and reqire_authorized_cn are the names as declared in the resources, so keep
     * them as spelled when referring to them.
     */
    public static final int operate_failue = 2131361793;
    public static final int play_completed_cn = 2131361857;
    /**
     * play_completion and play_completed_cn are separate entries, 2131361796 and 2131361857.
     */
    public static final int play_completion = 2131361796;
    public static final int play_error_cn = 2131361868;
    public static final int play_from_breakpoint_cn = 2131361876;
    public static final int play_pause_cn = 2131361869;
    public static final int player_no_support_HD = 2131361816;
    public static final int playing_cn = 2131361855;
    public static final int prompt = 2131361803;
    public static final int publish = 2131361801;
    public static final int quit = 2131361800;
    public static final int reqire_authorized_cn = 2131361863;
    public static final int screen_lock = 2131361814;
    public static final int screen_unlock = 2131361815;
    public static final int section = 2131361797;
    public static final int send = 2131361836;
    public static final int share2Renren = 2131361838;
    public static final int share2SinaWeibo = 2131361840;
    public static final int share2TencentWeibo = 2131361839;
    public static final int share_message_cn = 2131361877;
    public static final int sms_share = 2131361818;
    public static final int standard_definition = 2131361812;
    public static final int txt_btn_cancel = 2131361841;
    public static final int unable_play_cn = 2131361870;
    public static final int unknown_error_cn = 2131361867;
    public static final int validate = 2131361799;
}
