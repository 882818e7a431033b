/*
 * Drives WebviewLicenseActivity without a real page load: the test calls the "HTMLOUT" JavaScript
 * interface and the WebViewClient directly with the HTML or the error a page would produce. A form
 * page must keep the page showing, and a results page must be parsed into LicenseDetails and
 * handed to the search screen, which stores it and saves it to the local API server. A load error
 * must offer a retry with the same extras.
 */
package com.galsara.vehicleinformation.licenseActivities;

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
import android.widget.TableLayout;

import apiserver.ApiServer;

import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.TestSupport;
import com.galsara.vehicleinformation.database.CovDetailsDao;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.models.license.LicenseDetails;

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

/** Licence lookup on the status page; the test plays the page through the client and the bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebviewLicenseTest {
    /**
     * Class attribute of the first table in the results page given to the bridge; the later tables
     * carry none.
     */
    private static final String TABLE = "<table class=\"table table-responsive table-striped table-condensed table-bordered data-table\">";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.startApi();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static WebviewLicenseActivity open(String number) {
        // The same two extra keys that the search screen sends when it opens the status page.
        Intent intent = new Intent().putExtra("licenseNumber", number).putExtra("mobileNumber", "9876543210");
        return Robolectric.buildActivity(WebviewLicenseActivity.class, intent).setup().get();
    }

    @Test
    public void resultsPageIsShownStoredAndSavedToTheServer() throws Exception {
        WebviewLicenseActivity web = open("MH1220110012345");
        WebviewLicenseActivity.JavascriptBridge bridge = (WebviewLicenseActivity.JavascriptBridge)
                shadowOf((WebView) web.findViewById(R.id.webkit)).getJavascriptInterface("HTMLOUT");
        // A page that still holds the search form is not a result, so nothing may start.
        bridge.processHTML("<head><body><form>the form</form></body></head>");
        assertEquals(null, shadowOf(web).getNextStartedActivity());
        // setVisible shows the progress bar first; the web layout appears only after two seconds
        // of looper time.
        bridge.setVisible();
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, web.findViewById(R.id.linearLayoutWebview).getVisibility());

        // Four tables: status, holder, issue date and last place; the two validity periods; the
        // hazardous and hill dates; and the cov table, whose header row plus two data rows must
        // yield two cov entries.
        bridge.processHTML("<head><body>" + TABLE
                + row("Status", "ACTIVE", "Holder", "ASHA RAO") + row("Issued", "01-Feb-2011") + row("Last at", "RTO PUNE")
                + "</table><table>" + row("Non-Transport", "03-Feb-2011", "31-Jan-2031") + row("Transport", "05-May-2015", "04-May-2018")
                + "</table><table>" + row("Hazardous", "NA-HAZ", "Hill", "NA-HILL")
                + "</table><table>" + row("Category", "Class", "Issued") + row("NT", "MCWG", "01-Feb-2011")
                + row("NT", "LMV", "02-Mar-2012") + "</table></body></head>");
        // A results page ends this screen and sends the number and the parsed LicenseDetails to
        // LicenseSearchActivity as extras.
        assertTrue(web.isFinishing());
        Intent result = shadowOf(web).getNextStartedActivity();
        assertEquals(LicenseSearchActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("MH1220110012345", result.getStringExtra("licenseNumber"));
        LicenseDetails details = (LicenseDetails) result.getSerializableExtra("licenseDetails");
        assertEquals(2, details.getCov_details().length);
        assertEquals("LMV", details.getCov_details()[1].getVehicle_class());

        // The search screen built from that result intent must show, store and save the record.
        LicenseSearchActivity search = Robolectric.buildActivity(LicenseSearchActivity.class, result).setup().get();
        assertEquals("ASHA RAO", text(search.getWindow().getDecorView(), R.id.textViewOwnerName));
        assertEquals(2, ((TableLayout) search.findViewById(R.id.tableLicenseCovDetails)).getChildCount());
        assertEquals("RTO PUNE", LicenseDetailsDao.loadLicenseDetails(search, "MH1220110012345").getBloodGroup());
        assertEquals(2, CovDetailsDao.loadCovDetails(search, "MH1220110012345").size());
        // The save reply arrives through Volley, so the looper is pumped until a toast exists.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("License MH1220110012345 saved", ShadowToast.getTextOfLatestToast());
        // Reads the licence back from the server to confirm that the saved JSON reached it.
        assertTrue(post(api, "license", "license_no", "MH1220110012345").contains("\"owner_name\":\"ASHA RAO\""));
    }

    @Test
    public void loadErrorShowsTryAgainWhichRestartsWithTheSameValues() throws Exception {
        WebviewLicenseActivity web = open("MH1220110012345");
        WebView webView = web.findViewById(R.id.webkit);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the failing URL is the activity's own pageUrl.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup failed", web.pageUrl);
        ((WebviewLicenseActivity.JavascriptBridge) shadowOf(webView).getJavascriptInterface("HTMLOUT")).setVisible();
        // After the same two-second delay, the not-loaded layout must show in place of the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, web.findViewById(R.id.linearLayoutPageNotLoaded).getVisibility());
        web.findViewById(R.id.buttonTryAgain).performClick();
        assertTrue(web.isFinishing());
        Intent again = shadowOf(web).getNextStartedActivity();
        assertEquals(WebviewLicenseActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("MH1220110012345", again.getStringExtra("licenseNumber"));
        assertEquals("9876543210", again.getStringExtra("mobileNumber"));

        // The page script and the stylesheet must be in the app's assets, since open throws for a
        // missing file, and the script must define both functions.
        try (InputStream script = web.getAssets().open("jscript.js")) {
            String text = new String(script.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text.contains("function setValueOfLicenseNumber(licenseNumber, mobileNumber)"));
            assertTrue(text.contains("function timerFunctionToCheckAjaxResponseCameOrNotOnLicense("));
        }
        web.getAssets().open("style.css").close();
    }
}
