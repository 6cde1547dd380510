/*
 * Holds one health summary reply as a three-level tree of mutable beans. The outer object carries
 * a status code, a message and one ResultBean. The ResultBean carries activity figures and
 * readings such as heart rate, blood pressure and sleep, each paired with a time string, plus an
 * ordered list of ListCardBean cards. Nothing is computed: every getter returns exactly what its
 * setter stored. The outer toString nests the ResultBean and card strings, so one call shows the
 * whole tree.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class HomeHealtyInfo {

    /**
     * code and msg are Strings, so any status check compares text rather than numbers.
     */
    private String code;
    private String msg;
    /**
     * Stays null until setResult is called, so callers of getResult must check for null before
     * reading any reading from it.
     */
    private ResultBean result;
    public String getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }
    public ResultBean getResult() {
        return result;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Builds the text by concatenation, so null fields print as null instead of throwing. The
     * result part calls ResultBean.toString, which in turn calls toString on each card in
     * listCard.
     */
    @Override
    public String toString() {
        return "FunctionInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Every reading except haveGoal and sportsGoal is a String, so values such as step counts or
     * distances reach callers unparsed. Any arithmetic needs an explicit parse, which can fail on
     * empty or non-numeric text.
     */
    public static class ResultBean {

        private String burnCalorie;
        private String distance;
        private String stepNum;
        /**
         * haveGoal and sportsGoal are primitives, so a reply that never sets them reads as false
         * and 0 rather than null. Callers cannot tell a missing goal from an explicit zero goal.
         */
        private boolean haveGoal;
        private int sportsGoal;
        /**
         * Each reading in this block has a companion ...Time String set by its own setter, so
         * nothing keeps a value and its time in step. For example, calling setHeartRate alone
         * leaves heartRateTime at whatever it held before.
         */
        private String heartRate;
        private String heartRateTime;
        private String systolicPressure;
        private String diastolicPressure;
        private String bloodPressureTime;
        private String sleepTime;
        private String sleepDuration;
        private String degree;
        private String degreeTime;
        private String saturate;
        private String saturateTime;
        private String electrocardio;
        private String electrocardioTime;
        /**
         * Null until setListCard is called. The setter stores the caller's list reference, so
         * later changes the caller makes to that list show up here too.
         */
        private List<ListCardBean> listCard;

        /**
         * These three fields are declared apart from the other activity fields, yet toString
         * prints them right after distance.
         */
        private String sportDistance;
        private String sportTime;
        private String stepTime;
        public String getBurnCalorie() {
            return burnCalorie;
        }
        public String getDistance() {
            return distance;
        }
        public String getStepNum() {
            return stepNum;
        }
        public boolean isHaveGoal() {
            return haveGoal;
        }
        public int getSportsGoal() {
            return sportsGoal;
        }
        public String getHeartRate() {
            return heartRate;
        }
        public String getHeartRateTime() {
            return heartRateTime;
        }
        public String getSystolicPressure() {
            return systolicPressure;
        }
        public String getDiastolicPressure() {
            return diastolicPressure;
        }
        public String getBloodPressureTime() {
            return bloodPressureTime;
        }
        public String getSleepTime() {
            return sleepTime;
        }
        public String getSleepDuration() {
            return sleepDuration;
        }
        public String getDegree() {
            return degree;
        }
        public String getDegreeTime() {
            return degreeTime;
        }
        public String getSaturate() {
            return saturate;
        }
        public String getSaturateTime() {
            return saturateTime;
        }
        public String getElectrocardio() {
            return electrocardio;
        }
        public String getElectrocardioTime() {
            return electrocardioTime;
        }
        /**
         * Returns the stored list itself, not a copy, so a caller that sorts or edits it changes
         * this object's state.
         */
        public List<ListCardBean> getListCard() {
            return listCard;
        }
        public String getSportDistance() {
            return sportDistance;
        }
        public String getSportTime() {
            return sportTime;
        }

        public String getStepTime() {
            return stepTime;
        }


        public void setBurnCalorie(String burnCalorie) {
            this.burnCalorie = burnCalorie;
        }
        public void setDistance(String distance) {
            this.distance = distance;
        }
        public void setStepNum(String stepNum) {
            this.stepNum = stepNum;
        }
        public void setHaveGoal(boolean haveGoal) {
            this.haveGoal = haveGoal;
        }
        public void setSportsGoal(int sportsGoal) {
            this.sportsGoal = sportsGoal;
        }
        public void setHeartRate(String heartRate) {
            this.heartRate = heartRate;
        }
        public void setHeartRateTime(String heartRateTime) {
            this.heartRateTime = heartRateTime;
        }
        public void setSystolicPressure(String systolicPressure) {
            this.systolicPressure = systolicPressure;
        }
        public void setDiastolicPressure(String diastolicPressure) {
            this.diastolicPressure = diastolicPressure;
        }
        public void setBloodPressureTime(String bloodPressureTime) {
            this.bloodPressureTime = bloodPressureTime;
        }
        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }
        public void setSleepDuration(String sleepDuration) {
            this.sleepDuration = sleepDuration;
        }
        public void setDegree(String degree) {
            this.degree = degree;
        }
        public void setDegreeTime(String degreeTime) {
            this.degreeTime = degreeTime;
        }
        public void setSaturate(String saturate) {
            this.saturate = saturate;
        }
        public void setSaturateTime(String saturateTime) {
            this.saturateTime = saturateTime;
        }
        public void setElectrocardio(String electrocardio) {
            this.electrocardio = electrocardio;
        }
        public void setElectrocardioTime(String electrocardioTime) {
            this.electrocardioTime = electrocardioTime;
        }
        public void setListCard(List<ListCardBean> listCard) {
            this.listCard = listCard;
        }

        public void setSportDistance(String sportDistance) {
            this.sportDistance = sportDistance;
        }
        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }
        public void setStepTime(String stepTime) {
            this.stepTime = stepTime;
        }


        /**
         * Prints fields in a different order from their declaration and puts listCard last. With
         * an empty list the text ends in "listCard=[]}", and with an unset list it ends in
         * "listCard=null}".
         */
        @Override
        public String toString() {
            return "HomeHealtyInfo{" +
                    "stepNum='" + stepNum + '\'' +
                    ", sportsGoal=" + sportsGoal +
                    ", haveGoal=" + haveGoal+
                    ", burnCalorie='" + burnCalorie + '\'' +
                    ", distance='" + distance + '\'' +
                    ", stepTime='" + stepTime + '\'' +
                    ", sportDistance='" + sportDistance + '\'' +
                    ", sportTime='" + sportTime + '\'' +
                    ", heartRate='" + heartRate + '\'' +
                    ", heartRateTime='" + heartRateTime + '\'' +
                    ", systolicPressure='" + systolicPressure + '\'' +
                    ", diastolicPressure='" + diastolicPressure + '\'' +
                    ", bloodPressureTime='" + bloodPressureTime + '\'' +
                    ", sleepDuration='" + sleepDuration + '\'' +
                    ", sleepTime='" + sleepTime + '\'' +
                    ", degree='" + degree + '\'' +
                    ", degreeTime='" + degreeTime + '\'' +
                    ", saturate='" + saturate + '\'' +
                    ", saturateTime='" + saturateTime + '\'' +
                    ", electrocardio='" + electrocardio + '\'' +
                    ", electrocardioTime='" + electrocardioTime + '\'' +
                    ", listCard=" + listCard +
                    '}';
        }

        /**
         * One card entry. orderNum is an int that defaults to 0 when unset, so a list of cards
         * whose order was never set all share position 0. Nothing here sorts listCard by orderNum,
         * so the list keeps the order it was given.
         */
        public static class ListCardBean {

            private String cardCode;
            private String cardValue;
            private int orderNum;
            public String getCardCode() {
                return cardCode;
            }
            public String getCardValue() {
                return cardValue;
            }
            public int getOrderNum() {
                return orderNum;
            }
            public void setCardCode(String cardCode) {
                this.cardCode = cardCode;
            }
            public void setCardValue(String cardValue) {
                this.cardValue = cardValue;
            }
            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            /**
             * Quotes the two String fields and prints orderNum bare; for example, orderNum 2 with
             * cardCode unset gives "ListCardBean{cardCode='null', ...".
             */
            @Override
            public String toString() {
                return "ListCardBean{" +
                        "cardCode='" + cardCode + '\'' +
                        ", cardValue='" + cardValue + '\'' +
                        ", orderNum=" + orderNum +
                        '}';
            }
        }



    }
}
