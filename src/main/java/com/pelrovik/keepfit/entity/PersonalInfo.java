/*
 * Holds one user's account, session and body-profile details as a mutable bean in which every
 * getter returns exactly what its setter stored. Numeric profile values are ints and birthday is
 * free text.
 */
package com.pelrovik.keepfit.entity;

public class PersonalInfo {

    private String accessToken;
    private String nickname;
    /**
     * sex, weight, stature, sportsGoal and id are primitive ints, so an unset profile reports 0
     * for each rather than null, and nothing here limits their range.
     */
    private int sex;
    private String imageUrl;
    private int weight;
    private int stature;
    private int sportsGoal;
    private String account;
    /**
     * A primitive boolean that defaults to false. Its getter is named getFirstFlag rather than
     * isFirstFlag, so code looking for the usual boolean accessor must use that name.
     */
    private boolean firstFlag;
    private int id;
    /**
     * Stored as free text with no format check, so parsing it into a date, and handling malformed
     * values, is left to callers.
     */
    private String birthday;

    public String getAccessToken() {
        return accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWeight() {
        return weight;
    }

    public int getStature() {
        return stature;
    }

    public int getSportsGoal() {
        return sportsGoal;
    }

    public String getAccount() {
        return account;
    }

    public boolean getFirstFlag() {
        return firstFlag;
    }

    public int getId() {
        return id;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public void setSportsGoal(int sportsGoal) {
        this.sportsGoal = sportsGoal;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setFirstFlag(boolean firstFlag) {
        this.firstFlag = firstFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Builds one line from all eleven fields, in a different order from their declaration:
     * imageUrl comes second and account, birthday and firstFlag come last. Null strings print as
     * null.
     */
    @Override
    public String toString() {
        return "PersonalInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex=" + sex +
                ", sportsGoal=" + sportsGoal +
                ", stature=" + stature +
                ", weight=" + weight +
                ", id=" + id +
                ", account=" + account +
                ", birthday"+ birthday +
                ", firstFlag"+ firstFlag +
                '}';
    }
}
