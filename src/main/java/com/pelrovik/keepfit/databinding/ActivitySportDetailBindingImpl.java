/*
 * Builds the sport detail binding from a view tree that is already inflated. A static table gives
 * each view id a slot number. ViewDataBinding.mapBindings walks the tree and fills an array of 71
 * slots with the matching views, and the private constructor casts each slot and hands it to
 * ActivitySportDetailBinding. The layout declares no variables, so on the binding side only a
 * dirty flag is tracked: invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is set. Every read and write of that flag is
 * synchronized on the binding itself.
 */
package com.pelrovik.keepfit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.keepfit.R;

public class ActivitySportDetailBindingImpl extends ActivitySportDetailBinding {

    /**
     * No included layouts, so mapBindings receives no include data.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table. Slot 0 is left for the root, which mapBindings places there, so ids
        // here start at 1. Each number must match the index read in the private constructor:
        // R.id.mapView is 41, and the constructor casts bindings[41] to MapView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.dataLayout, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.goalLayout, 4);
        sViewsWithIds.put(R.id.valueText, 5);
        sViewsWithIds.put(R.id.unitLabel, 6);
        sViewsWithIds.put(R.id.goalText, 7);
        sViewsWithIds.put(R.id.unitText, 8);
        sViewsWithIds.put(R.id.unitLayout, 9);
        sViewsWithIds.put(R.id.detailLayout, 10);
        sViewsWithIds.put(R.id.shareIcon, 11);
        sViewsWithIds.put(R.id.detailValue, 12);
        sViewsWithIds.put(R.id.startText, 13);
        sViewsWithIds.put(R.id.detailIcon, 14);
        sViewsWithIds.put(R.id.chartLayout, 15);
        sViewsWithIds.put(R.id.moreText, 16);
        sViewsWithIds.put(R.id.endText, 17);
        sViewsWithIds.put(R.id.startIcon, 18);
        sViewsWithIds.put(R.id.deleteText, 19);
        sViewsWithIds.put(R.id.detailTitle, 20);
        sViewsWithIds.put(R.id.durationText, 21);
        sViewsWithIds.put(R.id.caloriesIcon, 22);
        sViewsWithIds.put(R.id.summaryLayout, 23);
        sViewsWithIds.put(R.id.caloriesText, 24);
        sViewsWithIds.put(R.id.speedText, 25);
        sViewsWithIds.put(R.id.distanceText, 26);
        sViewsWithIds.put(R.id.paceText, 27);
        sViewsWithIds.put(R.id.shareText, 28);
        sViewsWithIds.put(R.id.statsLayout, 29);
        sViewsWithIds.put(R.id.heartRateText, 30);
        sViewsWithIds.put(R.id.footerLayout, 31);
        sViewsWithIds.put(R.id.minText, 32);
        sViewsWithIds.put(R.id.tempText, 33);
        sViewsWithIds.put(R.id.avgText, 34);
        sViewsWithIds.put(R.id.stepText, 35);
        sViewsWithIds.put(R.id.maxText, 36);
        sViewsWithIds.put(R.id.hintText, 37);
        sViewsWithIds.put(R.id.noteText, 38);
        sViewsWithIds.put(R.id.timeLayout, 39);
        sViewsWithIds.put(R.id.editIcon, 40);
        sViewsWithIds.put(R.id.mapView, 41);
        sViewsWithIds.put(R.id.endIcon, 42);
        sViewsWithIds.put(R.id.titleBar, 43);
        sViewsWithIds.put(R.id.countdownText, 44);
        sViewsWithIds.put(R.id.runningLayout, 45);
        sViewsWithIds.put(R.id.mapModeLayout, 46);
        sViewsWithIds.put(R.id.mapDistanceText, 47);
        sViewsWithIds.put(R.id.mapDistanceUnitText, 48);
        sViewsWithIds.put(R.id.mapSpeedText, 49);
        sViewsWithIds.put(R.id.mapCalorieText, 50);
        sViewsWithIds.put(R.id.mapTimeText, 51);
        sViewsWithIds.put(R.id.dataModeLayout, 52);
        sViewsWithIds.put(R.id.dataDistanceText, 53);
        sViewsWithIds.put(R.id.dataDistanceUnitText, 54);
        sViewsWithIds.put(R.id.dataSpeedText, 55);
        sViewsWithIds.put(R.id.dataCalorieText, 56);
        sViewsWithIds.put(R.id.dataTimeText, 57);
        sViewsWithIds.put(R.id.sportInfoLayout, 58);
        sViewsWithIds.put(R.id.mapToggleButton, 59);
        sViewsWithIds.put(R.id.lockButton, 60);
        sViewsWithIds.put(R.id.sportControlLayout, 61);
        sViewsWithIds.put(R.id.pauseButton, 62);
        sViewsWithIds.put(R.id.resumeButton, 63);
        sViewsWithIds.put(R.id.stopButton, 64);
        sViewsWithIds.put(R.id.sportNameText, 65);
        sViewsWithIds.put(R.id.summaryDistanceText, 66);
        sViewsWithIds.put(R.id.summarySpeedText, 67);
        sViewsWithIds.put(R.id.summaryCalorieText, 68);
        sViewsWithIds.put(R.id.summaryTimeText, 69);
        sViewsWithIds.put(R.id.uploadButton, 70);
    }
    /**
     * Root of the layout, taken from slot 0 of the mapped array.
     */
    private final ConstraintLayout mRootLayout;

    public ActivitySportDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 71 is the array size, one more than the largest slot in sViewsWithIds (70). Adding an id
        // at slot 71 would need this raised to 72.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The casts do no null check, so an id missing from the tree
     * leaves a null in its slot and a null in the matching field.
     */
    private ActivitySportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass's parameter order, not in numeric order: timeLayout,
        // the third argument, comes from slot 39, and titleBar from slot 43. A cast to the wrong
        // type here throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (com.amap.api.maps.MapView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (com.hjq.bar.TitleBar) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            );
        // Clears the root's tag. setRootTag then stores this binding on the root view, which is
        // how the data binding library finds an existing binding from a view.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once soon after
        // construction.
        invalidateAll();
    }
    /**
     * There is nothing to write into the views, so each pass only clears the dirty flag. After it,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock as the code that writes it, so a value set by
        // invalidateAll on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        // Only bit 0 is used. The layout has one dirty state, so 0x1 means stale and 0 means
        // bound.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not accepted.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
