/*
 * Carries a blood pressure reading, with high and low values, a status int and a timestamp, and
 * moves it across Android Parcels in one fixed field order.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodPressureInfo implements Parcelable {
    public int highPressure;
    public int lowPressure;
    public int status;
    public long time;

    public BloodPressureInfo() {
    }

    /**
     * Reads highPressure, lowPressure, status, then time. This order has to match writeToParcel
     * exactly, because parcel fields have no names and are read by position.
     */
    public void readFromParcel(Parcel dest) {
        highPressure = dest.readInt();
        lowPressure = dest.readInt();
        status = dest.readInt();
        time = dest.readLong();
    }

    /**
     * Writes three ints and then a long; any field added here must also be added in the same
     * position in both readers.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(highPressure);
        dest.writeInt(lowPressure);
        dest.writeInt(status);
        dest.writeLong(time);
    }

    /**
     * CREATOR uses this to build a new instance straight from a parcel.
     */
    protected BloodPressureInfo(Parcel in) {
        highPressure = in.readInt();
        lowPressure = in.readInt();
        status = in.readInt();
        time = in.readLong();
    }

    /**
     * Platform hook that rebuilds instances and arrays of this type from parcels.
     */
    public static final Creator<BloodPressureInfo> CREATOR = new Creator<BloodPressureInfo>() {
        public BloodPressureInfo createFromParcel(Parcel source) {
            return new BloodPressureInfo(source);
        }

        public BloodPressureInfo[] newArray(int size) {
            return new BloodPressureInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
