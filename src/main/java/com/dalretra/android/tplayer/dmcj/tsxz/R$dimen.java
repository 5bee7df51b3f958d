package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Dimension IDs (type 0x08, entries 0 to 7), not sizes. Read them with getDimension or
 * getDimensionPixelSize.
 */
public final class R$dimen {
    public static final int exit_padding = 2131230721;
    public static final int mmlive_fav_marginright = 2131230727;
    public static final int mmpanel_marginleft = 2131230725;
    public static final int mmpanel_marginright = 2131230726;
    public static final int mmprogress_width = 2131230720;
    public static final int mmvolume_hight = 2131230723;
    public static final int mmvolume_margintop = 2131230724;
    public static final int player_marginleft = 2131230722;
}
