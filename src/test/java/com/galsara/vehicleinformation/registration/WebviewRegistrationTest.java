/*
 * Robolectric tests of WebviewRegistrationActivity in which no page is actually loaded; the test
 * acts as the page by calling the object registered on the WebView under "HTMLOUT" and the
 * WebView's client directly. Feeding page HTML through processHTML covers two things: error text
 * becoming toasts, and a results table sending the record to RegistrationSearchActivity, which
 * stores it and saves it to the server. setVisible shows the progress bar at once, and after the
 * main looper is run two seconds on, either the web layout or, after a load error, the
 * page-not-loaded layout appears. Try again restarts the activity with the same extras.
 */
package com.galsara.vehicleinformation.registration;

import static com.galsara.vehicleinformation.TestSupport.post;
import static com.galsara.vehicleinformation.TestSupport.row;
import static com.galsara.vehicleinformation.TestSupport.text;
import static com.galsara.vehicleinformation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import apiserver.ApiServer;

import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.TestSupport;
import com.galsara.vehicleinformation.database.RegistrationDao;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration lookup on the status page; the test plays the page through the client and the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebviewRegistrationTest {
    /**
     * Started before every test and stopped after it. Only the first test saves to it and reads
     * from it.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * The same three extras that RegistrationSearchActivity puts on the intent when a lookup
     * fails.
     */
    private static WebviewRegistrationActivity open() {
        Intent intent = new Intent().putExtra("registrationNumber1", "MH12AB")
                .putExtra("registrationNumber2", "1234").putExtra("mobileNumber", "9876543210");
        return Robolectric.buildActivity(WebviewRegistrationActivity.class, intent).setup().get();
    }

    @Test
    public void resultsPageIsShownStoredAndSavedToTheServer() throws Exception {
        WebviewRegistrationActivity web = open();
        // The two parts arrive joined into one search field.
        assertEquals("MH12AB1234", text(web.getWindow().getDecorView(), R.id.editTextSearch));
        // Robolectric's shadow WebView keeps the objects added with addJavascriptInterface. The
        // cast to the activity's nested type lets the test call them as the page script would.
        WebviewRegistrationActivity.HtmlOutputBridge bridge = (WebviewRegistrationActivity.HtmlOutputBridge)
                shadowOf((WebView) web.findViewById(R.id.webkit)).getJavascriptInterface("HTMLOUT");
        // The toast reads "Missing" with a capital M, so it is not copied word for word from the
        // page.
        bridge.processHTML("<head><div>Verification Code is missing</div></head>");
        assertEquals("Verification Code is Missing", ShadowToast.getTextOfLatestToast());
        bridge.processHTML("<head><div>Verification code does not match</div></head>");
        assertEquals("Verification code does not match", ShadowToast.getTextOfLatestToast());
        // Neither error message starts another activity.
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        bridge.setVisible();
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar).getVisibility());
        // Running the main looper two seconds on lets delayed work run, after which the web layout
        // is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, web.findViewById(R.id.linearLayoutWebview).getVisibility());

        // A table with this exact class list, holding label and value cells built by row(), is
        // taken as the results page.
        bridge.processHTML("<head><body><table class=\"table table-responsive table-striped table-condensed table-bordered data-table\">"
                + row("No", "MH12AB1234", "Date", "11-Jun-2015") + row("Chassis", "CH998877", "Engine", "EN445566")
                + row("Owner", "RAVI KUMAR") + row("Class", "LMV", "Fuel", "PETROL") + row("Maker", "MARUTI SWIFT")
                + "</table></body></head>");
        // A parsed result finishes this activity and hands the record to the search screen through
        // the intent it starts.
        assertTrue(web.isFinishing());
        Intent result = shadowOf(web).getNextStartedActivity();
        assertEquals(RegistrationSearchActivity.class.getName(), result.getComponent().getClassName());

        // Starting the search screen with that intent fills its views, stores the record locally
        // and posts it to the server. The toast matches the server's "<kind> <number> saved"
        // reply, and waitFor polls until it appears.
        RegistrationSearchActivity search = Robolectric.buildActivity(RegistrationSearchActivity.class, result).setup().get();
        assertEquals("CH998877", text(search.getWindow().getDecorView(), R.id.textViewChasiNo));
        assertEquals("RAVI KUMAR", RegistrationDao.loadRegistrationDetails(search, "MH12AB1234").getOwnerName());
        waitFor(() -> "Registration MH12AB1234 saved".equals(ShadowToast.getTextOfLatestToast()));
        // Reading the record back from the server shows that the maker and model field survived
        // the round trip.
        assertTrue(post(api, "registration", "reg_no", "MH12AB1234").contains("\"makermodel\":\"MARUTI SWIFT\""));
    }

    @Test
    public void loadErrorShowsTryAgainWhichRestartsWithTheSameValues() throws Exception {
        WebviewRegistrationActivity web = open();
        WebView webView = web.findViewById(R.id.webkit);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP, reported for the activity's own registrationUrl.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup failed", web.registrationUrl);
        ((WebviewRegistrationActivity.HtmlOutputBridge) shadowOf(webView).getJavascriptInterface("HTMLOUT")).setVisible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After a load error, setVisible followed by two seconds shows the page-not-loaded layout.
        assertEquals(View.VISIBLE, web.findViewById(R.id.linearLayoutPageNotLoaded).getVisibility());
        web.findViewById(R.id.buttonTryAgain).performClick();
        assertTrue(web.isFinishing());
        // Try again finishes this activity and starts a new one of the same class with the three
        // original extras.
        Intent again = shadowOf(web).getNextStartedActivity();
        assertEquals(WebviewRegistrationActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("MH12AB", again.getStringExtra("registrationNumber1"));
        assertEquals("1234", again.getStringExtra("registrationNumber2"));
        assertEquals("9876543210", again.getStringExtra("mobileNumber"));

        // Only checks that the bundled script still defines these two functions by name, one of
        // them taking the two parts and the mobile number.
        try (InputStream script = web.getAssets().open("jscript.js")) {
            String text = new String(script.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.contains("function setValueOfRegistrationNumberFirstPart(firstPart, secondPart, mobileNumber)"));
            assertTrue(text.contains("function timerFunctionToCheckAjaxResponseCameOrNot("));
        }
    }
}
