package com.dalretra.android.tplayer.dmcj.tsxz;

/**
 * These are index constants into the arrays below, as used with a TypedArray from
 * obtainStyledAttributes. Panel_closedHandle is 7 because Panel[7] is R$attr.closedHandle.
 * Reordering an array without updating its indices reads the wrong attribute.
 */
public final class R$styleable {
    public static final int Gallery1_android_galleryItemBackground = 0;
    public static final int Panel_animationDuration = 0;
    public static final int Panel_closedHandle = 7;
    public static final int Panel_content = 3;
    public static final int Panel_handle = 2;
    public static final int Panel_linearFlying = 4;
    public static final int Panel_openedHandle = 6;
    public static final int Panel_position = 1;
    public static final int Panel_weight = 5;
    public static final int SmoothButton_transitionDrawable = 0;
    public static final int SmoothButton_transitionDrawableLength = 1;
    public static final int SmoothButton_transitionTextColorDown = 3;
    public static final int SmoothButton_transitionTextColorUp = 2;
    public static final int Switcher_animationDuration = 0;
    public static final int Switcher_decreaseButton = 2;
    public static final int Switcher_idleTimeout = 1;
    public static final int Switcher_increaseButton = 3;
    /**
     * Gallery1 holds a framework attribute, android.R.attr.galleryItemBackground, rather than one
     * of this package's R$attr entries.
     */
    public static final int[] Gallery1 = {android.R.attr.galleryItemBackground};
    public static final int[] Panel = {R$attr.animationDuration, R$attr.position, R$attr.handle, R$attr.content, R$attr.linearFlying, R$attr.weight, R$attr.openedHandle, R$attr.closedHandle};
    public static final int[] SmoothButton = {R$attr.transitionDrawable, R$attr.transitionDrawableLength, R$attr.transitionTextColorUp, R$attr.transitionTextColorDown};
    /**
     * animationDuration is at index 0 in both Panel and Switcher, so Panel_animationDuration and
     * Switcher_animationDuration are both 0.
     */
    public static final int[] Switcher = {R$attr.animationDuration, R$attr.idleTimeout, R$attr.decreaseButton, R$attr.increaseButton};
}
