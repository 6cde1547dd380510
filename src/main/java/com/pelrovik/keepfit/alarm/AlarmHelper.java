package com.pelrovik.keepfit.alarm;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import c.a.g.b.e;
import c.a.g.b.h;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AlarmHelper {

    /**
     * One Disposable per tag; entries are overwritten on reschedule but never removed.
     */
    private static final HashMap<String, Disposable> disposables = new HashMap<>();

    public interface AlarmCallback {
        void onAlarm();
    }

    public static void scheduleCallback(final String tag, long delay, final AlarmCallback callback) {

        // Cancelling first keeps at most one pending timer per tag, so rescheduling drops the
        // earlier callback.
        cancel(tag);

        e.a(delay, TimeUnit.MILLISECONDS)
                .a(c.a.g.a.b.b_2.b())
                .a(new h<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored on subscribe, before the delay elapses, so cancel(tag) can stop
                        // the timer before it fires.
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
        if (null != disposable) disposable.dispose();
    }

    /**
     * 响铃多次
     * @param repeat 响铃次数
     */
    public static void playRingtoneRepeatedly(int repeat, Context context){
        // A zero or negative repeat plays nothing; each call starts a new ringtone without waiting
        // for the previous one to end.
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

}
