package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Layout IDs, type 0x03, from comment_dialog at 0x7f030000 to weibo_html_webview at 0x7f030010,
 * entry 16. Pass them to setContentView or LayoutInflater.inflate, not to findViewById.
 */
public final class R$layout {
    public static final int comment_dialog = 2130903040;
    public static final int dialog_recommend = 2130903041;
    public static final int exit_dialog = 2130903042;
    public static final int exit_layout_item = 2130903043;
    public static final int list_row_view = 2130903044;
    public static final int list_share_item = 2130903045;
    public static final int listview_pop = 2130903046;
    public static final int quality_dialog = 2130903047;
    public static final int share = 2130903048;
    public static final int share_dialog = 2130903049;
    public static final int share_renren = 2130903050;
    public static final int share_sina = 2130903051;
    public static final int share_tencent = 2130903052;
    public static final int temp_dalretra_player = 2130903053;
    public static final int title_back = 2130903054;
    public static final int webview_layout = 2130903055;
    public static final int weibo_html_webview = 2130903056;
}
