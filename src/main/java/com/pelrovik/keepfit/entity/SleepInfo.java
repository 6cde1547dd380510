/*
 * Models a sleep query result as three nested Parcelable classes: SleepInfo wraps a ResultBean,
 * which holds one TotalSleepInfo of summary counts and a list of ListBean segments. Each class
 * writes its fields in writeToParcel and reads them back in the same order in both its Parcel
 * constructor and readFromParcel, so those three methods must change together. Nested objects
 * travel through writeParcelable and readParcelable, which find the written class's CREATOR, so
 * every class keeps a public static CREATOR.
 */
package com.pelrovik.keepfit.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SleepInfo implements Parcelable {

    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SleepInfo{" +
                "result=" + result +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null result is written as a null marker, and readParcelable then returns null, so a
        // SleepInfo with no result round-trips with result still null.
        dest.writeParcelable(this.result, flags);
    }

    /**
     * Pairs the totals object with the per-segment list; either may be null when the object is
     * built through the no-arg constructor and setters.
     */
    public static class ResultBean implements Parcelable {

        public TotalSleepInfo obj;
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public TotalSleepInfo getObj() {
            return obj;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setObj(TotalSleepInfo obj) {
            this.obj = obj;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "obj=" + obj +
                    ", list=" + list +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.obj, flags);
            // writeList tags each element with its type, so the reading side must pass ListBean's
            // class loader to rebuild the elements.
            dest.writeList(this.list);
        }

        public static class TotalSleepInfo implements Parcelable {

            public int totalSleepTime;
            public int totalShallowTime;
            public int totalDeepTime;
            public int totalSoberNum;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Refills an existing instance using the same four-int order as the Parcel constructor
             * below; reading in another order would swap the totals.
             */
            public void readFromParcel(Parcel source) {
                this.totalSleepTime = source.readInt();
                this.totalShallowTime = source.readInt();
                this.totalDeepTime = source.readInt();
                this.totalSoberNum = source.readInt();
            }

            @Override
            public String toString() {
                return "TotalSleepInfo{" +
                        "totalSleepTime=" + totalSleepTime +
                        ", totalShallowTime=" + totalShallowTime +
                        ", totalDeepTime=" + totalDeepTime +
                        ", totalSoberNum=" + totalSoberNum +
                        '}';
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.totalSleepTime);
                dest.writeInt(this.totalShallowTime);
                dest.writeInt(this.totalDeepTime);
                dest.writeInt(this.totalSoberNum);
            }

            public TotalSleepInfo() {
            }

            protected TotalSleepInfo(Parcel in) {
                this.totalSleepTime = in.readInt();
                this.totalShallowTime = in.readInt();
                this.totalDeepTime = in.readInt();
                this.totalSoberNum = in.readInt();
            }

            /**
             * ResultBean's readParcelable uses this creator when it restores the obj field.
             */
            public static final Creator<TotalSleepInfo> CREATOR = new Creator<TotalSleepInfo>() {
                @Override
                public TotalSleepInfo createFromParcel(Parcel source) {
                    return new TotalSleepInfo(source);
                }

                @Override
                public TotalSleepInfo[] newArray(int size) {
                    return new TotalSleepInfo[size];
                }
            };
        }

        /**
         * One segment of the list; the three strings are written before the two ints, and both
         * readers keep that order.
         */
        public static class ListBean implements Parcelable {

            public String beginTime;
            public String endTime;
            public String timeRange;
            public int durationMinute;
            public int type;

            /**
             * Overwrites all five fields in write order; a string written as null by writeString
             * comes back as null.
             */
            public void readFromParcel(Parcel source) {
                this.beginTime = source.readString();
                this.endTime = source.readString();
                this.timeRange = source.readString();
                this.durationMinute = source.readInt();
                this.type = source.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public String toString() {
                return "ListBean{" +
                        "beginTime='" + beginTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", timeRange='" + timeRange + '\'' +
                        ", durationMinute=" + durationMinute +
                        ", type=" + type +
                        '}';
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.beginTime);
                dest.writeString(this.endTime);
                dest.writeString(this.timeRange);
                dest.writeInt(this.durationMinute);
                dest.writeInt(this.type);
            }

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                this.beginTime = in.readString();
                this.endTime = in.readString();
                this.timeRange = in.readString();
                this.durationMinute = in.readInt();
                this.type = in.readInt();
            }

            /**
             * ResultBean's readList rebuilds each list element through this creator.
             */
            public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Discards any list set earlier and builds a fresh ArrayList; if the list was written as
         * null, readList finds a negative count and adds nothing, so the restored list is empty
         * rather than null.
         */
        public void readFromParcel(Parcel source) {
            this.obj = source.readParcelable(TotalSleepInfo.class.getClassLoader());
            this.list = new ArrayList<ListBean>();
            source.readList(this.list, ListBean.class.getClassLoader());
        }

        public ResultBean() {
        }

        /**
         * Reads obj first and then the list, matching writeToParcel and readFromParcel.
         */
        protected ResultBean(Parcel in) {
            this.obj = in.readParcelable(TotalSleepInfo.class.getClassLoader());
            this.list = new ArrayList<ListBean>();
            in.readList(this.list, ListBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Mirrors the Parcel constructor, for refilling an existing SleepInfo instead of creating
        // one.
        this.result = source.readParcelable(ResultBean.class.getClassLoader());
    }

    public SleepInfo() {
    }

    protected SleepInfo(Parcel in) {
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * The Parcelable mechanism uses this to rebuild a SleepInfo; it delegates to the protected
     * Parcel constructor, which reads result the same way writeToParcel wrote it.
     */
    public static final Parcelable.Creator<SleepInfo> CREATOR = new Parcelable.Creator<SleepInfo>() {
        @Override
        public SleepInfo createFromParcel(Parcel source) {
            return new SleepInfo(source);
        }

        @Override
        public SleepInfo[] newArray(int size) {
            return new SleepInfo[size];
        }
    };
}
