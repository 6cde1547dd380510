/*
 * Carries the editable fields of one group, together with the group id and user id, as a plain
 * mutable bean whose getters return what the setters stored.
 */
package com.pelrovik.keepfit.entity;

public class ModifyGroupInfo {

    /**
     * groupId and userId are primitive ints, so an object whose ids were never set reports 0
     * rather than null, and 0 cannot be told apart from a real id of 0.
     */
    private int groupId;
    private String imageUrl;
    private String intro;
    private String name;
    private String nickname;
    /**
     * typeCode and typeValue have separate setters with nothing tying them together, so a caller
     * that changes one must set the other itself to keep the pair consistent.
     */
    private String typeCode;
    private String typeValue;
    private int userId;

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

    public String getNickname() {
        return nickname;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public int getUserId() {
        return userId;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Quotes the String fields and prints the ints bare. For example, groupId 5 with name "Run"
     * shows as groupId=5 and name='Run', and unset strings show as 'null'.
     */
    @Override
    public String toString() {
        return "ModifyGroupInfo{" +
                "groupId=" + groupId +
                ", imageUrl='" + imageUrl + '\'' +
                ", intro='" + intro + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", typeValue='" + typeValue + '\'' +
                ", userId=" + userId +
                '}';
    }
}
