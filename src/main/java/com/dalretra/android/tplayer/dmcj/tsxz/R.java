package com.dalretra.android.tplayer.dmcj.tsxz;

public final class R {
}
