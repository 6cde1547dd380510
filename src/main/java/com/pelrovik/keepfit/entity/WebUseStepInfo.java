/*
 * Plain, non-Parcelable container for a step query result: a ResultBean holding a list of integers
 * and one ResultObjBean with step count, calories, distance and a percentage. Fields are private
 * at the outer two levels and public in ResultObjBean, which also has getters and setters, so it
 * can be filled by direct assignment or through setters.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class WebUseStepInfo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "SportInfo{" +
                "result=" + result +
                '}';
    }

    public static class ResultBean {

        /**
         * Both fields stay null until their setters are called.
         */
        private List<Integer> list;
        private ResultObjBean obj;

        public List<Integer> getList() {
            return list;
        }

        public ResultObjBean getObj() {
            return obj;
        }

        public void setList(List<Integer> list) {
            this.list = list;
        }

        public void setObj(ResultObjBean obj) {
            this.obj = obj;
        }

        /**
         * Distance is a double here, unlike the string distance in SportRecords, and all four
         * values stay 0 unless set.
         */
        public static class ResultObjBean {

            public int stepNum;
            public double burnCalorie;
            public double distance;
            public int percent;

            public double getBurnCalorie() {
                return burnCalorie;
            }

            public double getDistance() {
                return distance;
            }

            public int getPercent() {
                return percent;
            }

            public int getStepNum() {
                return stepNum;
            }

            public void setBurnCalorie(double burnCalorie) {
                this.burnCalorie = burnCalorie;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setPercent(int percent) {
                this.percent = percent;
            }

            public void setStepNum(int stepNum) {
                this.stepNum = stepNum;
            }

            @Override
            public String toString() {
                return "ResultObjBean{" +
                        "stepNum=" + stepNum +
                        ", burnCalorie=" + burnCalorie +
                        ", distance=" + distance +
                        ", percent=" + percent +
                        '}';
            }
        }
    }
}
