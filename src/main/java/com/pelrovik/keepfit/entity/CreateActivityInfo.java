/*
 * Bundles the inputs for creating an activity: date strings, a group id, an image URL, an intro, a
 * name, rule and type codes, and a numeric limit.
 */
package com.pelrovik.keepfit.entity;

public class CreateActivityInfo {
    /**
     * Both dates are stored as given; no format or order check is made against endDate.
     */
    private String beginDate;
    private String endDate;
    /**
     * An int here, while GroupDetailInfo.GroupBean keeps groupId as a String, so converting
     * between the two needs parsing.
     */
    private int groupId;
    private String imageUrl;
    private String intro;
    private String name;
    private String ruleCode;
    private String typeCode;
    /**
     * Defaults to 0 when never set. No range check is made.
     */
    private int upperLimit;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public int getUpperLimit() {
        return upperLimit;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * Builds the text by plain concatenation; unset strings print as null and unset ints as 0.
     */
    @Override
    public String toString() {
        return "CreateActivityInfo{" +
                "beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", groupId=" + groupId +
                ", imageUrl='" + imageUrl + '\'' +
                ", intro='" + intro + '\'' +
                ", name='" + name + '\'' +
                ", ruleCode='" + ruleCode + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", upperLimit=" + upperLimit +
                '}';
    }
}
