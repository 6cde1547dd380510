/*
 * Holds typed references to the views of a sport detail layout, so screen code reads, say,
 * binding.mapView or binding.pauseButton instead of looking views up by id. The class is abstract:
 * ActivitySportDetailBindingImpl finds the views once, casts each one to its type and passes them
 * all to the protected constructor, which copies each into a public final field. The fields are
 * final and set only in that constructor, so a binding's references never change after it is
 * built. A new inflation of the layout needs a new binding.
 */
package com.pelrovik.keepfit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;

public abstract class ActivitySportDetailBinding extends ViewDataBinding {

  public final ConstraintLayout contentLayout;

  public final LinearLayout dataLayout;

  public final LinearLayout timeLayout;

  public final ConstraintLayout chartLayout;

  public final ConstraintLayout detailLayout;

  public final LinearLayout goalLayout;

  public final TextView goalText;

  public final LinearLayout unitLayout;

  public final TextView unitText;

  public final TextView dateText;

  public final TextView valueText;

  public final TextView unitLabel;

  public final ConstraintLayout summaryLayout;

  public final ImageView detailIcon;

  public final TextView detailTitle;

  public final TextView detailValue;

  public final ImageView shareIcon;

  public final TextView shareText;

  public final TextView moreText;

  public final TextView deleteText;

  public final ImageView editIcon;

  /**
   * Map view from the AMap SDK. That SDK expects its MapView to receive the host screen's
   * lifecycle calls, and this binding makes none of them.
   */
  public final MapView mapView;

  public final TextView startText;

  public final TextView endText;

  public final ImageView startIcon;

  public final TextView durationText;

  public final ImageView caloriesIcon;

  public final TextView caloriesText;

  public final TextView distanceText;

  /**
   * Typed as the com.hjq.bar TitleBar rather than as a plain View, so that library's own methods
   * can be called on it directly.
   */
  public final TitleBar titleBar;

  public final TextView speedText;

  public final TextView paceText;

  public final TextView heartRateText;

  public final TextView stepText;

  public final ConstraintLayout statsLayout;

  public final TextView avgText;

  public final TextView maxText;

  public final TextView minText;

  public final TextView tempText;

  public final TextView noteText;

  public final ConstraintLayout footerLayout;

  public final TextView hintText;

  public final TextView countdownText;

  public final LinearLayout runningLayout;

  /**
   * Start of the map-mode group. dataModeLayout below has a matching set of distance, unit, speed,
   * calorie and time texts. Each group has its own views, so writing a value into one group leaves
   * the other unchanged.
   */
  public final LinearLayout mapModeLayout;

  public final TextView mapDistanceText;

  public final TextView mapDistanceUnitText;

  public final TextView mapSpeedText;

  public final TextView mapCalorieText;

  public final TextView mapTimeText;

  public final LinearLayout dataModeLayout;

  public final TextView dataDistanceText;

  public final TextView dataDistanceUnitText;

  public final TextView dataSpeedText;

  public final TextView dataCalorieText;

  public final TextView dataTimeText;

  public final LinearLayout sportInfoLayout;

  /**
   * An ImageView, unlike the pause, resume and stop controls below, which are TextViews. A click
   * listener attaches the same way to either.
   */
  public final ImageView mapToggleButton;

  public final ImageView lockButton;

  public final LinearLayout sportControlLayout;

  public final TextView pauseButton;

  public final TextView resumeButton;

  public final TextView stopButton;

  /**
   * The summary* texts form a third distance, speed, calorie and time set, separate from the map*
   * and data* sets above.
   */
  public final TextView sportNameText;

  public final TextView summaryDistanceText;

  public final TextView summarySpeedText;

  public final TextView summaryCalorieText;

  public final TextView summaryTimeText;

  public final TextView uploadButton;

