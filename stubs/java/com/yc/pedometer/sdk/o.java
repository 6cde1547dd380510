// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name o): the SDK's store of the
// daily step totals synced from the band, one per process; b(date) gives the totals of a day
// ("yyyyMMdd", see b.g.a.c.f), zero for a day with nothing synced.
package com.yc.pedometer.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import vendor.band.sdk.model.StepData;

public class o {
    private static o instance;

    private final Map<String, b.g.a.a.n> days = new HashMap<>();

    public static synchronized o a(Context context) {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }

    public synchronized b.g.a.a.n b(String date) {
        b.g.a.a.n day = new b.g.a.a.n();
        b.g.a.a.n stored = days.get(date);
        if (stored != null) {
            day.a = stored.a;
            day.b = stored.b;
            day.c = stored.c;
        }
        return day;
    }

    synchronized void put(String date, StepData data) {
        b.g.a.a.n day = new b.g.a.a.n();
        day.a = data.getSteps();
        day.b = data.getCalories();
        day.c = data.getDistance();
        days.put(date, day);
    }
}
