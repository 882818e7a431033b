/*
 * Collects the helpers the Robolectric tests share: fixed licence and registration JSON, startup
 * of the local API server with the app's base address and device id pointed at it, a form POST to
 * that server, a looper pump that waits for Volley replies, and readers for started intents,
 * shared text, dialogs and view text. startApi must run before a screen that sends requests is
 * built.
 */
package com.galsara.vehicleinformation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galsara.vehicleinformation.model.Constants;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Joins the app to the API server's stand-in as a device would, and waits for Volley's replies. */
public final class TestSupport {
    /**
     * Two cov_details entries, one per vehicle class, plus details and validity blocks; tests
     * expect two table rows from it.
     */
    public static final String LICENSE_JSON = "{\"cov_details\":["
            + "{\"category\":\"NT\",\"issue_date\":\"01-Feb-2011\",\"vehicle_class\":\"MCWG\"},"
            + "{\"category\":\"NT\",\"issue_date\":\"02-Mar-2012\",\"vehicle_class\":\"LMV\"}],"
            + "\"details\":{\"status\":\"ACTIVE\",\"owner_name\":\"ASHA RAO\",\"date_of_issue\":\"01-Feb-2011\","
            + "\"last_transacted_at\":\"RTO PUNE\"},"
            + "\"validity\":{\"non_transport\":{\"from\":\"03-Feb-2011\",\"to\":\"31-Jan-2031\"},"
            + "\"transport\":{\"from\":\"05-May-2015\",\"to\":\"04-May-2018\"},"
            + "\"hazardous_valid_till\":\"NA-HAZ\",\"hill_valid_till\":\"NA-HILL\"}}";
    /**
     * One registration with all eight fields that the share text lists.
     */
    public static final String REGISTRATION_JSON = "{\"registrationno\":\"MH12AB1234\",\"registrationdate\":\"11-Jun-2015\","
            + "\"chasino\":\"CH998877\",\"engineno\":\"EN445566\",\"ownername\":\"RAVI KUMAR\",\"vehicleclass\":\"LMV\","
            + "\"fueltype\":\"PETROL\",\"makermodel\":\"MARUTI SWIFT\"}";

    private TestSupport() {
    }

    /** Starts the stand-in and points the app at it; sets ANDROID_ID, which Robolectric leaves unset. */
    public static ApiServer startApi() throws Exception {
        ApiServer api = ApiServer.start();
        // Constants.apiUrl is static, so the address stays set for later tests in the same process
        // until the next startApi call overwrites it.
        Constants.apiUrl = api.url();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        return api;
    }

    /** Posts a form to the stand-in and returns its answer. */
    public static String post(ApiServer api, String endpoint, String... namesAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Arguments come as name, value pairs and only the values are URL-encoded: ("a", "x y")
        // gives a=x+y. An odd count ends in ArrayIndexOutOfBoundsException at the missing value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(api.url() + endpoint).openConnection();
        // Writing to the output stream turns the request into a POST carrying the form body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an error status, so a failed post fails the test instead of
        // returning an error body.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds: Volley answers there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pump, so one already true returns at once;
        // otherwise it gives up after ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Sleeping lets Volley's background threads finish; idling then runs the replies they
            // posted to the main looper.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the "Share Details" chooser that the activity has just started. */
    public static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Details", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the real send intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    public static String lines(String... lines) {
        // Joins with the line.separator property: lines("a", "b") gives "a\nb" where that property
        // is \n.
        return String.join(System.getProperty("line.separator"), lines);
    }

    public static String text(View parent, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Answers the "Delete Record" dialog that has just been opened. */
    public static void answerDelete(DialogAction action) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete Record", dialog.getTitleView().getText().toString());
        // Only the latest dialog is read, so the delete click must come right before this call.
        dialog.getActionButton(action).performClick();
    }

    public static void assertOpened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts in order.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** A row of a results table on the status page. */
    public static String row(String... cells) {
        // row("a", "b") gives <tr><td>a</td><td>b</td></tr>.
        return "<tr><td>" + String.join("</td><td>", cells) + "</td></tr>";
    }
}
