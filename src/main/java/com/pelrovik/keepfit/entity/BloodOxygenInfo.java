/*
 * Carries an oxygen saturation reading with its timestamp and moves it across Android Parcels,
 * always in the order int then long.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BloodOxygenInfo implements Parcelable {
    public int saturation;
    public long time;

    public BloodOxygenInfo() {
    }

    /**
     * Refills an existing instance from a parcel. It reads saturation then time, the same order
     * writeToParcel writes them, so changing one order without the other misreads the data.
     */
    public void readFromParcel(Parcel dest) {
        saturation = dest.readInt();
        time = dest.readLong();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(saturation);
        dest.writeLong(time);
    }

    /**
     * Used by CREATOR; it repeats the read order of readFromParcel.
     */
    protected BloodOxygenInfo(Parcel in) {
        saturation = in.readInt();
        time = in.readLong();
    }

    /**
     * Lets the platform rebuild instances and typed arrays from parcels.
     */
    public static final Creator<BloodOxygenInfo> CREATOR = new Creator<BloodOxygenInfo>() {
        public BloodOxygenInfo createFromParcel(Parcel source) {
            return new BloodOxygenInfo(source);
        }

        public BloodOxygenInfo[] newArray(int size) {
            return new BloodOxygenInfo[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
