// Stand-in for com.hjq.language.MultiLanguages (getActivity/MultiLanguages, not served). The one
// language helper of the app: it stands for the obfuscated b.d.a.e and for the alias classes
// lib.language.util.LanguageHelper, lib.locale.util.LocaleHelper and lib.ui.locale.LocaleHelper.
// The chosen locale is kept in preferences; attach() applies it to each context the app and its
// activities attach, init() and the setters apply it to the application's resources.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    /** The system locale as it was before the app changed the default. */
    private static final Locale SYSTEM_LOCALE = Locale.getDefault();

    private static Application sApplication;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        sApplication = application;
        apply(application.getResources(), getAppLanguage(application));
    }

    /** For attachBaseContext: the context with the chosen locale in its configuration. */
    public static Context attach(Context context) {
        Locale locale = getAppLanguage(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        Locale.setDefault(locale);
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage() {
        return getAppLanguage(sApplication);
    }

    private static Locale getAppLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        String language = prefs.getString(KEY_LANGUAGE, null);
        if (language == null) {
            return SYSTEM_LOCALE;
        }
        return new Locale(language, prefs.getString(KEY_COUNTRY, ""));
    }

    /** @return whether the language changed, so the screens must be rebuilt */
    public static boolean setAppLanguage(Context context, Locale locale) {
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage())
                .putString(KEY_COUNTRY, locale.getCountry()).apply();
        apply(context.getApplicationContext().getResources(), locale);
        return changed;
    }

    /** Follows the system language again. @return whether the language changed */
    public static boolean setSystemLanguage(Context context) {
        boolean changed = !SYSTEM_LOCALE.equals(getAppLanguage(context));
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
        apply(context.getApplicationContext().getResources(), SYSTEM_LOCALE);
        return changed;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Locale.setDefault(locale);
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
