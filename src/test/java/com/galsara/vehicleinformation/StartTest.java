/*
 * Drives the app from its launcher entry through SplashScreenActivity to the main screen, on
 * Robolectric's main looper, which runs delayed work only when a test idles it by a set time. The
 * splash tests cover the one-second timer, leaving early with back, and each answer to the storage
 * permission request. Granted or empty answers open the main screen; a denial opens an "Oops!"
 * dialog whose text and positive button depend on whether Android may ask again. Each started
 * screen is read off the shadow's queue of started intents.
 */
package com.galsara.vehicleinformation;

import static com.galsara.vehicleinformation.TestSupport.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galsara.vehicleinformation.licenseActivities.LicenseSearchActivity;
import com.galsara.vehicleinformation.registration.RegistrationSearchActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Launch, the permission answer and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Resolves the launch intent from the package manager, so the test also fails if the
     * manifest's launcher entry stops pointing at the splash screen.
     */
    private SplashScreenActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.galsara.vehicleinformation");
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    @Test
    public void splashOpensMainScreenAfterOneSecond() {
        SplashScreenActivity splash = launch();
        // Launching must leave at least one entry under the CrashReporting log tag.
        assertFalse(ShadowLog.getLogsForTag("CrashReporting").isEmpty());
        // Splits the one-second delay into 900 + 100 ms: nothing may start at 900 ms, and at 1000
        // ms the main screen must be started and the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertOpened(splash, MainActivity.class);
    }

    @Test
    public void backWithinTheSecondOpensNothing() {
        SplashScreenActivity splash = launch();
        // Back is pressed before the timer fires; idling a full second afterwards shows that the
        // pending open is dropped.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void grantedOrEmptyPermissionAnswerOpensMainScreen() {
        SplashScreenActivity splash = launch();
        splash.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpened(splash, MainActivity.class);
        splash = launch();
        // Empty arrays, as Android passes when a request is cancelled, must also lead on to the
        // main screen.
        splash.onRequestPermissionsResult(0, new String[0], new int[0]);
        assertOpened(splash, MainActivity.class);
    }

    /**
     * Shared denial step: nothing may start, and the latest dialog must be titled "Oops!"; each
     * caller then checks the dialog's text and button.
     */
    private MaterialDialog deny(SplashScreenActivity splash) {
        splash.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Oops!", dialog.getTitleView().getText().toString());
        return dialog;
    }

    @Test
    public void deniedWhileAndroidMayAskAgainOffersARestart() {
        SplashScreenActivity splash = launch();
        // With the rationale flag set, Android would ask again, so the dialog asks for the
        // permission and its positive button restarts the splash screen.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        MaterialDialog dialog = deny(splash);
        assertTrue(((TextView) dialog.getContentView()).getText().toString().contains("Please provide the permission."));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(splash.isFinishing());
        assertOpened(splash, SplashScreenActivity.class);
    }

    @Test
    public void deniedForGoodClosesTheApp() {
        SplashScreenActivity splash = launch();
        // The rationale flag is left unset, the case where Android no longer asks: the dialog
        // points to the phone settings and its button closes the app without opening anything.
        MaterialDialog dialog = deny(splash);
        assertTrue(((TextView) dialog.getContentView()).getText().toString().contains("phone settings"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void mainScreenOpensBothSearches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonLicenseSearch).performClick();
        assertOpened(main, LicenseSearchActivity.class);
        // Each assertOpened pops one started intent, so this check sees only the registration
        // start.
        main.findViewById(R.id.buttonRegistrationSearch).performClick();
        assertOpened(main, RegistrationSearchActivity.class);
    }
}
