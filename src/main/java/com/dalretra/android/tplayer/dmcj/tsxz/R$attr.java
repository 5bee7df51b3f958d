package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * Attribute IDs of type 0x01, entries 0 to 14, with animationDuration at 0x7f010000. The
 * R$styleable arrays are built from these constants, so the two must stay consistent.
 */
public final class R$attr {
    public static final int animationDuration = 2130771968;
    public static final int closedHandle = 2130771975;
    public static final int content = 2130771971;
    public static final int decreaseButton = 2130771981;
    public static final int handle = 2130771970;
    public static final int idleTimeout = 2130771980;
    public static final int increaseButton = 2130771982;
    public static final int linearFlying = 2130771972;
    public static final int openedHandle = 2130771974;
    public static final int position = 2130771969;
    public static final int transitionDrawable = 2130771976;
    public static final int transitionDrawableLength = 2130771977;
    public static final int transitionTextColorDown = 2130771979;
    public static final int transitionTextColorUp = 2130771978;
    public static final int weight = 2130771973;
}
