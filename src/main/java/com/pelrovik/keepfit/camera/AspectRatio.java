/*
 * Represents a width:height ratio reduced to lowest terms and shared across callers: getRatio
 * divides both parts by their greatest common divisor, then looks up or fills a two-level cache
 * keyed by numerator and then denominator, so equal ratios share one instance. The parcel form
 * writes the two ints and reads them back through getRatio, so that sharing holds across a parcel
 * too. Ordering compares the float quotient.
 */
package com.pelrovik.keepfit.camera;

import androidx.collection.SparseArrayCompat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 纵横比，表示照片或视频的宽度和高度之间的比率。实例是不可变的。实例由{@link #getRatio(int, int)}创建。
 *
 */
public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    // cached aspect ratios, keyed by numerator and then by denominator.
    private static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> ratioCache = new SparseArrayCompat<>(16);
    private final int numerator;
    private final int denominator;


    /**
     * Private, so every instance is made by getRatio and is already reduced.
     */
    private AspectRatio(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public static AspectRatio getRatio(int numerator, int denominator) {
        int num ;
        int den ;
        // Example: getRatio(1920, 1080) has gcd 120 and yields 16:9, the same cached object as
        // getRatio(32, 18). With both inputs zero the gcd is 0 and the division throws
        // ArithmeticException.
        int gcd = gcd(numerator, denominator);
        num = numerator / gcd;
        den = denominator / gcd;
        SparseArrayCompat<AspectRatio> arrayForNumerator = ratioCache.get(num);
        if (arrayForNumerator == null) {
            final AspectRatio ratio = new AspectRatio(num, den);
            arrayForNumerator = new SparseArrayCompat<>();
            arrayForNumerator.put(den, ratio);
            ratioCache.put(num, arrayForNumerator);
            return ratio;
        } else {
            AspectRatio ratio = arrayForNumerator.get(den);
            if (ratio == null) {
                ratio = new AspectRatio(num, den);
                arrayForNumerator.put(den, ratio);
            }
            return ratio;
        }
    }

    public float getValue() {
        return (float) this.numerator / this.denominator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) obj;
            return this.numerator == ratio.numerator && this.denominator == ratio.denominator;
        }
        return false;
    }

    /**
     * Rotates the numerator by 16 bits and XORs in the denominator; for 16:9 this gives (16 << 16)
     * ^ 9 = 1048585.
     */
    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return this.denominator ^ ((this.numerator << (Integer.SIZE / 2)) | (this.numerator >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return numerator + ":" + denominator;
    }

    /**
     * 实现{@link Parcelable}
     */
    public static final Parcelable.Creator<AspectRatio> CREATOR = new Parcelable.Creator<AspectRatio>() {

        @Override
        public AspectRatio createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt is the numerator,
            // matching the write order in writeToParcel.
            return getRatio(source.readInt(), source.readInt());
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numerator);
        dest.writeInt(denominator);
    }

    /**
     * Equal ratios give 0; otherwise the sign of the quotient difference decides, so 16:9 (1.78)
     * sorts after 4:3 (1.33).
     */
    @Override
    public int compareTo(AspectRatio another) {
        if (equals(another)) {
            return 0;
        } else if (getValue() - another.getValue() > 0f) {
            return 1;
        } else {
            return -1;
        }
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = a;
            a = b;
            b = c % b;
        }
        return a;
    }

}
