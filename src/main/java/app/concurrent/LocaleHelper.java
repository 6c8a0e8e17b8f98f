package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.firebase.storage.FirebaseStorage$2;
import com.infa.im.guardianstreams.R;
import com.gardario.im.util.LocaleManager$Exception;

import java.util.Locale;

import codec.StringCodec;

import logging.AppLog;

import text.StringDecoder;

public class LocaleHelper {

    public static String getSavedLanguage(Context context) {
        SharedPreferences prefs =
                context.getSharedPreferences
                        (
                                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE
                        );

        int seed = StringCodec.seed();
        String key = StringCodec.decode(seed * 3 % seed == 0 ? "" : FirebaseStorage$2.b(86, ""), 278);
        int seed2 = StringCodec.seed();

        return prefs.getString
                (
                        key,
                        StringCodec.decode(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.decode("", 87), 1239)
                );
    }


    public static Context wrapWithStoredLocale(Context context)
    {
        try
        {
            int seed = FirebaseStorage$2.a();

            AppLog.log
            (
              FirebaseStorage$2.b(819, seed * 2 % seed == 0 ? "" : StringCodec.decode("", 45))
            );

           String languageCode = getSavedLanguage(context);

           return wrapWithLanguage(context, languageCode);
        }
        catch (LocaleManager$Exception e)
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
        catch (LocaleManager$Exception e)
        {
            return null;
        }
    }


    private static Context applyLocale(Context context, String languageCode)
    {
        int seed = StringDecoder.seed();

        if (languageCode.equalsIgnoreCase(StringDecoder.decode(seed * 5 % seed != 0 ? FirebaseStorage$2.b(47, "") : "", 2)))
        {
            try
            {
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

        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            Resources resources = context.getResources();

            Configuration config;

            if (Integer.parseInt("") != 0)
            {
                config = null;
            }
            else
            {
                config = new Configuration(resources.getConfiguration());
            }

            config.setLocale(locale);

            context = context.createConfigurationContext(config);
        }
        else
        {
            Resources resources = context.getResources();

            Configuration config = resources.getConfiguration();

            config.locale = locale;

            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }

        return context;
    }
}
