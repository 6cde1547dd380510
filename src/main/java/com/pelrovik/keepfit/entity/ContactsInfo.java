/*
 * Describes one phone contact with a name, phone, letter and checked state; two contacts are equal
 * when their name and phone match.
 */
package com.pelrovik.keepfit.entity;

public class ContactsInfo {
    private String name;
    private String phone;
    private String letter;
    /**
     * A boxed Boolean that starts as false, so getChecked returns false rather than null until
     * setChecked is called with null.
     */
    private Boolean checked=false;

    public ContactsInfo(){

    }

    /**
     * Compares only name and phone, null-safely: two nulls match, and a null never equals a
     * non-null value. letter and checked are ignored, so List.contains or indexOf finds a contact
     * even if its checked state is different.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ContactsInfo){
            ContactsInfo contactsInfo = (ContactsInfo) obj;
            if ((this.name==null?contactsInfo.name==null:this.name.equals(contactsInfo.name))&&(this.phone==null?contactsInfo.phone==null:this.phone.equals(contactsInfo.phone))){
                return true;
            }
        }
        return false;
    }

    public Boolean getChecked() {
        return checked;
    }

    public String getLetter() {
        return letter;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
