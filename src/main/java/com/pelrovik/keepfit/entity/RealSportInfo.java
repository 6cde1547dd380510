/*
 * Carries live step, mileage and calorie figures across Android Parcel boundaries. writeToParcel
 * writes an int and two floats, and both the Parcel constructor and readFromParcel read them back
 * in that order.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RealSportInfo implements Parcelable {

    public int step_real; //实时步数
    public float mileage_real; //实时里程
    public float calories_real; //实时卡路里

    public RealSportInfo() {
    }

    /**
     * Must stay public static final and named CREATOR, because Android looks it up by that name
     * when unparcelling. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<RealSportInfo> CREATOR
            = new Parcelable.Creator<RealSportInfo>() {
        @Override
        public RealSportInfo createFromParcel(Parcel source) {
            return new RealSportInfo(source);
        }

        @Override
        public RealSportInfo[] newArray(int size) {
            return new RealSportInfo[size];
        }
    };

    /**
     * Refills this existing object. The reads must match writeToParcel's order exactly: swapping
     * the two float reads would silently exchange mileage and calories instead of failing.
     */
    public void readFromParcel(Parcel src) {
        this.step_real = src.readInt();
        this.mileage_real = src.readFloat();
        this.calories_real = src.readFloat();
    }

    @Override
    public String toString() {
        return "RealSportInfo{" +
                "step_real=" + step_real +
                ", mileage_real=" + mileage_real +
                ", calories_real=" + calories_real +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives are written, with no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(step_real);
        dest.writeFloat(mileage_real);
        dest.writeFloat(calories_real);
    }

    protected RealSportInfo(Parcel in) {
        this.step_real = in.readInt();
        this.mileage_real = in.readFloat();
        this.calories_real = in.readFloat();
    }

}
