/*
 * Carries one temperature reading and its long time value across Android Parcel boundaries.
 * writeToParcel writes the float and then the long, and both the Parcel constructor and
 * readFromParcel read them back in that same order.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyTemperatureInfo implements Parcelable {

    public float temperature;

    public long time;

    public MyTemperatureInfo() {
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances, so
     * renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<MyTemperatureInfo> CREATOR
            = new Parcelable.Creator<MyTemperatureInfo>() {
        @Override
        public MyTemperatureInfo createFromParcel(Parcel source) {
            return new MyTemperatureInfo(source);
        }

        @Override
        public MyTemperatureInfo[] newArray(int size) {
            return new MyTemperatureInfo[size];
        }
    };

    /**
     * Overwrites this instance in place, so a reused object can be refilled. Reading the long
     * before the float would misalign both values.
     */
    public void readFromParcel(Parcel src) {
        this.temperature = src.readFloat();
        this.time = src.readLong();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives are written and no file descriptors travel with the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(temperature);
        dest.writeLong(time);
    }

    protected MyTemperatureInfo(Parcel in) {
        this.temperature = in.readFloat();
        this.time = in.readLong();
    }
}
