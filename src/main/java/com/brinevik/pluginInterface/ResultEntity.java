/*
 * Immutable Parcelable result of a host action, written as the code followed by the message.
 */
package com.brinevik.pluginInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The host's answer to an action: a code, 1 for success, and the text to show.
 */
public class ResultEntity implements Parcelable {

    public static final Parcelable.Creator<ResultEntity> CREATOR = new ResultEntityCreator();

    private final int code;
    private final String message;

    public ResultEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only code 1 counts as success; a result with code 0, 2 or -1 reports failure even if it
     * carries a message. When the host is unreachable, CommunicateUtil's callers get null rather
     * than an instance.
     */
    public boolean isSuccess() {
        return code == 1;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
