/*
 * Builds a Context whose resources follow a language code saved in the app's private preferences.
 * wrapWithStoredLocale reads the code through getSavedLanguage and passes it to wrapWithLanguage,
 * which calls applyLocale. applyLocale may swap the code for the device language, sets the
 * process-wide default Locale and applies it to the context's configuration. Both public wrappers
 * return null when LocaleManagerException is thrown, so callers must expect null.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import app.adapter.StringCrypto;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.LocaleManagerException;

import java.util.Locale;


import logging.AppLog;

import stream.crypto.StringDecoder;

public class LocaleHelper {

    /**
     * The preference file name comes from a string resource, while the key and the default
     * returned when nothing is stored are both produced by StringDecoder at run time.
     */
    public static String getSavedLanguage(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences
                        (
                                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
                        );

        int seed = StringDecoder.randomKey();
        String key = StringDecoder.decodeString(seed * 3 % seed == 0 ? "" : StringCrypto.decryptString(86, ""), 278);
        int seed2 = StringDecoder.randomKey();

        return prefs.getString
                (
                        key,
                        StringDecoder.decodeString(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decodeString("", 87), 1239)
                );
    }


    public static Context wrapWithStoredLocale(Context context)
    {
        try
        {
            int seed = StringCrypto.randomKey();

            AppLog.log
            (
              StringCrypto.decryptString(819, seed * 2 % seed == 0 ? "" : StringDecoder.decodeString("", 45))
            );

           String languageCode = getSavedLanguage(context);

           return wrapWithLanguage(context, languageCode);
        }
        catch (LocaleManagerException e)
        {
            return null;
        }
    }


    public static Context wrapWithLanguage(Context context, String languageCode)
    {
        try
        {
            return applyLocale(context, languageCode);
        }
        catch (LocaleManagerException e)
        {
            return null;
        }
    }


    private static Context applyLocale(Context context, String languageCode)
    {
        int seed = StringDecoder.seed();

        // When the saved code equals a decoded marker value, it is replaced by the device language
        // before the Locale is built.
        if (languageCode.equalsIgnoreCase(StringDecoder.decodeString(seed * 5 % seed != 0 ? StringCrypto.decryptString(47, "") : "", 2)))
        {
            try
            {
                // Resources.getSystem() reports the device configuration rather than this app's,
                // so an earlier Locale.setDefault does not affect the lookup. An empty list, a
                // null first entry or any exception falls back to Locale.getDefault().
                LocaleListCompat locales = ConfigurationCompat
                        .getLocales(Resources.getSystem().getConfiguration());

                if (!locales.isEmpty() && locales.get(0) != null)
                {
                    languageCode = locales.get(0).getLanguage();
                }
                else
                {
                    languageCode = Locale.getDefault().getLanguage();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();

                languageCode = Locale.getDefault().getLanguage();
            }
        }

        Locale locale;

        if (languageCode.contains(""))
        {
            try
            {
                locale = new Locale(languageCode.split("")[0], languageCode.split("")[1]);
            }
            catch (Exception e)
            {
                locale = new Locale(languageCode);

                e.printStackTrace();
            }
        }
        else
        {
            locale = new Locale(languageCode);
        }

        // Locale.setDefault changes the default for the whole process, so formatting elsewhere in
        // the app follows this language too, not only the returned context.
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Resources resources = context.getResources();

            Configuration config;

            if (Integer.parseInt("0") != 0)
            {
                config = null;
            }
            else
            {
                // A copy of the configuration is edited so the existing resources stay untouched;
                // createConfigurationContext returns a new context, and only callers that use the
                // return value see the new locale.
                config = new Configuration(resources.getConfiguration());
            }

            config.setLocale(locale);

            context = context.createConfigurationContext(config);
        }
        else
        {
            Resources resources = context.getResources();

            // Before API 24 the shared configuration object is changed in place and pushed back
            // with updateConfiguration, so the same context is returned already updated.
            Configuration config = resources.getConfiguration();

            config.locale = locale;

            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

        return context;
    }
}
