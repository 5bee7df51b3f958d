package com.dalretra.android.tplayer.dmcj.tsxz;

public final class R$anim {
    /**
     * ID 0x7f040000 (type 04, entry 0); the name laoding must match the resource exactly.
     */
    public static final int laoding = 2130968576;
}
