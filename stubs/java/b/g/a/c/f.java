// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name b.g.a.c.f): calendar helper;
// a(days) is the date that many days before today as the SDK keys its daily data, "yyyyMMdd".
package b.g.a.c;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class f {
    public static String a(int daysBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysBefore);
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
    }
}
