/*
 * Pairs an int position with a list of strings so both can be passed around as one object.
 */
package com.pelrovik.keepfit.entity;

import java.util.ArrayList;

public class H5BeanInfo {
    /**
     * Stored as given; nothing checks that it is a valid index into h5Infos, or that the list is
     * non-null.
     */
    private int pos;
    /**
     * Declared as the concrete ArrayList type, so callers must supply an ArrayList and not just
     * any List.
     */
    private ArrayList<String> h5Infos;

    public ArrayList<String> getH5Infos() {
        return h5Infos;
    }

    public int getPos() {
        return pos;
    }

    public void setH5Infos(ArrayList<String> h5Infos) {
        this.h5Infos = h5Infos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        return "H5BeanInfo{" +
                "pos=" + pos +
                ", h5Infos=" + h5Infos +
                '}';
    }
}
