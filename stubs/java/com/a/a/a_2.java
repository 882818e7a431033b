// Stand-in for the crash-reporting kit, which no registry serves. It reports nothing anywhere:
// an exception handed to it is logged, under the name the app calls.
package com.a.a;

import android.util.Log;

public class a_2 {
    public static void a(Throwable throwable) {
        Log.e("CrashReporting", "exception logged", throwable);
    }
}
