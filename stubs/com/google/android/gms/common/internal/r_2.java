// Stand-in for Play services' Parcelable request.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class r_2 implements Parcelable {
    public final String a;

    public r_2(String a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
    }
}