  /**
   * Stores each view passed in and looks nothing up. The argument order is the contract with
   * ActivitySportDetailBindingImpl. Many neighbouring parameters share a type such as TextView, so
   * passing two of them in swapped order still compiles but leaves the fields pointing at the
   * wrong views. _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The
   * subclass passes 0 for the count because it observes no fields.
   */
  protected ActivitySportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, LinearLayout dataLayout, LinearLayout timeLayout,
      ConstraintLayout chartLayout, ConstraintLayout detailLayout, LinearLayout goalLayout,
      TextView goalText, LinearLayout unitLayout, TextView unitText, TextView dateText,
      TextView valueText, TextView unitLabel, ConstraintLayout summaryLayout, ImageView detailIcon,
      TextView detailTitle, TextView detailValue, ImageView shareIcon, TextView shareText,
      TextView moreText, TextView deleteText, ImageView editIcon, MapView mapView, TextView startText,
      TextView endText, ImageView startIcon, TextView durationText, ImageView caloriesIcon,
      TextView caloriesText, TextView distanceText, TitleBar titleBar, TextView speedText,
      TextView paceText, TextView heartRateText, TextView stepText, ConstraintLayout statsLayout,
      TextView avgText, TextView maxText, TextView minText, TextView tempText, TextView noteText,
      ConstraintLayout footerLayout, TextView hintText,
      TextView countdownText, LinearLayout runningLayout, LinearLayout mapModeLayout,
      TextView mapDistanceText, TextView mapDistanceUnitText, TextView mapSpeedText,
      TextView mapCalorieText, TextView mapTimeText, LinearLayout dataModeLayout,
      TextView dataDistanceText, TextView dataDistanceUnitText, TextView dataSpeedText,
      TextView dataCalorieText, TextView dataTimeText, LinearLayout sportInfoLayout,
      ImageView mapToggleButton, ImageView lockButton, LinearLayout sportControlLayout,
      TextView pauseButton, TextView resumeButton, TextView stopButton, TextView sportNameText,
      TextView summaryDistanceText, TextView summarySpeedText, TextView summaryCalorieText,
      TextView summaryTimeText, TextView uploadButton) {
    // Java requires the superclass to be set up first. The assignments that follow can run in any
    // order, since none of them reads another field.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dataLayout = dataLayout;
    this.timeLayout = timeLayout;
    this.chartLayout = chartLayout;
    this.detailLayout = detailLayout;
    this.goalLayout = goalLayout;
    this.goalText = goalText;
    this.unitLayout = unitLayout;
    this.unitText = unitText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.unitLabel = unitLabel;
    this.summaryLayout = summaryLayout;
    this.detailIcon = detailIcon;
    this.detailTitle = detailTitle;
    this.detailValue = detailValue;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.moreText = moreText;
    this.deleteText = deleteText;
    this.editIcon = editIcon;
    this.mapView = mapView;
    this.startText = startText;
    this.endText = endText;
    this.startIcon = startIcon;
    this.durationText = durationText;
    this.caloriesIcon = caloriesIcon;
    this.caloriesText = caloriesText;
    this.distanceText = distanceText;
    this.titleBar = titleBar;
    this.speedText = speedText;
    this.paceText = paceText;
    this.heartRateText = heartRateText;
    this.stepText = stepText;
    this.statsLayout = statsLayout;
    this.avgText = avgText;
    this.maxText = maxText;
    this.minText = minText;
    this.tempText = tempText;
    this.noteText = noteText;
    this.footerLayout = footerLayout;
    this.hintText = hintText;
    this.countdownText = countdownText;
    this.runningLayout = runningLayout;
    this.mapModeLayout = mapModeLayout;
    this.mapDistanceText = mapDistanceText;
    this.mapDistanceUnitText = mapDistanceUnitText;
    this.mapSpeedText = mapSpeedText;
    this.mapCalorieText = mapCalorieText;
    this.mapTimeText = mapTimeText;
    this.dataModeLayout = dataModeLayout;
    this.dataDistanceText = dataDistanceText;
    this.dataDistanceUnitText = dataDistanceUnitText;
    this.dataSpeedText = dataSpeedText;
    this.dataCalorieText = dataCalorieText;
    this.dataTimeText = dataTimeText;
    this.sportInfoLayout = sportInfoLayout;
    this.mapToggleButton = mapToggleButton;
    this.lockButton = lockButton;
    this.sportControlLayout = sportControlLayout;
    this.pauseButton = pauseButton;
    this.resumeButton = resumeButton;
    this.stopButton = stopButton;
    this.sportNameText = sportNameText;
    this.summaryDistanceText = summaryDistanceText;
    this.summarySpeedText = summarySpeedText;
    this.summaryCalorieText = summaryCalorieText;
    this.summaryTimeText = summaryTimeText;
    this.uploadButton = uploadButton;
  }

}
