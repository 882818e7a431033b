/*
 * Screen that lists saved registration records and lets the user open, share or delete each one.
 * onCreate inflates the layout, binds the views, sets the toolbar as the action bar, and then
 * loads every record from RegistrationDao into registrations, the list that backs the adapter. The
 * adapter reports row actions through the RecordActionListener callbacks, and each callback finds
 * its row by position in that shared list. A delete removes the record from storage, then from the
 * list, and then refreshes the adapter.
 */
package com.galsara.vehicleinformation.registration;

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
import com.galsara.vehicleinformation.adapter.RegistrationDetailAdapter;
import com.galsara.vehicleinformation.database.RegistrationDao;
import com.galsara.vehicleinformation.listener.RecordActionListener;
import com.galsara.vehicleinformation.model.RegistrationDetail;

import java.util.ArrayList;

public class RecentRegistrationsActivity extends AppCompatActivity implements RecordActionListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Application context set in onCreate; it is passed to every DAO call and toast.
     */
    Context context;
    private RegistrationDetailAdapter adapter;

    /**
     * Backing list shared with the adapter. Callback positions index into it, so it must stay in
     * step with the rows the adapter shows.
     */
    ArrayList<RegistrationDetail> registrations;

    /**
     * Replaces registrations with every stored record. The adapter is created and attached only
     * when at least one record exists, so with zero records the list view gets no adapter and
     * adapter stays null.
     */
    private void loadRegistrations() {
        registrations=RegistrationDao.loadAllRegistrationDetails(context);
        if (registrations.size()>0){
            adapter=new RegistrationDetailAdapter(this,R.layout.list_row_recent_registration_detail,registrations);
            // Registers this activity to receive each row's open, share and delete actions.
            adapter.setListener(this);
            listView.setAdapter(adapter);
        }
    }

    /**
     * Reloads the record by its registration number, builds eight labelled lines, and sends them
     * as plain text through an ACTION_SEND chooser, with the number repeated in the subject.
     */
    private void shareDetails(String registrationNumber){

        RegistrationDetail detail= RegistrationDao.loadRegistrationDetails(context,registrationNumber);

        String text1="Registration No: "+detail.getRegistrationNumber();
        // Each line is followed by the platform line separator except the last one, so the shared
        // text does not end with a blank line.
        String newLine1 = System.getProperty("line.separator");

        String text2="Registration Date: "+detail.getChassisNumber() ;
        String newLine2 = System.getProperty("line.separator");

        String text3="Chasi No: "+detail.getEngineNumber();
        String newLine3 = System.getProperty("line.separator");

        String text4="Engine No: "+detail.getVehicleMake();
        String newLine4 = System.getProperty("line.separator");

        String text5="Owner Name: "+detail.getOwnerName();
        String newLine5 = System.getProperty("line.separator");

        String text6="Vehicle Class: "+detail.getVehicleModel();
        String newLine6 = System.getProperty("line.separator");

        String text7="Fuel Type: "+detail.getFuelType();
        String newLine7 = System.getProperty("line.separator");

        String text8="Maker Model: "+detail.getRegistrationDate();

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Registration Number "+registrationNumber+" details: ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text1+newLine1+text2+newLine2+text3+newLine3+text4+newLine4+text5+newLine5+text6+newLine6
                +text7+newLine7+text8);

        // Wrapping the intent in createChooser makes the app picker appear on every share, titled
        // Share Details.
        startActivity(Intent.createChooser(sendIntent,"Share Details"));
    }

    /**
     * Shows a light dialog that cannot be cancelled and closes itself on any button. Only Delete
     * changes anything; Cancel only dismisses it.
     */
    private void confirmDelete(final String registrationNumber, final int position) {
        new MaterialDialog.Builder(this)
                .title("Delete Record")
                .theme(Theme.LIGHT)
                .positiveText("Delete")
                .negativeText("Cancel")
                .cancelable(false)
                .autoDismiss(true)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            // Storage is updated first, then the entry at position is removed from
                            // the list and the adapter refreshed, so the visible rows match the
                            // backing list. position is the index captured when the dialog was
                            // built.
                            deleteRecord(registrationNumber);
                            registrations.remove(position);
                            adapter.notifyDataSetChanged();
                        } else if (which == DialogAction.NEGATIVE) {}
                    }
                })
                .build()
                .show();
    }

    private void deleteRecord(String registrationNumber){
        RegistrationDao.deleteRegistrationDetails(context,registrationNumber);
        Toast.makeText(context,"Deleted Successfully",Toast.LENGTH_SHORT).show();
    }

    /**
     * Each callback maps the row position to a registration number through registrations before
     * acting on it.
     */
    @Override
    public void onShare(int position) {
        shareDetails(registrations.get(position).getRegistrationNumber());
    }

    @Override
    public void onDelete(int position) {
        confirmDelete(registrations.get(position).getRegistrationNumber(),position);
    }

    @Override
    public void onOpen(int position) {
        String registrationNumber=registrations.get(position).getRegistrationNumber();
        Intent intent=new Intent(RecentRegistrationsActivity.this,RegistrationDetailsActivity.class);
        // The extra key registrationNumber must match the key RegistrationDetailsActivity reads in
        // its onCreate.
        intent.putExtra("registrationNumber",registrationNumber);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_registrations);
        context=getApplicationContext();
        // Binding has to follow setContentView because the binder looks up the toolbar and list in
        // the inflated views, and the toolbar is used on the next line.
        ButterKnife.bind(RecentRegistrationsActivity.this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // Once the toolbar is the action bar, a tap on its navigation icon reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);

        loadRegistrations();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything shows the action bar with no menu items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes this activity and returns to the previous screen; the call still
        // falls through to super.
        if (item.getItemId()==android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
