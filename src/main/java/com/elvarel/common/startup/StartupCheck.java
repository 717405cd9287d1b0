package com.elvarel.common.startup;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class StartupCheck {
    public static String decodeBase64(String s) {
        return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
    }

    // The first two calls only set a flag each; every later call shows the notice.
    public static void showNoticeOnce(Context context) {
        // A missing key reads as false.
        boolean seenOnce = context.getSharedPreferences("check", Context.MODE_PRIVATE).
                getBoolean("checke_HzEpuMxIILDIIuRKYSyQWtWXJyoQfOqwXsbVDGLZJP1", false);

        boolean seenTwice = context.getSharedPreferences("check", Context.MODE_PRIVATE).
                getBoolean("checke_HzEpuMxIILDIIuRKYSyQWtWXJyoQfOqwXsbVDGLZJP2", false);

        if(seenOnce){
            if (seenTwice) {
                Toast.makeText(
                        context,
                        decodeBase64(
                                isRuOrUaLocale()
                                        ? "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg" :
                                        "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ"),
                        Toast.LENGTH_LONG).show();

            } else {
                // apply writes to disk asynchronously, but the in-memory value updates at once, so
                // later reads in this process see it.
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().
                        putBoolean("checke_HzEpuMxIILDIIuRKYSyQWtWXJyoQfOqwXsbVDGLZJP2", true).apply();
                }
        }
        else{
            context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().
                    putBoolean("checke_HzEpuMxIILDIIuRKYSyQWtWXJyoQfOqwXsbVDGLZJP1", true).apply();
        }
    }

    private static boolean isRuOrUaLocale() {
        String country = Locale.getDefault().getCountry();
        // getCountry returns the region code, normally upper case, so the match ignores case; a
        // locale without a region gives an empty string and falls to the second text.
        return "ru".equalsIgnoreCase(country) || "ua".equalsIgnoreCase(country);
    }
}
