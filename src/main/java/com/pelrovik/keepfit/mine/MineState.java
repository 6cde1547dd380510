/*
 * Holds two process-wide flags, listChanged and dataChanged, in one lazily created instance; both
 * start false and keep whatever value was last set until a caller resets them.
 */
package com.pelrovik.keepfit.mine;

public class MineState {
    private static MineState instance;

    private MineState() {
    }

    public static MineState getInstance() {
        if (instance == null) {
            instance = new MineState();
        }
        return instance;
    }

    public void setListChanged(boolean listChanged) {
        this.listChanged = listChanged;
    }

    private boolean listChanged;

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    private boolean dataChanged;

    public boolean getListChanged() {
        return listChanged;
    }

    public boolean getDataChanged() {
        return dataChanged;
    }


}
