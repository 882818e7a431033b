/*
 * Static helpers shared by activities: a timestamp string, package and version lookups, a
 * placeholder for blank text, an activity restart, the device ANDROID_ID, and one lazily created
 * Volley queue that each request is configured for before it is added.
 */
package com.galsara.vehicleinformation.model;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {
    /**
     * Produces year/month/day then 24-hour time in the default time zone; a new formatter per call
     * avoids sharing one across threads.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Any exception from the package manager is swallowed and null is returned, as in
     * getVersionName.
     */
    public static String getPackageName(Context context) {
        String packageName = null;
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * null and the empty string give N/A; whitespace such as a single space is returned unchanged.
     */
    public static String valueOrNotAvailable(String text) {
        String value = "N/A";
        if (text != null && !text.isEmpty()) {
            value = text;
        }
        return value;
    }

    public static void restartActivity(Activity activity) {
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    private static RequestQueue requestQueue;

    public static void addToRequestQueue(StringRequest request, Activity activity) {
        // Each request gets a 30000 ms initial timeout and backoff multiplier 1.0, and has caching
        // turned on before it joins the queue.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, -1,
                1.0f));
        // One queue, with its dispatcher threads, serves every request of the process.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        request.setShouldCache(true);
        requestQueue.add(request);
    }

    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
