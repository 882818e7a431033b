/*
 * Exercises the registration history screens on records written straight through RegistrationDao,
 * with no server: the last-searched panel, shown on both the search screen and the status page,
 * the recent list with its open, share and delete actions, and the cap on stored registrations.
 * Each record comes from REGISTRATION_JSON with its number and owner replaced, and the newest one
 * is expected first.
 */
package com.galsara.vehicleinformation.registration;

import static com.galsara.vehicleinformation.TestSupport.REGISTRATION_JSON;
import static com.galsara.vehicleinformation.TestSupport.answerDelete;
import static com.galsara.vehicleinformation.TestSupport.assertOpened;
import static com.galsara.vehicleinformation.TestSupport.lines;
import static com.galsara.vehicleinformation.TestSupport.sharedText;
import static com.galsara.vehicleinformation.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.database.RegistrationDao;
import com.galsara.vehicleinformation.models.RegistrationDetails;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Registration history, and the panel and list shares of a registration, on registrations stored through the DAO. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String number, String owner) {
        // Parsed fresh on each call, so overriding the number and owner touches only this record.
        RegistrationDetails details = new Gson().fromJson(REGISTRATION_JSON, RegistrationDetails.class);
        details.setRegistrationno(number);
        details.setOwnername(owner);
        RegistrationDao.saveRegistrationDetails(context, details);
    }

    /** Stores B, then, a second later so that it is newer, A. */
    private void storeTwo() throws InterruptedException {
        store("B", "OWNER B");
        Thread.sleep(1100);
        store("A", "OWNER A");
    }

    @Test
    public void panelsShowTheNewestShareItAndDeleteAfterAsking() throws Exception {
        storeTwo();
        RegistrationSearchActivity search = Robolectric.buildActivity(RegistrationSearchActivity.class).setup().get();
        // The search screen's panel must show A, the newest; the remaining panel checks run on the
        // status page, which shows the same panel.
        assertEquals("A", text(search.findViewById(R.id.linearLayoutLastSearchedItem), R.id.txtViewRegistrationNumber));

        WebviewRegistrationActivity web = Robolectric.buildActivity(WebviewRegistrationActivity.class).setup().get();
        View panel = web.findViewById(R.id.linearLayoutLastSearchedItem);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("A", text(panel, R.id.txtViewRegistrationNumber));
        assertEquals("OWNER A", text(panel, R.id.txtViewOwnerName));
        web.findViewById(R.id.imageViewShare).performClick();
        // Eight lines in fixed order, one per registration field, with the owner taken from the
        // stored record.
        assertEquals(lines("Registration No: A", "Registration Date: 11-Jun-2015", "Chasi No: CH998877",
                "Engine No: EN445566", "Owner Name: OWNER A", "Vehicle Class: LMV", "Fuel Type: PETROL",
                "Maker Model: MARUTI SWIFT"), sharedText(web));
        // View all opens the recent list and the panel body opens the details screen; each
        // assertOpened pops one start.
        web.findViewById(R.id.textViewViewAll).performClick();
        assertOpened(web, RecentRegistrationsActivity.class);
        web.findViewById(R.id.linearLayoutContentRegistrationNumber).performClick();
        assertOpened(web, RegistrationDetailsActivity.class);

        // Cancel keeps A; confirm deletes it and the panel falls back to B; deleting B as well
        // hides the panel.
        web.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.NEGATIVE);
        assertEquals("A", text(panel, R.id.txtViewRegistrationNumber));
        web.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.POSITIVE);
        // A deleted number still loads an object, but its registration number is null.
        assertNull(RegistrationDao.loadRegistrationDetails(context, "A").getRegistrationNumber());
        assertEquals("B", text(panel, R.id.txtViewRegistrationNumber));
        web.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.POSITIVE);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void recentListOpensSharesAndDeletesRows() throws Exception {
        storeTwo();
        RecentRegistrationsActivity recent = Robolectric.buildActivity(RecentRegistrationsActivity.class).setup().get();
        ListView list = recent.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 is B because the newest, A, is listed first.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("B", text(row, R.id.txtViewRegistrationNumber));

        row.findViewById(R.id.linearLayoutContentRegistrationNumber).performClick();
        Intent open = shadowOf(recent).getNextStartedActivity();
        // The detail screen is built from the very intent the row started.
        View detail = Robolectric.buildActivity(RegistrationDetailsActivity.class, open).setup().get().getWindow().getDecorView();
        assertEquals("B", text(detail, R.id.textViewLicenseNo));
        assertEquals("11-Jun-2015", text(detail, R.id.textViewRegistrationDate));
        assertEquals("EN445566", text(detail, R.id.textViewDateOfIssue));
        assertEquals("MARUTI SWIFT", text(detail, R.id.textViewMakerModel));

        // The row keeps its listeners, so the share and both deletes act on B.
        row.findViewById(R.id.imageViewShare).performClick();
        assertTrue(sharedText(recent).startsWith("Registration No: B"));

        row.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.NEGATIVE);
        // A cancelled delete keeps both records; a confirmed one leaves only A, in storage and in
        // the list.
        assertEquals(2, RegistrationDao.countRegistrationDetails(context));
        row.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("A", RegistrationDao.loadAllRegistrationDetails(context).get(0).getRegistrationNumber());
    }

    @Test
    public void aSixteenthRegistrationDropsTheOldest() throws Exception {
        // The pause makes OLDEST strictly older than the fifteen stored after it with no pauses
        // between them.
        store("OLDEST", "OWNER");
        Thread.sleep(1100);
        for (int i = 1; i <= 15; i++) {
            store("R" + i, "OWNER");
        }
        // Sixteen stores against an expected cap of fifteen: only OLDEST is dropped.
        assertEquals(15, RegistrationDao.countRegistrationDetails(context));
        assertNull(RegistrationDao.loadRegistrationDetails(context, "OLDEST").getRegistrationNumber());
    }
}
