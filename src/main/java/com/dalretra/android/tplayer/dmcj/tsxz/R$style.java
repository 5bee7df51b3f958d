package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Style IDs, type 0x0b, from dialog at 0x7f0b0000 (entry 0) up to MyText at entry 4.
 */
public final class R$style {
    public static final int MyText = 2131427332;
    public static final int Theme_CustomAlertDialog = 2131427329;
    public static final int activityBackgroundStyle = 2131427331;
    public static final int detail_title_text = 2131427330;
    public static final int dialog = 2131427328;
}
