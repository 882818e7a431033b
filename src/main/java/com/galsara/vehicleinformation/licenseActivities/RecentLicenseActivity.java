/*
 * Lists every stored license and acts on the row the user picks: open, share or delete. onCreate
 * binds the views and calls loadLicenses. loadLicenses reads all records into licenses and, when
 * any exist, attaches a LicenseDetailAdapter with this activity as its RecordClickListener. The
 * adapter reports a position for each action, and every callback turns it into a registration
 * number through licenses, so that list must match what the adapter shows. Opening starts
 * LicenseDetailActivity, sharing sends a plain-text summary through the system chooser, and
 * deleting asks for confirmation before removing the record from the database and the list.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.adapter.LicenseDetailAdapter;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.listener.RecordClickListener;
import com.galsara.vehicleinformation.model.LicenseDetail;

import java.util.ArrayList;

public class RecentLicenseActivity extends AppCompatActivity implements RecordClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * The list the adapter is built from, and the position-indexed source for all three callbacks.
     */
    ArrayList<LicenseDetail> licenses;
    Context appContext;
    /**
     * Stays null when no licenses exist; the callbacks that use it can only be reached through an
     * attached adapter.
     */
    private LicenseDetailAdapter adapter;

    /**
     * Method to load license data into list view
     */
    private void loadLicenses() {
        licenses = LicenseDetailsDao.loadAllLicenseDetails(appContext);
        // Load into list view if data available
        if (licenses.size() > 0) {
            adapter = new LicenseDetailAdapter(this, R.layout.list_row_recent_license_detail, licenses);
            // Routes row actions back to this activity's onShare, onDelete and onOpen.
            adapter.setListener(this);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Method to share selected license details
     * @param licenseNumber
     */
    private void shareLicense(String licenseNumber) {
        // Reloads the record from the database by number instead of using the list entry.
        LicenseDetail licenseDetail = LicenseDetailsDao.loadLicenseDetails(appContext, licenseNumber);

        // Values are joined with + and not passed through AppUtils, so a null value appears as the
        // word null.
        String licenseNo = "License No: " + licenseDetail.getRegistrationNumber();
        // Each line ends with the platform line separator, a newline on Android. The last line has
        // none, so the body ends with the Hill Valid Till text.
        String lineSeparatorLicenseNo = System.getProperty("line.separator");
        String status = "Status: " + licenseDetail.getIssueDate();
        String lineSeparatorStatus = System.getProperty("line.separator");
        String ownerName = "Owner Name: " + licenseDetail.getOwnerName();
        String lineSeparatorOwnerName = System.getProperty("line.separator");
        String dateOfIssue = "Date of Issue: " + licenseDetail.getAddress();
        String lineSeparatorDateOfIssue = System.getProperty("line.separator");
        String lastTransactedAt = "Last Transacted At: " + licenseDetail.getBloodGroup();
        String lineSeparatorLastTransactedAt = System.getProperty("line.separator");

        String nonTransportFrom = "Non-Transport : " + licenseDetail.getDateOfBirth();
        String lineSeparatorNonTransportFrom = System.getProperty("line.separator");
        String nonTransportTo = "Non-Transport : " + licenseDetail.getLicenseClass();
        String lineSeparatorNonTransportTo = System.getProperty("line.separator");

        String transportFrom = "Transport : " + licenseDetail.getValidUpto();
        String lineSeparatorTransportFrom = System.getProperty("line.separator");
        String transportTo = "Transport : " + licenseDetail.getExpiryDate();
        String lineSeparatorTransportTo = System.getProperty("line.separator");
        String hazardousValidTill = "Hazardous Valid Till: " + licenseDetail.getType();
        String lineSeparatortHazardousValidTill = System.getProperty("line.separator");
        String hillValidTill = "Hill Valid Till: " + licenseDetail.getStatus();

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // The subject uses the licenseNumber argument; for example, number AB12 gives "License
        // Number AB12 details: ".
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "License Number " + licenseNumber+ " details: ");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,
                licenseNo + lineSeparatorLicenseNo +
                        status + lineSeparatorStatus +
                        ownerName + lineSeparatorOwnerName +
                        dateOfIssue + lineSeparatorDateOfIssue +
                        lastTransactedAt +  lineSeparatorLastTransactedAt +
                        nonTransportFrom + lineSeparatorNonTransportFrom +
                        nonTransportTo+ lineSeparatorNonTransportTo +
                        transportFrom + lineSeparatorTransportFrom +
                        transportTo + lineSeparatorTransportTo +
                        hazardousValidTill + lineSeparatortHazardousValidTill +
                        hillValidTill);
        // The chooser, titled Share Details, lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(sharingIntent, "Share Details"));
    }

    /**
     * Confirmation dialog to delete or cancel
     * @param licenseNumber
     */
    private void confirmDelete(final String licenseNumber, final int position) {
        // cancelable(false) stops a back press or an outside touch from dismissing the dialog, so
        // only the two buttons close it, and autoDismiss(true) closes it after either one.
        new MaterialDialog.Builder(this).title("Delete Record")
                .theme(Theme.LIGHT)
                .positiveText("Delete")
                .negativeText("Cancel").cancelable(false)
                .autoDismiss(true).onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // position was captured when onDelete fired and is used here unchanged.
                if (which == DialogAction.POSITIVE) {
                    // The record is deleted from the database first, then the same index is
                    // dropped from licenses, then the adapter is notified so the row disappears.
                    // For example, deleting position 2 of five leaves four entries, and each later
                    // position shifts down by one.
                    deleteLicenseRecord(licenseNumber);
                    licenses.remove(position);
                    adapter.notifyDataSetChanged();
                } else if (which == DialogAction.NEGATIVE) {
                }
            }
        }).build().show();
    }

    /**
     * Method to delete license record
     * @param licenseNumber
     */
    private void deleteLicenseRecord(String licenseNumber) {
        LicenseDetailsDao.deleteLicenseDetails(appContext, licenseNumber);
        // The toast appears once deleteLicenseDetails returns.
        Toast toast=Toast.makeText(appContext,"Deleted Successfully",Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void onShare(int position) {
        // Positions index licenses directly, so they must come from the list the adapter displays.
        String licenseNumber = licenses.get(position).getRegistrationNumber();
        shareLicense(licenseNumber);
    }

    @Override
    public void onDelete(int position) {
        String licenseNumber = licenses.get(position).getRegistrationNumber();
        // Nothing is removed yet; removal waits for the dialog's Delete button.
        confirmDelete(licenseNumber, position);
    }

    @Override
    public void onOpen(int position) {
        String licenseNumber = licenses.get(position).getRegistrationNumber();
        Intent licenseDetailIntent = new Intent(this, LicenseDetailActivity.class);
        // Passed under the key LicenseDetailActivity reads in onCreate.
        licenseDetailIntent.putExtra("licenseNumber", licenseNumber);
        startActivity(licenseDetailIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_license);

        appContext = getApplicationContext();
        // Binding follows setContentView so the required toolbar and listView can be found.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        // The list is loaded only here, so it is not refreshed when the user returns from another
        // screen.
        loadLicenses();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true with no menu items, so the options menu stays empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as android.R.id.home because the toolbar is the
        // support action bar. finish closes this screen, and super still handles the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
