/*
 * Carries a heart rate reading with a status, a continuous flag and a timestamp, and moves it
 * across Android Parcels in a fixed order: int, int, byte, long.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HeartRateInfo implements Parcelable {
    public int rate;
    public int status;
    /**
     * Parcel has no boolean write here, so this flag is sent as a single byte.
     */
    public boolean isContinue;
    public long time;

    public HeartRateInfo() {
    }

    /**
     * Reads the same sequence writeToParcel writes. The byte turns back into a boolean as any
     * non-zero value gives true, so 1 reads as true and 0 as false.
     */
    public void readFromParcel(Parcel dest) {
        rate = dest.readInt();
        status = dest.readInt();
        isContinue = dest.readByte() != 0;
        time = dest.readLong();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rate);
        dest.writeInt(status);
        // Encodes true as 1 and false as 0. The byte has to stay in third place for both readers
        // to line up.
        dest.writeByte((byte) (isContinue ? 1 : 0));
        dest.writeLong(time);
    }

    /**
     * Used by CREATOR, and must keep the same read order as readFromParcel.
     */
    protected HeartRateInfo(Parcel in) {
        rate = in.readInt();
        status = in.readInt();
        isContinue = in.readByte() != 0;
        time = in.readLong();
    }

    /**
     * Platform hook that rebuilds instances and typed arrays from parcels.
     */
    public static final Creator<HeartRateInfo> CREATOR = new Creator<HeartRateInfo>() {
        public HeartRateInfo createFromParcel(Parcel source) {
            return new HeartRateInfo(source);
        }

        public HeartRateInfo[] newArray(int size) {
            return new HeartRateInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
