/*
 * Lets a user look up a driving licence by number, shows the returned details and keeps a local
 * copy for later viewing, sharing and deletion. A search click validates both inputs, shows a
 * blocking progress dialog and POSTs the number to the license endpoint with Volley; the response
 * handler closes the dialog and either shows the details, opens a web lookup screen, or toasts the
 * server's message. Shown details are written to local storage through the DAOs, and onStart reads
 * the newest stored record back to fill the "last searched" card. When launched with serialized
 * details in the intent, the screen shows them at once and also POSTs them to the save endpoint.
 * lastLicenseNumber and progressDialog are shared between the click handlers and the network
 * callbacks.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.github.clans.fab.FloatingActionButton;
import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.database.CovDetailsDao;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.Constants;
import com.galsara.vehicleinformation.model.LicenseDetail;
import com.galsara.vehicleinformation.models.license.Cov_details;
import com.galsara.vehicleinformation.models.license.LicenseDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen that drives licence searches and displays one result at a time; the views below are
 * filled by ButterKnife in onCreate.
 */
public class LicenseSearchActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.editTextSearch)
    EditText editTextSearch;
    @Bind(R.id.editTextMobileNumber)
    EditText editTextMobileNumber;
    @Bind(R.id.buttonSearch)
    Button buttonSearch;
    /**
     * Placeholder shown before any result; showLicenseDetails hides it and reveals
     * frameLayoutWithData in its place.
     */
    @Bind(R.id.linearLayoutWithoutData)
    LinearLayout linearLayoutWithoutData;
    @Bind(R.id.frameLayoutWithData)
    FrameLayout frameLayoutWithData;
    @Bind(R.id.linearLayoutContent)
    LinearLayout linearLayoutContent;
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
    @Bind(R.id.shareFloatingActionButton)
    FloatingActionButton shareFloatingActionButton;
    /**
     * The "last searched" card, hidden or shown by showLastSearched depending on what local
     * storage returns.
     */
    @Bind(R.id.linearLayoutLastSearchedItem)
    LinearLayout linearLayoutLastSearchedItem;
    @Bind(R.id.linearLayoutContentLicenseNumber)
    LinearLayout linearLayoutContentLicenseNumber;
    @Bind(R.id.textViewViewAll)
    TextView textViewViewAll;
    @Bind(R.id.txtViewLicenseNumber)
    TextView txtViewLicenseNumber;
    @Bind(R.id.txtViewOwnerName)
    TextView txtViewOwnerName;
    @Bind(R.id.imageViewShare)
    ImageView imageViewShare;
    @Bind(R.id.imageViewDelete)
    ImageView imageViewDelete;
    @Bind(R.id.tableLicenseCovDetails)
    TableLayout tableLicenseCovDetails;

    /**
     * Endpoint for the lookup POST, built by appending a path to the shared API base URL.
     */
    private String licenseUrl = Constants.apiUrl+"license";
    /**
     * Application context, used for toasts, DAO calls and the request parameters, so these do not
     * depend on the activity's own context.
     */
    Context context;

    /**
     * Replaced by a new dialog on every valid search click and closed from the lookup callbacks.
     */
    private ProgressDialog progressDialog;
    /**
     * Number used by the floating share button; it stays empty until details have been shown, and
     * the share click checks for that.
     */
    String lastLicenseNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up views in the
        // content that was just inflated.
        setContentView(R.layout.activity_license_search);

        context = getApplicationContext();
        ButterKnife.bind(this);
        // Once the toolbar is the support action bar, a tap on this navigation icon reaches
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        setupSearchButton();
        setupShareButton();
        // AllCaps upper-cases letters as they are typed, so the number read from this field is
        // already in upper case.
        editTextSearch.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        // Present when another screen starts this one with details it already has. In that case
        // the details are shown, sent to the save endpoint and made the share target without a
        // lookup.
        if(getIntent().getSerializableExtra("licenseDetails") != null) {
            LicenseDetails licenseDetails = (LicenseDetails) getIntent().getSerializableExtra("licenseDetails");
            String licenseNo =  getIntent().getStringExtra("licenseNumber");

            showLicenseDetails(licenseDetails,licenseNo);

            saveLicense(licenseDetails,licenseNo);
            // This must come after showLicenseDetails, which sets lastLicenseNumber from the
            // search field. That field is empty on launch, so this line makes sharing use the
            // number passed in the intent.
            lastLicenseNumber = licenseNo;
        }

    }

    private void setupShareButton() {
        shareFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lastLicenseNumber.isEmpty()){
                    Toast.makeText(context,"Nothing to share!",Toast.LENGTH_SHORT).show();
                }
                else{
                    shareLicenseDetails(lastLicenseNumber);
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home or up action is handled, by closing the screen; every item is still passed
        // to the superclass.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupSearchButton() {
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isInputValid also sets error messages on the fields as a side effect. When it
                // returns false, no dialog is shown and no request is sent.
                if(isInputValid()){
                    if(isInputValid()){
                        String licenseNumber = editTextSearch.getText().toString().trim();
                        progressDialog = new ProgressDialog(LicenseSearchActivity.this,
                                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                        progressDialog.setIndeterminate(true);
                        // Not cancelable, so the user cannot dismiss it while the request is
                        // pending. The error listener or handleLicenseResponse closes it.
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();
                        fetchLicenseDetails(licenseNumber);
                    }

                }
            }
        });
    }

    private String saveLicenseUrl = Constants.apiUrl+"save_license";

    /**
     * Queues a form-encoded POST holding the number, app version and device id. Volley delivers
     * the result on the main thread, which lets both listeners touch views and the dialog
     * directly.
     */
    private void fetchLicenseDetails(final String licenseNumber) {
        AppUtils.addToRequestQueue(new StringRequest(Request.Method.POST, licenseUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleLicenseResponse(response.toString());
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Both branches close the progress dialog; only the toast text differs. A missing
                // network gets its own message, and every other failure gets a generic retry
                // message.
                if(error instanceof NoConnectionError) {
                    progressDialog.cancel();
                    Toast.makeText(context, "No Internet Found!", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.cancel();
                    Toast.makeText(context, "Some error occur! Please try again.", Toast.LENGTH_SHORT).show();
                }

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("license_no", licenseNumber);
                params.put("app_version", AppUtils.getVersionName(context));
                params.put("device_id", AppUtils.getAndroidId(context));
                return params;
            }
        },LicenseSearchActivity.this);
    }

    /**
     * The dialog is dismissed first, so it closes even when parsing fails. A body with a "message"
     * key is treated as a status reply, and any other body is parsed whole as LicenseDetails. Any
     * exception, such as invalid JSON or missing sections read by showLicenseDetails, is logged to
     * Crashlytics and shown as a generic toast.
     */
    private void handleLicenseResponse(String response) {
        try{

            progressDialog.dismiss();

            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.has("message")) {
                if(jsonObject.has("message")) {
                    // A case-insensitive match on this exact text hands the search to
                    // WebviewLicenseActivity, passing both raw field values. Any other message is
                    // shown to the user as it is.
                    if (jsonObject.get("message").toString().equalsIgnoreCase("Not found in our database")) {
                        //if license not found on the server, look it up in the web view
                        Intent webviewIntent = new Intent(LicenseSearchActivity.this, WebviewLicenseActivity.class);
                        webviewIntent.putExtra("licenseNumber", editTextSearch.getText().toString());
                        webviewIntent.putExtra("mobileNumber", editTextMobileNumber.getText().toString());
                        startActivity(webviewIntent);
                    } else {
                        Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }else {
                // Gson maps the JSON fields onto LicenseDetails. The number shown and stored is
                // the current search field text, read again at response time.
                LicenseDetails licenseDetails = new Gson().fromJson(response.toString(), LicenseDetails.class);
                String licenseNumber = editTextSearch.getText().toString();
                showLicenseDetails(licenseDetails,licenseNumber);
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
            Toast.makeText(context, "Some error occur! Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Serializes the details back to JSON with Gson so they can be sent as one form field to the
     * save endpoint.
     */
    private void saveLicense(LicenseDetails details,String licenseNumber){
        Gson gson = new Gson();
        String licenseInfoJson = gson.toJson(details);
        saveLicenseInfo(licenseInfoJson, licenseNumber);
    }
    /**
     * Same request pattern as the lookup, but without a progress dialog. Failures only produce a
     * toast, and the save result is reported by handleSaveResponse.
     */
    private void saveLicenseInfo(final String licenseInfoJson, final String licenseNumber) {
        AppUtils.addToRequestQueue(new StringRequest(Request.Method.POST, saveLicenseUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleSaveResponse(response.toString());
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if(error instanceof NoConnectionError) {
                    Toast.makeText(context, "No Internet Found!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Some error occur! Please try again.", Toast.LENGTH_SHORT).show();
                }

            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("license_info_json",licenseInfoJson);
                params.put("license_no",licenseNumber);
                params.put("app_version", AppUtils.getVersionName(context));
                params.put("device_id", AppUtils.getAndroidId(context));
                return params;
            }
        },LicenseSearchActivity.this);
    }

    /**
     * Both status branches toast the server's "message". If the body is not JSON or lacks "status"
     * or "message", the exception is only logged, and the user sees nothing.
     */
    private void handleSaveResponse(String response) {
        try{
            JSONObject jsonObject = new JSONObject(response);

            if(jsonObject.get("status").toString().equalsIgnoreCase("failure")){
                Toast.makeText(context,jsonObject.get("message").toString(),Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * Switches the screen to the result view, fills each label, rebuilds the coverage table, then
     * stores the details and their coverage entries locally. The nested getters expect the details
     * and validity sections to be present. valueOrNotAvailable is applied to every single value
     * before it is displayed.
     */
    private void showLicenseDetails(LicenseDetails licenseDetails, String licenseNumber) {

        linearLayoutWithoutData.setVisibility(View.GONE);
        frameLayoutWithData.setVisibility(View.VISIBLE);
        // The share target comes from the search field, not from the licenseNumber argument. That
        // is why onCreate sets lastLicenseNumber again afterwards.
        lastLicenseNumber = editTextSearch.getText().toString();

        textViewLicenseNo.setText(AppUtils.valueOrNotAvailable(licenseNumber));
        textViewStatus.setText(AppUtils.valueOrNotAvailable(licenseDetails.getDetails().getStatus()));
        textViewOwnerName.setText(AppUtils.valueOrNotAvailable(licenseDetails.getDetails().getOwner_name()));
        textViewDateOfIssue.setText(AppUtils.valueOrNotAvailable(licenseDetails.getDetails().getDate_of_issue()));
        textViewLastTransactedAt.setText(AppUtils.valueOrNotAvailable(licenseDetails.getDetails().getLast_transacted_at()));

        textViewNonTransportFrom.setText(AppUtils.valueOrNotAvailable(licenseDetails.getValidity().getNon_transport().getFrom()));
        textViewNonTransportTo.setText(AppUtils.valueOrNotAvailable(licenseDetails.getValidity().getNon_transport().getTo()));

        textViewTransportFrom.setText(AppUtils.valueOrNotAvailable(licenseDetails.getValidity().getTransport().getFrom()));
        textViewTransportTo.setText(AppUtils.valueOrNotAvailable(licenseDetails.getValidity().getTransport().getTo()));

        textViewHazardousValidTill.setText(AppUtils.valueOrNotAvailable(licenseDetails.getValidity().getHazardous_valid_till()));
        textViewHillValidTill.setText(AppUtils.valueOrNotAvailable(licenseDetails.getValidity().getHill_valid_till()));

        showCovDetails(licenseDetails.getCov_details());

        LicenseDetailsDao.saveLicenseDetails(context, licenseDetails,licenseNumber);

        // Called before the insert loop, so the coverage entries stored under this number are
        // rebuilt from this response. Each search therefore stores the latest list, not an extra
        // copy on top of the old one.
        CovDetailsDao.deleteCovDetails(context, licenseNumber);
        for(Cov_details details : licenseDetails.getCov_details())
            CovDetailsDao.insertCovDetails(context,details,licenseNumber);

    }

    /**
     * Replaces the table's rows with one row per coverage entry: category, vehicle class and issue
     * date. An empty array leaves no rows.
     */
    private void showCovDetails(Cov_details[] cov_details) {
        // Removing all children first keeps rows from an earlier result from mixing with the new
        // ones.
        tableLicenseCovDetails.removeAllViews();

        for(Cov_details details : cov_details){
            TableRow tableRow = new TableRow(this);

            TextView textViewCategory = new TextView(this);

            textViewCategory.setText(AppUtils.valueOrNotAvailable(details.getCategory()));
            textViewCategory.setGravity(Gravity.CENTER);
            textViewCategory.setBackgroundColor(Color.WHITE);
            textViewCategory.setTextColor(Color.BLACK);
            // Width 0 with weight 1.0 on each of the three cells splits the row into equal thirds.
            // With this, the columns line up from row to row whatever the text lengths.
            tableRow.addView(textViewCategory, new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

            TextView textViewVehicleClass = new TextView(this);

            textViewVehicleClass.setText(AppUtils.valueOrNotAvailable(details.getVehicle_class()));
            textViewVehicleClass.setGravity(Gravity.CENTER);
            textViewVehicleClass.setTextColor(Color.BLACK);
            textViewVehicleClass.setBackgroundColor(Color.WHITE);
            tableRow.addView(textViewVehicleClass, new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

            TextView textViewIssueDate = new TextView(this);
            textViewIssueDate.setText(AppUtils.valueOrNotAvailable(details.getIssue_date()));
            textViewIssueDate.setGravity(Gravity.CENTER);
            textViewIssueDate.setTextColor(Color.BLACK);
            textViewIssueDate.setBackgroundColor(Color.WHITE);
            tableRow.addView(textViewIssueDate, new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

            tableLicenseCovDetails.addView(tableRow);
        }


    }

    /**
     * Both checks always run, so both fields can show errors at once. Only a non-blank search
     * field together with a mobile field of at least 10 characters after trimming gives true. For
     * example, "DL01" with "98765" flags the mobile field and returns false. The length check
     * counts characters, not digits.
     */
    private boolean isInputValid() {
        boolean valid = false;
        boolean searchValid = true;

        // Whitespace alone counts as empty because of the trim.
        if (editTextSearch.getText().toString().trim().length() == 0) {
            editTextSearch.setError(null);
            editTextSearch.setError("required!");
            searchValid = false;
        }

        if(editTextMobileNumber.getText().toString().trim().length()<10){
            editTextMobileNumber.setError(null);
            editTextMobileNumber.setError("Should be 10 digit!");
        }
        else{
            // Reached only when the mobile field passes; the result then depends on the search
            // check.
            valid = searchValid;
        }
        return valid;
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLastSearched();
    }

    private void showLastSearched() {

        // The result is used without a null check, so the DAO is expected to return an object. The
        // card is hidden when that object has no registration number.
        final LicenseDetail licenseDetail = LicenseDetailsDao.getLatestLicenseDetails(context);
        if(licenseDetail.getRegistrationNumber() == null){
            linearLayoutLastSearchedItem.setVisibility(View.GONE);
        } else {
            linearLayoutLastSearchedItem.setVisibility(View.VISIBLE);
            txtViewLicenseNumber.setText(licenseDetail.getRegistrationNumber());
            txtViewOwnerName.setText(licenseDetail.getOwnerName());

            // setOnClickListener replaces any earlier listener. Each refresh therefore rebinds
            // share, delete and open actions to the record read in this call.
            imageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String licenseNumber = licenseDetail.getRegistrationNumber();
                    shareLicenseDetails(licenseNumber);
                }
            });

            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String licenseNumber = licenseDetail.getRegistrationNumber();
                    confirmDelete(licenseNumber);
                }
            });

            // The "view all" link opens the recent-licence list.
            textViewViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LicenseSearchActivity.this, RecentLicenseActivity.class);
                    startActivity(intent);
                }
            });

            // Tapping the card body opens the detail screen for this stored number.
            linearLayoutContentLicenseNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LicenseSearchActivity.this, LicenseDetailActivity.class);
                    intent.putExtra("licenseNumber", licenseDetail.getRegistrationNumber());
                    startActivity(intent);
                }
            });
        }
    }
    /**
     * Shows a light, non-cancelable dialog. Only the positive button triggers deleteLicense, and
     * autoDismiss closes the dialog after any button.
     */
    private void confirmDelete(final String licenseNumber) {
        new MaterialDialog.Builder(LicenseSearchActivity.this)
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
                            deleteLicense(licenseNumber);
                        } else if (which == DialogAction.NEGATIVE) {
                            // User canceled
                        }
                    }
                })
                .build()
                .show();
    }
    /**
     * Builds the share text from the locally stored record for this number, not from the views on
     * screen. Eleven labelled lines are joined with the platform line separator, and the last has
     * no trailing separator.
     */
    private void shareLicenseDetails(String licenseNumber) {
        LicenseDetail licenseDetail = LicenseDetailsDao.loadLicenseDetails(context, licenseNumber);
        String licenseNo = "License No: "+licenseDetail.getRegistrationNumber();
        String licenseNoNewLine = System.getProperty("line.separator");
        String status = "Status: "+licenseDetail.getIssueDate();
        String statusNewLine = System.getProperty("line.separator");
        String owner = "Owner Name: "+licenseDetail.getOwnerName();
        String ownerNewLine = System.getProperty("line.separator");
        String issue = "Date of Issue: "+licenseDetail.getAddress();
        String issueNewLine = System.getProperty("line.separator");
        String transact = "Last Transacted At: "+licenseDetail.getBloodGroup();
        String transactNewLine = System.getProperty("line.separator");
        String nonTransportFrom = "Non-Transport : "+licenseDetail.getDateOfBirth();
        String nonTransportFromNewLine = System.getProperty("line.separator");
        String nonTransportTo = "Non-Transport : "+licenseDetail.getLicenseClass();
        String nonTransportToNewLine = System.getProperty("line.separator");
        String transportFrom = "Transport : "+licenseDetail.getValidUpto();
        String transportFromNewLine = System.getProperty("line.separator");
        String transportTo = "Transport : "+licenseDetail.getExpiryDate();
        String transportToNewLine = System.getProperty("line.separator");
        String hazardousValidTill = "Hazardous Valid Till: "+licenseDetail.getType();
        String hazardousValidTillNewLine = System.getProperty("line.separator");
        String hillValidTill = "Hill Valid Till: "+licenseDetail.getStatus();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // For a number such as "DL01" the subject reads "License Number DL01 details: ".
        intent.putExtra(Intent.EXTRA_SUBJECT, "License Number" + " "+licenseNumber+" details: ");
        intent.putExtra(Intent.EXTRA_TEXT, licenseNo + licenseNoNewLine + status + statusNewLine +
                owner + ownerNewLine + issue + issueNewLine +
                transact + transactNewLine + nonTransportFrom + nonTransportFromNewLine +
                nonTransportTo + nonTransportToNewLine + transportFrom + transportFromNewLine +
                transportTo + transportToNewLine + hazardousValidTill + hazardousValidTillNewLine + hillValidTill);
        // createChooser shows the app picker on every share instead of reusing a default app.
        startActivity(Intent.createChooser(intent, "Share Details"));
    }

    /**
     * Removes the stored record, then calls showLastSearched so the card shows the next newest
     * record or hides when none remain.
     */
    private void deleteLicense(String licenseNumber) {
        LicenseDetailsDao.deleteLicenseDetails(context,licenseNumber);
        Toast.makeText(context,"Deleted Successfully",Toast.LENGTH_SHORT).show();
        showLastSearched();
    }
}
