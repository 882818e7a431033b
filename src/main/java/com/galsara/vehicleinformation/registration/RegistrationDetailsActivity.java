/*
 * Screen that shows one stored registration record. onCreate inflates the layout, binds the nine
 * views, and reads the registration number from the launching intent. It then sets up the toolbar
 * and calls showDetails, which loads the record from RegistrationDao and writes each value into
 * its TextView through AppUtils.valueOrNotAvailable.
 */
package com.galsara.vehicleinformation.registration;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.database.RegistrationDao;
import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.RegistrationDetail;

public class RegistrationDetailsActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.textViewLicenseNo)
    TextView textViewRegistrationNo;
    @Bind(R.id.textViewDateOfIssue)
    TextView textViewEngineNo;
    @Bind(R.id.textViewChasiNo)
    TextView textViewChasiNo;
    @Bind(R.id.textViewOwnerName)
    TextView textViewOwnerName;
    @Bind(R.id.textViewVehicleClass)
    TextView textViewVehicleClass;
    @Bind(R.id.textViewFuelType)
    TextView textViewFuelType;
    @Bind(R.id.textViewRegistrationDate)
    TextView textViewRegistrationDate;
    @Bind(R.id.textViewMakerModel)
    TextView textViewMakerModel;

    Context context;

    /**
     * Starts empty, but onCreate overwrites it with the intent extra, which is null when the
     * launching intent carries no such extra.
     */
    String registrationNumber="";

    /**
     * Must run after binding and after registrationNumber is set, because it looks up the record
     * by that number and writes into the bound views.
     */
    private void showDetails() {
        RegistrationDetail detail = RegistrationDao.loadRegistrationDetails(context, registrationNumber);

        textViewRegistrationNo.setText(AppUtils.valueOrNotAvailable(detail.getRegistrationNumber()));
        textViewRegistrationDate.setText(AppUtils.valueOrNotAvailable(detail.getChassisNumber()));
        textViewChasiNo.setText(AppUtils.valueOrNotAvailable(detail.getEngineNumber()));
        textViewEngineNo.setText(AppUtils.valueOrNotAvailable(detail.getVehicleMake()));
        textViewOwnerName.setText(AppUtils.valueOrNotAvailable(detail.getOwnerName()));
        textViewVehicleClass.setText(AppUtils.valueOrNotAvailable(detail.getVehicleModel()));
        textViewFuelType.setText(AppUtils.valueOrNotAvailable(detail.getFuelType()));
        textViewMakerModel.setText(AppUtils.valueOrNotAvailable(detail.getRegistrationDate()));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_details);
        context=getApplicationContext();
        ButterKnife.bind(RegistrationDetailsActivity.this);
        // The key must match the one RecentRegistrationsActivity.onOpen puts into the intent.
        registrationNumber=getIntent().getStringExtra("registrationNumber");
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);

        // Called last so that the views, toolbar and registration number are all ready before the
        // record is shown.
        showDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows the action bar with no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back icon arrives as android.R.id.home and finishes this screen; the call
        // still falls through to super.
        if (item.getItemId()==android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
