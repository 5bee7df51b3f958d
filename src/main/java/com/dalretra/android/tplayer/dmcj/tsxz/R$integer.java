package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Integer resource IDs, type 0x09. 2131296256 is the ID, not the width, so read the value with
 * Resources.getInteger.
 */
public final class R$integer {
    public static final int finish_dialog_width = 2131296256;
    public static final int gallery_img_height = 2131296258;
    public static final int gallery_img_width = 2131296257;
    public static final int gallery_spacing = 2131296259;
}
