/*
 * Parcelable user entry with id, nickname, image URL, mobile and two flags, the element type of
 * SearchUsersResponse.result.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    public String userId;
    public String nickname;
    public String imageUrl;
    public boolean concerned;
    public String mobile;
    public boolean isAdd;

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.nickname = source.readString();
        this.imageUrl = source.readString();
        this.concerned = source.readByte() != 0;
        this.mobile = source.readString();
        this.isAdd = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.imageUrl);
        // Each flag is written as byte 1 or 0, and both readers treat any nonzero byte as true.
        dest.writeByte(this.concerned ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeByte(this.isAdd ? (byte) 1 : (byte) 0);
    }

    public User() {
    }

    /**
     * Reads fields in write order, with strings and flag bytes interleaved; adding a field in only
     * one of the three methods would shift every later value.
     */
    protected User(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.imageUrl = in.readString();
        this.concerned = in.readByte() != 0;
        this.mobile = in.readString();
        this.isAdd = in.readByte() != 0;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
