/*
 * Holds a weather reply in which result is typed as a single ResultBean.ListBean, so one forecast
 * day sits directly under code and msg. ResultBean and its ObjBean are declared here, but no field
 * of RecentWeather holds a ResultBean itself. All fields are public with no accessors and stay
 * null until assigned.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class RecentWeather {

    public String code;
    public String msg;
    /**
     * Holds one day rather than a list. When it is unassigned, toString prints "result=null".
     */
    public ResultBean.ListBean result;

    /**
     * Prints result through ListBean.toString, so the output shows every field of that one day.
     */
    @Override
    public String toString() {
        return "RecentWeatherInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public static class ResultBean {

        /**
         * ObjBean declares no toString, so ResultBean.toString shows it as the default
         * class-name-and-hash text rather than its city and province.
         */
        public ObjBean obj;
        public List<ListBean> list;

        public static class ObjBean {

            public String city;
            public String province;
            public String adcode;
            public String reporttime;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "obj=" + obj +
                    ", list=" + list +
                    '}';
        }

        /**
         * Every forecast value, temperatures and humidity included, is a String, so comparing
         * temperatures needs a parse. As text, "9" sorts after "12".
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
            public String temperature;

            /**
             * Prints humidity right after dayweather rather than in declaration order, and quotes
             * every value, so an unset field shows as 'null'.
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
