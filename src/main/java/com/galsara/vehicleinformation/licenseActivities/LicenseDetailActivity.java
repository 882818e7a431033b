/*
 * Shows one stored license record, chosen by the licenseNumber intent extra, as read-only labels
 * plus a table of coverage rows. onCreate inflates the layout, binds the annotated views, reads
 * the extra and installs the toolbar. populateDetails then loads the record through
 * LicenseDetailsDao and fills the labels. The record's registration number then fetches coverage
 * entries through CovDetailsDao, and addCoverageRows appends one three-column TableRow per entry.
 * Nothing is reloaded after onCreate, so the screen shows the database as it was when the screen
 * opened.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.database.CovDetailsDao;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.LicenseDetail;
import com.galsara.vehicleinformation.model.UserSession;

import java.util.ArrayList;

public class LicenseDetailActivity extends AppCompatActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.textViewLicenseNo)
    TextView textViewLicenseNo;
    @Bind(R.id.textViewStatus)
    TextView textViewStatus;
    @Bind(R.id.textViewOwnerName)
    TextView textViewOwnerName;
    @Bind(R.id.textViewDateOfIssue)
    TextView textViewDateOfIssue;
    @Bind(R.id.textViewLastTransactedAt)
    TextView textViewLastTransactedAt;
    @Bind(R.id.textViewNonTransportFrom)
    TextView textViewNonTransportFrom;
    @Bind(R.id.textViewNonTransportTo)
    TextView textViewNonTransportTo;
    @Bind(R.id.textViewTransportFrom)
    TextView textViewTransportFrom;
    @Bind(R.id.textViewTransportTo)
    TextView textViewTransportTo;
    @Bind(R.id.textViewHazardousValidTill)
    TextView textViewHazardousValidTill;
    @Bind(R.id.textViewHillValidTill)
    TextView textViewHillValidTill;
    @Bind(R.id.tableLicenseCovDetails)
    TableLayout tableLicenseCovDetails;

    /**
     * onCreate replaces this with the extra. getStringExtra gives null when the extra is absent,
     * so the empty default never survives creation.
     */
    String licenseNumber = "";
    /**
     * Each DAO call receives this application context, not the activity.
     */
    Context appContext;

    /**
     * Method to populate license details
     */
    private void populateDetails() {
        // Each getter below is called on the result directly, so a record must exist for
        // licenseNumber.
        LicenseDetail licenseDetail = LicenseDetailsDao.loadLicenseDetails(appContext, licenseNumber);

        // Every label except the last passes its value through AppUtils.valueOrNotAvailable before
        // display.
        textViewLicenseNo.setText(AppUtils.valueOrNotAvailable(licenseDetail.getRegistrationNumber()));
        textViewStatus.setText(AppUtils.valueOrNotAvailable(licenseDetail.getIssueDate()));
        textViewOwnerName.setText(AppUtils.valueOrNotAvailable(licenseDetail.getOwnerName()));
        textViewDateOfIssue.setText(AppUtils.valueOrNotAvailable(licenseDetail.getAddress()));
        textViewLastTransactedAt.setText(AppUtils.valueOrNotAvailable(licenseDetail.getBloodGroup()));

        textViewNonTransportFrom.setText(AppUtils.valueOrNotAvailable(licenseDetail.getDateOfBirth()));
        textViewNonTransportTo.setText(AppUtils.valueOrNotAvailable(licenseDetail.getLicenseClass()));

        textViewTransportFrom.setText(AppUtils.valueOrNotAvailable(licenseDetail.getValidUpto()));
        textViewTransportTo.setText(AppUtils.valueOrNotAvailable(licenseDetail.getExpiryDate()));

        textViewHazardousValidTill.setText(AppUtils.valueOrNotAvailable(licenseDetail.getType()));
        textViewHillValidTill.setText(licenseDetail.getStatus());

        // Coverage entries are keyed by the loaded record's registration number rather than the
        // raw extra, and are rendered in list order.
        ArrayList<UserSession> covDetails = CovDetailsDao.loadCovDetails(appContext, licenseDetail.getRegistrationNumber());
        addCoverageRows(covDetails);
    }

    /**
     * Method to add coverage details
     * @param coverageRows
     */
    private void addCoverageRows(ArrayList<UserSession> coverageRows) {
        // Adds one row per entry. An empty list adds nothing and leaves only what the layout
        // already placed in the table.
        for (UserSession currentRow : coverageRows) {
            TableRow row = new TableRow(this);

            TextView category = new TextView(this);
            category.setText(AppUtils.valueOrNotAvailable(currentRow.getPhone()));
            category.setGravity(Gravity.CENTER);
            category.setBackgroundColor(Color.WHITE);
            category.setTextColor(Color.BLACK);
            // Each of the three cells has width 0 and weight 1f, so they split the row's width
            // equally: on a 900-pixel row each cell gets 300 pixels whatever its text length, and
            // the height wraps the text.
            row.addView(category, new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1f));

            TextView vehicleClass = new TextView(this);
            vehicleClass.setText(AppUtils.valueOrNotAvailable(currentRow.getName()));
            vehicleClass.setGravity(Gravity.CENTER);
            vehicleClass.setTextColor(Color.BLACK);
            vehicleClass.setBackgroundColor(Color.WHITE);
            row.addView(vehicleClass, new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1f));

            TextView issueDate = new TextView(this);
            issueDate.setText(AppUtils.valueOrNotAvailable(currentRow.getAddress()));
            issueDate.setGravity(Gravity.CENTER);
            issueDate.setTextColor(Color.BLACK);
            issueDate.setBackgroundColor(Color.WHITE);
            row.addView(issueDate, new TableRow.LayoutParams(0, TableLayout.LayoutParams.WRAP_CONTENT, 1f));

            // Rows are appended after any existing children, and nothing clears the table first.
            tableLicenseCovDetails.addView(row);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every required view in
        // it.
        setContentView(R.layout.activity_license_detail);
        appContext = getApplicationContext();
        ButterKnife.bind(this);
        // This key must match the one RecentLicenseActivity.onOpen writes.
        licenseNumber = getIntent().getStringExtra("licenseNumber");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Making the toolbar the support action bar routes taps on its navigation icon to
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        // Runs last, after the views are bound and licenseNumber is set.
        populateDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar's back icon, and finish closes this screen. Super is still called,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
