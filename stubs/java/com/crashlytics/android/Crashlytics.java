// Stand-in for the crash-reporting kit, which no registry serves. It reports nothing anywhere:
// an exception handed to it is logged, under the name the app calls.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("CrashReporting", "exception logged", throwable);
    }
}
