/*
 * Robolectric tests that drive RegistrationSearchActivity through its search form and share
 * button, with a local API server started by TestSupport.startApi before every test and stopped
 * after it. Each test fills the two registration-number parts and the mobile number, clicks
 * search, and, when a request is expected, waits for the progress dialog to close before checking
 * the result. A record saved on the server is shown, stored through RegistrationDao and shared. An
 * unknown number opens WebviewRegistrationActivity with the typed values. Bad input only sets
 * field errors, and a stopped server gives a toast.
 */
package com.galsara.vehicleinformation.registration;

import static com.galsara.vehicleinformation.TestSupport.REGISTRATION_JSON;
import static com.galsara.vehicleinformation.TestSupport.lines;
import static com.galsara.vehicleinformation.TestSupport.post;
import static com.galsara.vehicleinformation.TestSupport.sharedText;
import static com.galsara.vehicleinformation.TestSupport.text;
import static com.galsara.vehicleinformation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import apiserver.ApiServer;

import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.TestSupport;
import com.galsara.vehicleinformation.database.RegistrationDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration search and sharing from the search screen, against the API server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationSearchTest {
    private ApiServer api;
    private RegistrationSearchActivity screen;

    @Before
    public void setUp() throws Exception {
        api = TestSupport.startApi();
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tests look them up.
        screen = Robolectric.buildActivity(RegistrationSearchActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }

    /**
     * The texts are set before the click so that the click acts on these values.
     */
    private void search(String first, String second, String mobile) {
        field(R.id.editTextSearch1).setText(first);
        field(R.id.editTextSearch2).setText(second);
        field(R.id.editTextMobileNumber).setText(mobile);
        screen.findViewById(R.id.buttonSearch).performClick();
    }

    /**
     * Only valid after a search that passed validation: with no dialog ever shown, getLatestDialog
     * returns null and this throws a NullPointerException.
     */
    private void waitForReply() throws InterruptedException {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void foundRegistrationIsShownStoredAndShared() throws Exception {
        // Saving the record on the server first is what lets the later search find it.
        post(api, "save_registration", "registration_info_json", REGISTRATION_JSON);
        // Before any search there is no record, so sharing only toasts.
        screen.findViewById(R.id.shareFloatingActionButton).performClick();
        assertEquals("Nothing to share!", ShadowToast.getTextOfLatestToast());

        // Lower-case input still yields "MH12AB1234" below, so the parts are upper-cased and
        // joined.
        search("mh12ab", "1234", "9876543210");
        waitForReply();
        assertEquals("MH12AB1234", text(screen.getWindow().getDecorView(), R.id.textViewLicenseNo));
        assertEquals("EN445566", text(screen.getWindow().getDecorView(), R.id.textViewDateOfIssue));
        assertEquals("MARUTI SWIFT", text(screen.getWindow().getDecorView(), R.id.textViewMakerModel));
        // The found record is also written to the local database and can be read back by its
        // joined number.
        assertEquals("RAVI KUMAR", RegistrationDao.loadRegistrationDetails(screen, "MH12AB1234").getOwnerName());

        screen.findViewById(R.id.shareFloatingActionButton).performClick();
        // The shared text is eight labelled lines in this fixed order.
        assertEquals(lines("Registration No: MH12AB1234", "Registration Date: 11-Jun-2015", "Chasi No: CH998877",
                "Engine No: EN445566", "Owner Name: RAVI KUMAR", "Vehicle Class: LMV", "Fuel Type: PETROL",
                "Maker Model: MARUTI SWIFT"), sharedText(screen));
    }

    @Test
    public void partsAreCappedAndUnknownRegistrationOpensTheStatusPage() throws Exception {
        // The parts are cut to six and four characters and upper-cased: "mh12abc" becomes "MH12AB"
        // and "12345" becomes "1234". This is checked before any reply arrives.
        search("mh12abc", "12345", "9876543210");
        assertEquals("MH12AB", field(R.id.editTextSearch1).getText().toString());
        assertEquals("1234", field(R.id.editTextSearch2).getText().toString());
        waitForReply();
        // Nothing was saved on the server in this test, so the lookup fails and the status page is
        // started with the capped values as extras.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewRegistrationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("MH12AB", intent.getStringExtra("registrationNumber1"));
        assertEquals("1234", intent.getStringExtra("registrationNumber2"));
        assertEquals("9876543210", intent.getStringExtra("mobileNumber"));
    }

    @Test
    public void invalidInputSendsNothing() {
        // A whitespace-only second part counts as empty, just like the empty first part, and "123"
        // has three digits instead of ten.
        search("", " ", "123");
        assertEquals("required!", field(R.id.editTextSearch1).getError().toString());
        assertEquals("required!", field(R.id.editTextSearch2).getError().toString());
        assertEquals("Should be 10 digit!", field(R.id.editTextMobileNumber).getError().toString());
        // No dialog means no request was started.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverDownToastsAndClosesTheProgressDialog() throws Exception {
        // Stopping the server before the search makes the request fail to connect.
        api.stop();
        search("MH12AB", "1234", "9876543210");
        // The dialog is captured right after the click, so the later check applies to this
        // progress dialog and not to whatever dialog is latest by then.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitForReply();
        assertFalse(progress.isShowing());
        assertEquals("No Internet Found!", ShadowToast.getTextOfLatestToast());
    }
}
