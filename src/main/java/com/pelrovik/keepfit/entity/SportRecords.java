/*
 * Parcelable record of one sport session: a calorie value, distance text, a duration and a time
 * value, written in that fixed order.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SportRecords implements Parcelable {
    public double burnCalorie;
    public String distance;
    public long during;
    public long time;


    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.burnCalorie = source.readDouble();
        this.distance = source.readString();
        this.during = source.readLong();
        this.time = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.burnCalorie);
        dest.writeString(this.distance);
        dest.writeLong(this.during);
        dest.writeLong(this.time);
    }

    public SportRecords() {
    }

    /**
     * Reads double, string, long and long in exactly the order writeToParcel writes them;
     * readFromParcel repeats the same sequence to refill an existing object.
     */
    protected SportRecords(Parcel in) {
        this.burnCalorie = in.readDouble();
        this.distance = in.readString();
        this.during = in.readLong();
        this.time = in.readLong();
    }

    /**
     * Lets the Parcelable mechanism rebuild records and arrays of them.
     */
    public static final Creator<SportRecords> CREATOR = new Creator<SportRecords>() {
        @Override
        public SportRecords createFromParcel(Parcel source) {
            return new SportRecords(source);
        }

        @Override
        public SportRecords[] newArray(int size) {
            return new SportRecords[size];
        }
    };
}
