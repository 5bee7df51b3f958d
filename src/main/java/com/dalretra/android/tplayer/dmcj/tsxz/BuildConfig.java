package com.dalretra.android.tplayer.dmcj.tsxz;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
