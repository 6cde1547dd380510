/*
 * Holds a weather reply whose result wraps an ObjBean of location and report-time text and a list
 * of ListBean days. All fields are public, have no accessors and read null until assigned. The
 * nested types share their fields with those in RecentWeather but are distinct classes, so values
 * cannot pass between the two without copying.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class RecentWeatherInfo {

    public String code;
    public String msg;
    /**
     * Null until assigned; toString then prints "result=null", and readers must check it before
     * reaching obj or list.
     */
    public ResultBean result;

    @Override
    public String toString() {
        return "RecentWeatherInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {

        public ObjBean obj;
        /**
         * A plain public reference, so code holding the list can add or remove days and this
         * object sees the change. Day order is whatever was assigned.
         */
        public List<ListBean> list;

        /**
         * Builds its text from obj and list. obj has no toString of its own, so it appears as
         * class name and hash, while list shows each day through ListBean.toString.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "obj=" + obj +
                    ", list=" + list +
                    '}';
        }

        public static class ObjBean {

            public String city;
            public String province;
            public String adcode;
            public String reporttime;
        }

        /**
         * One forecast day held entirely as text. Day and night values sit in separate fields with
         * nothing linking them.
         */
        public static class ListBean {

            public String date;
            public String week;
            public String dayweather;
            public String daytemp;
            public String nightweather;
            public String nighttemp;
            public String daywind;
            public String nightwind;
            public String daypower;
            public String nightpower;
            public String humidity;
            /**
             * Like daytemp and nighttemp this is a String, so callers must parse it before any
             * arithmetic, and an empty or non-numeric value fails at that parse.
             */
            public String temperature;

            /**
             * Prints humidity right after dayweather rather than in declaration order. Strings are
             * quoted, so an unset value shows as 'null'.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "date='" + date + '\'' +
                        ", week='" + week + '\'' +
                        ", dayweather='" + dayweather + '\'' +
                        ", humidity='" + humidity + '\'' +
                        ", nightweather='" + nightweather + '\'' +
                        ", daytemp='" + daytemp + '\'' +
                        ", nighttemp='" + nighttemp + '\'' +
                        ", daywind='" + daywind + '\'' +
                        ", nightwind='" + nightwind + '\'' +
                        ", daypower='" + daypower + '\'' +
                        ", nightpower='" + nightpower + '\'' +
                        ", temperature='" + temperature + '\'' +
                        '}';
            }
        }


    }
}
