package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * The only XML resource, 0x7f050000. Load it with Resources.getXml.
 */
public final class R$xml {
    public static final int listview_item_corner = 2131034112;
}
