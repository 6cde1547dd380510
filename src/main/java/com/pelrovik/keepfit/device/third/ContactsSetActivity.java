/*
 * Screen that starts the contact-sync flow for the band. It shows a continuously spinning image
 * and a next button that opens SelectContactsActivity. The back arrow in the title bar closes the
 * screen.
 */
package com.pelrovik.keepfit.device.third;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;

public final class ContactsSetActivity extends MyActivity {
  @BindView(R.id.mTitleBar)
  TitleBar mTitleBar;
  @BindView(R.id.btn_next)
  AppCompatButton btnNext;
  @BindView(R.id.dcf_iv)
  AppCompatImageView dcfIv;

  @Override
  public boolean isBluetoothEnabled() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_contact_set;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView() {
    mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onTitleClick(View v) {

      }

      @Override
      public void onLeftClick(View v) {
        finish();
      }

      @Override
      public void onRightClick(View v) {

      }
    });
    // Rotates a full turn around the image's own centre every 2000 ms and repeats forever.
    // Fill-after keeps the final transform between runs.
    Animation rotateAnimation = new RotateAnimation(0, 360,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setFillAfter(true);
    rotateAnimation.setDuration(2000);// measured in milliseconds.
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    dcfIv.startAnimation(rotateAnimation);
    btnNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Moves on to contact selection. This screen stays on the back stack, because it is not
        // finished here.
        openActivity(SelectContactsActivity.class);
      }
    });

  }

  @Override
  protected void onResume() {
    super.onResume();
    if (!DeviceStateHelper.isMSeries()) {
    }
  }

  @Override
  protected void onServiceBound() {

  }

}
