/*
 * Holds the request body for creating a group as four strings, which the caller fills through the
 * setters before sending. No field is checked or defaulted, so any field left unset stays null.
 */
package com.pelrovik.keepfit.entity;

/**
 * Body of the create-group request: {imageUrl, intro, name, typeCode}.
 */
public class CreateGroupInfo {
    private String imageUrl;
    private String intro;
    private String name;
    private String typeCode;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
