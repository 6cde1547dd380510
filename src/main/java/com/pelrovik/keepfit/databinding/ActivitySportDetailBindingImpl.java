package com.pelrovik.keepfit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.keepfit.R;

public class ActivitySportDetailBindingImpl extends ActivitySportDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    }
    private final ConstraintLayout mRootLayout;

    public ActivitySportDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivitySportDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[16]
            , (com.amap.api.maps.MapView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[29]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
