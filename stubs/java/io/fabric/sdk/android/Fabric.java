// Stand-in for the crash-reporting service's starter, which no registry serves. It reports
// nothing anywhere: it logs the kits it is handed, under the name the app calls.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class Fabric {
    public static void with(Context context, Object... kits) {
        Log.i("CrashReporting", "started for " + context.getPackageName() + " with " + Arrays.toString(kits));
    }
}
