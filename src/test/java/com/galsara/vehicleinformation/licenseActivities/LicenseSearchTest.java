/*
 * Runs LicenseSearchActivity against the local API server, which each test starts fresh and stops
 * afterwards. A search fills the two fields and clicks search, then the main looper is pumped
 * until the progress dialog closes. The tests cover a licence the server knows, one it does not,
 * invalid input, and both server and network failures.
 */
package com.galsara.vehicleinformation.licenseActivities;

import static com.galsara.vehicleinformation.TestSupport.LICENSE_JSON;
import static com.galsara.vehicleinformation.TestSupport.lines;
import static com.galsara.vehicleinformation.TestSupport.post;
import static com.galsara.vehicleinformation.TestSupport.sharedText;
import static com.galsara.vehicleinformation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import apiserver.ApiServer;

import com.android.volley.NetworkDispatcher;
import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.TestSupport;
import com.galsara.vehicleinformation.database.CovDetailsDao;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.model.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Licence search and sharing from the search screen, against the API server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LicenseSearchTest {
    /**
     * Upper case; the found case searches with its lower-case form.
     */
    private static final String NUMBER = "MH1220110012345";
    private ApiServer api;
    private LicenseSearchActivity screen;

    @Before
    public void setUp() throws Exception {
        // Runs before the screen is built, so the base address is already set when the screen
        // exists.
        api = TestSupport.startApi();
        screen = Robolectric.buildActivity(LicenseSearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private String text(int id) {
        return TestSupport.text(screen.getWindow().getDecorView(), id);
    }

    private void search(String number, String mobile) {
        ((EditText) screen.findViewById(R.id.editTextSearch)).setText(number);
        ((EditText) screen.findViewById(R.id.editTextMobileNumber)).setText(mobile);
        screen.findViewById(R.id.buttonSearch).performClick();
    }

    private void waitForReply() throws InterruptedException {
        // The latest dialog is the progress dialog the search opened, so a search must have shown
        // one first.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void foundLicenceIsShownStoredAndShared() throws Exception {
        // Seeds the server with the licence so the search finds it; sharing before any search only
        // toasts.
        post(api, "save_license", "license_no", NUMBER, "license_info_json", LICENSE_JSON);
        screen.findViewById(R.id.shareFloatingActionButton).performClick();
        assertEquals("Nothing to share!", ShadowToast.getTextOfLatestToast());

        // Searched in lower case, yet the screen and the storage key are expected in upper case.
        search(NUMBER.toLowerCase(), "9876543210");
        waitForReply();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frameLayoutWithData).getVisibility());
        assertEquals(NUMBER, text(R.id.textViewLicenseNo));
        assertEquals("ASHA RAO", text(R.id.textViewOwnerName));
        assertEquals("RTO PUNE", text(R.id.textViewLastTransactedAt));
        assertEquals("03-Feb-2011", text(R.id.textViewNonTransportFrom));
        assertEquals("04-May-2018", text(R.id.textViewTransportTo));
        assertEquals("NA-HILL", text(R.id.textViewHillValidTill));
        TableLayout table = screen.findViewById(R.id.tableLicenseCovDetails);
        assertEquals(2, table.getChildCount());
        // Row 1, column 1 holds the second entry's vehicle class.
        assertEquals("LMV", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)).getText().toString());

        assertEquals("ASHA RAO", LicenseDetailsDao.loadLicenseDetails(screen, NUMBER).getOwnerName());
        assertEquals(2, CovDetailsDao.loadCovDetails(screen, NUMBER).size());
        // Repeating the search must leave two rows, not append two more.
        search(NUMBER, "9876543210");
        waitForReply();
        assertEquals(2, table.getChildCount());
        // both searches and the save went through one queue: Volley's four network threads
        assertEquals(4, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());

        screen.findViewById(R.id.shareFloatingActionButton).performClick();
        // One line per field in fixed order; each validity period gives two lines with the same
        // label, the start date and then the end date.
        assertEquals(lines("License No: " + NUMBER, "Status: ACTIVE", "Owner Name: ASHA RAO",
                "Date of Issue: 01-Feb-2011", "Last Transacted At: RTO PUNE", "Non-Transport : 03-Feb-2011",
                "Non-Transport : 31-Jan-2031", "Transport : 05-May-2015", "Transport : 04-May-2018",
                "Hazardous Valid Till: NA-HAZ", "Hill Valid Till: NA-HILL"), sharedText(screen));
    }

    @Test
    public void unknownLicenceOpensTheStatusPageWithTheTypedValues() throws Exception {
        // Nothing is seeded, so the number is unknown and the screen must open the status page
        // carrying both typed values.
        search(NUMBER, "9876543210");
        waitForReply();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewLicenseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NUMBER, intent.getStringExtra("licenseNumber"));
        assertEquals("9876543210", intent.getStringExtra("mobileNumber"));
    }

    @Test
    public void invalidInputSendsNothing() {
        // A blank number and a five-digit mobile: both fields get errors, and since no dialog is
        // shown, no request goes out.
        search("  ", "98765");
        assertEquals("required!", ((EditText) screen.findViewById(R.id.editTextSearch)).getError().toString());
        assertEquals("Should be 10 digit!", ((EditText) screen.findViewById(R.id.editTextMobileNumber)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * The progress dialog the search shows must close, the given toast must appear and no screen
     * may open.
     */
    private void assertFailureToasted(String toast) throws InterruptedException {
        search(NUMBER, "9876543210");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForReply();
        assertFalse(progress.isShowing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void serverErrorsToastAndCloseTheProgressDialog() throws Exception {
        // A path the server lacks gives an error reply; the screen is rebuilt after the base
        // address changes.
        Constants.apiUrl = api.url() + "missing/";
        screen = Robolectric.buildActivity(LicenseSearchActivity.class).setup().get();
        assertFailureToasted("Some error occur! Please try again.");
        // With the server stopped the connection itself fails, which must toast the no-internet
        // message.
        api.stop();
        assertFailureToasted("No Internet Found!");
    }
}
