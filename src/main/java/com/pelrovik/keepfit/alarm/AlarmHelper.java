/*
 * Runs delayed callbacks keyed by a tag and produces simple alerts: notification ringtone
 * playback, vibration, and turning seven per-day flags into a display label or a bit mask.
 * scheduleCallback and cancel share one static map from tag to the timer's Disposable. Because of
 * that map, scheduling under a tag that already has a timer first cancels the earlier timer.
 * Timers deliver their callback on the Android main thread.
 */
package com.pelrovik.keepfit.alarm;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.pelrovik.keepfit.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AlarmHelper {

    /**
     * Shared by every caller. Each tag holds the handle of its most recent timer, and entries stay
     * in the map after the timer fires or is cancelled.
     */
    private static final HashMap<String, Disposable> disposables = new HashMap<>();

    public interface AlarmCallback {
        void onAlarm();
    }

    /**
     * delay is in milliseconds. The timer emits once, so the callback runs at most once per
     * scheduling, and not at all if cancelled first. Any error is dropped by the empty onError.
     */
    public static void scheduleCallback(final String tag, long delay, final AlarmCallback callback) {

        cancel(tag);

        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe, so from this point on cancel(tag) can
                        // stop this timer.
                        disposables.put(tag, d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        callback.onAlarm();

                        System.out.println("***************** onNext!!!!  = ");

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("***************** onComplete!!!!  = ");
                    }
                });
    }

    public static void cancel(String tag) {
        Disposable disposable = disposables.get(tag);
        // An unknown tag does nothing, and disposing a timer that has already finished or been
        // disposed has no effect.
        if (null != disposable) disposable.dispose();
    }

    /**
     * 响铃多次
     * @param repeat 响铃次数
     */
    public static void playRingtoneRepeatedly(int repeat, Context context){
        // Each pass fetches and starts the default notification sound without waiting for the
        // previous one to end. A repeat of zero or less plays nothing.
        for (int i = 0; i < repeat; i++) {
            playRingtone(context);
        }
    }

    /**
     * 响铃一次
     */
    public static void playRingtone(Context context){
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(context,uri);
        ringtone.play();
    }

    /**
     * 震动一次
     * @param millis 持续时间
     */
    public static void vibrate2(long millis,Context context){
        ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(millis);
    }

    /**
     * 闹钟重复标签：没有选中的日子为 "单次"，否则为 "多次 " 加上选中日子的名称（周一在前，周日在后）。
     * Each day is 1 when chosen.
     */
    public static String buildRepeatTag(int monday, int tuesday, int wednesday, int thursday,
                                        int friday, int saturday, int sunday) {
        int[] days = {monday, tuesday, wednesday, thursday, friday, saturday, sunday};
        int[] names = {R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday,
                R.string.week_thursday, R.string.week_friday, R.string.week_saturday, R.string.week_sunday};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < days.length; i++) {
            // Example: monday=1 and friday=1 give "多次 " followed by the Monday and Friday names
            // joined with no separator. Any value other than 1, such as 2, counts as not chosen.
            if (days[i] == 1) {
                sb.append(Utils.getApp().getString(names[i]));
            }
        }
        return sb.length() == 0 ? "单次" : "多次 " + sb;
    }

    /**
     * 手环闹钟的重复位：周一为 bit0 ... 周日为 bit6（与手环回复的解析相同）。A day is set when its
     * value equals on.
     */
    public static int buildRepeatMode(int monday, int tuesday, int wednesday, int thursday,
                                      int friday, int saturday, int sunday, int on) {
        int[] days = {monday, tuesday, wednesday, thursday, friday, saturday, sunday};
        int mode = 0;
        for (int i = 0; i < days.length; i++) {
            if (days[i] == on) {
                // Example: with on=1, monday=1 and wednesday=1 set bits 0 and 2, giving 1 | 4 = 5.
                // All seven days set gives 127.
                mode |= 1 << i;
            }
        }
        return mode;
    }

}
