/*
 * Exercises the licence history screens on records written straight through LicenseDetailsDao and
 * CovDetailsDao, with no server: the last-searched panel on the search screen, the share button of
 * the status page, the recent list with its open, share and delete actions, and the cap on stored
 * licences. Records are made from LICENSE_JSON with the number and owner replaced, and the newest
 * stored record is expected first everywhere.
 */
package com.galsara.vehicleinformation.licenseActivities;

import static com.galsara.vehicleinformation.TestSupport.LICENSE_JSON;
import static com.galsara.vehicleinformation.TestSupport.answerDelete;
import static com.galsara.vehicleinformation.TestSupport.assertOpened;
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
import android.widget.TableLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.database.CovDetailsDao;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.models.license.Cov_details;
import com.galsara.vehicleinformation.models.license.LicenseDetails;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Licence history, and the panel and list shares of a licence, on licences stored through the DAOs. */
@RunWith(RobolectricTestRunner.class)
public class LicenseHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void store(String number, String owner) {
        // Each call parses a fresh copy, so replacing the owner affects only this record.
        LicenseDetails details = new Gson().fromJson(LICENSE_JSON, LicenseDetails.class);
        details.getDetails().setOwner_name(owner);
        LicenseDetailsDao.saveLicenseDetails(context, details, number);
        // Cov rows are stored one by one under the same number, two per record from LICENSE_JSON.
        for (Cov_details cov : details.getCov_details()) {
            CovDetailsDao.insertCovDetails(context, cov, number);
        }
    }

    /** Stores B, then, a second later so that it is newer, A. */
    private void storeTwo() throws InterruptedException {
        store("B", "OWNER B");
        Thread.sleep(1100);
        store("A", "OWNER A");
    }

    @Test
    public void panelsShowTheNewestShareItAndDeleteAfterAsking() throws Exception {
        LicenseSearchActivity search = Robolectric.buildActivity(LicenseSearchActivity.class).setup().get();
        // With nothing stored yet, the panel must be hidden.
        assertEquals(View.GONE, search.findViewById(R.id.linearLayoutLastSearchedItem).getVisibility());
        storeTwo();
        // The status page is built with no intent, only to check its share button, which must
        // share the newest record, A.
        WebviewLicenseActivity web = Robolectric.buildActivity(WebviewLicenseActivity.class).setup().get();
        web.findViewById(R.id.imageViewShare).performClick();
        assertTrue(sharedText(web).startsWith("License No: A"));

        // A new search screen is built because the first one was created before anything was
        // stored.
        search = Robolectric.buildActivity(LicenseSearchActivity.class).setup().get();
        View panel = search.findViewById(R.id.linearLayoutLastSearchedItem);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("A", text(panel, R.id.txtViewLicenseNumber));
        assertEquals("OWNER A", text(panel, R.id.txtViewOwnerName));
        search.findViewById(R.id.imageViewShare).performClick();
        assertTrue(sharedText(search).contains("Owner Name: OWNER A"));
        search.findViewById(R.id.textViewViewAll).performClick();
        assertOpened(search, RecentLicenseActivity.class);
        search.findViewById(R.id.linearLayoutContentLicenseNumber).performClick();
        assertOpened(search, LicenseDetailActivity.class);

        // Cancelling keeps A; confirming removes it and the panel moves on to B, the next newest;
        // deleting B too hides the panel.
        search.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.NEGATIVE);
        assertEquals("A", text(panel, R.id.txtViewLicenseNumber));
        search.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.POSITIVE);
        // A deleted number still loads an object, but one with a null registration number.
        assertNull(LicenseDetailsDao.loadLicenseDetails(context, "A").getRegistrationNumber());
        assertEquals("B", text(panel, R.id.txtViewLicenseNumber));
        search.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.POSITIVE);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void recentListOpensSharesAndDeletesRows() throws Exception {
        storeTwo();
        RecentLicenseActivity recent = Robolectric.buildActivity(RecentLicenseActivity.class).setup().get();
        ListView list = recent.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // Index 1 is B because the list shows the newest, A, first.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("B", text(row, R.id.txtViewRegistrationNumber));

        row.findViewById(R.id.linearLayoutContentRegistrationNumber).performClick();
        Intent open = shadowOf(recent).getNextStartedActivity();
        // The intent carries the number under "licenseNumber"; the detail screen built from it
        // must show B's stored fields.
        assertEquals("B", open.getStringExtra("licenseNumber"));
        LicenseDetailActivity detail = Robolectric.buildActivity(LicenseDetailActivity.class, open).setup().get();
        assertEquals("OWNER B", text(detail.getWindow().getDecorView(), R.id.textViewOwnerName));
        assertEquals("RTO PUNE", text(detail.getWindow().getDecorView(), R.id.textViewLastTransactedAt));
        assertEquals("03-Feb-2011", text(detail.getWindow().getDecorView(), R.id.textViewNonTransportFrom));
        TableLayout covRows = detail.findViewById(R.id.tableLicenseCovDetails);
        // Two table rows, one per stored cov entry.
        assertEquals(2, covRows.getChildCount());

        row.findViewById(R.id.imageViewShare).performClick();
        assertTrue(sharedText(recent).startsWith("License No: B"));

        // The same row's delete button is clicked twice: a cancel first leaves both records, then
        // a confirm drops the list to one row and leaves A.
        row.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.NEGATIVE);
        assertEquals(2, LicenseDetailsDao.countLicenseDetails(context));
        row.findViewById(R.id.imageViewDelete).performClick();
        answerDelete(DialogAction.POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("A", LicenseDetailsDao.loadAllLicenseDetails(context).get(0).getRegistrationNumber());
    }

    @Test
    public void aSixteenthLicenceDropsTheOldest() throws Exception {
        // OLDEST is stored alone and the fifteen others follow the pause with none between them,
        // so OLDEST is strictly the oldest of sixteen.
        store("OLDEST", "OWNER");
        Thread.sleep(1100);
        for (int i = 1; i <= 15; i++) {
            store("L" + i, "OWNER");
        }
        // Sixteen stores against an expected cap of fifteen: exactly one record, OLDEST, is
        // dropped, while L1, the oldest survivor, stays.
        assertEquals(15, LicenseDetailsDao.countLicenseDetails(context));
        assertNull(LicenseDetailsDao.loadLicenseDetails(context, "OLDEST").getRegistrationNumber());
        assertEquals("L1", LicenseDetailsDao.loadLicenseDetails(context, "L1").getRegistrationNumber());
    }
}
