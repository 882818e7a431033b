/*
 * Runs the vehicle registration lookup screen. The user enters two registration parts and a mobile
 * number, and the two parts are joined and POSTed to the registration endpoint. A JSON reply
 * carrying a "message" either opens a web view lookup, when it is exactly "Not found in our
 * database" in any case, or is shown as a toast. Any other reply is parsed with Gson, displayed,
 * and saved through RegistrationDao. That local store backs the last-searched card refreshed in
 * onStart and all sharing, which reloads records by number. Details passed in through the intent
 * are displayed and also POSTed to the save endpoint.
 */
package com.galsara.vehicleinformation.registration;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.Constants;
import com.galsara.vehicleinformation.database.RegistrationDao;
import com.galsara.vehicleinformation.model.RegistrationDetail;
import com.galsara.vehicleinformation.models.RegistrationDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationSearchActivity extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.editTextSearch1)
    EditText editTextSearch1;

    @Bind(R.id.editTextSearch2)
    EditText editTextSearch2;

    @Bind(R.id.editTextMobileNumber)
    EditText editTextMobileNumber;

    @Bind(R.id.buttonSearch)
    Button buttonSearch;

    @Bind(R.id.linearLayoutWithoutData)
    LinearLayout linearLayoutWithoutData;

    @Bind(R.id.frameLayoutWithData)
    FrameLayout frameLayoutWithData;

    @Bind(R.id.linearLayoutContent)
    LinearLayout linearLayoutContent;

    /**
     * The field name and its layout id differ here; the binder uses the id.
     */
    @Bind(R.id.textViewLicenseNo)
    TextView textViewRegistrationNo;

    @Bind(R.id.textViewRegistrationDate)
    TextView textViewRegistrationDate;

    @Bind(R.id.textViewChasiNo)
    TextView textViewChasiNo;

    /**
     * The field is filled from the layout id textViewDateOfIssue, but the code uses it to show the
     * engine number.
     */
    @Bind(R.id.textViewDateOfIssue)
    TextView textViewEngineNo;

    @Bind(R.id.textViewOwnerName)
    TextView textViewOwnerName;

    @Bind(R.id.textViewVehicleClass)
    TextView textViewVehicleClass;

    @Bind(R.id.textViewFuelType)
    TextView textViewFuelType;

    @Bind(R.id.textViewMakerModel)
    TextView textViewMakerModel;

    @Bind(R.id.shareFloatingActionButton)
    FloatingActionButton shareFloatingActionButton;

    /**
     * From here down are the views of the last-searched card. showLastSearched shows or hides them
     * as a group and wires their click handlers.
     */
    @Bind(R.id.linearLayoutLastSearchedItem)
    LinearLayout linearLayoutLastSearchedItem;

    @Bind(R.id.linearLayoutContentRegistrationNumber)
    LinearLayout linearLayoutContentRegistrationNumber;

    @Bind(R.id.textViewViewAll)
    TextView textViewViewAll;

    @Bind(R.id.txtViewRegistrationNumber)
    TextView txtViewRegistrationNumber;

    @Bind(R.id.txtViewOwnerName)
    TextView txtViewOwnerName;

    @Bind(R.id.imageViewShare)
    ImageView imageViewShare;

    @Bind(R.id.imageViewDelete)
    ImageView imageViewDelete;


    /**
     * Holds the application context from onCreate. Toasts, DAO calls and request parameters use
     * it, while intents and dialogs use the activity itself.
     */
    Context context;

    /**
     * A new dialog is created on each valid search click. handleSearchResponse dismisses it, and
     * the error listener cancels it, so it is only touched after a search has started.
     */
    private ProgressDialog progressDialog;

    private String registrationUrl = Constants.apiUrl + "registration";
    private String saveRegistrationUrl = Constants.apiUrl + "save_registration";

    /**
     * The number of the record currently displayed. It is empty until a result is shown, and the
     * share button refuses to act while it is empty.
     */
    String lastRegistrationNumber = "";


    /**
     * Starts a search only when validateInputs passes. All three fields are checked on each click,
     * so every failing field gets its error at once.
     */
    private void setupSearchButton() {
        buttonSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInputs()) {
                    String registrationNumber1 = editTextSearch1.getText().toString().trim();
                    String registrationNumber2 = editTextSearch2.getText().toString().trim();

                    // The dialog cannot be cancelled by the user. It stays up until the network
                    // callback dismisses or cancels it.
                    progressDialog = new ProgressDialog(RegistrationSearchActivity.this,
                            ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();
                    // Passes the trimmed parts. The web view fallback in handleSearchResponse
                    // reads the fields again untrimmed.
                    searchRegistration(registrationNumber1, registrationNumber2);
                }
            }
        });
    }

    /**
     * Swaps the empty-state layout for the result frame and fills each text view from the parsed
     * details. Each value passes through AppUtils.valueOrNotAvailable first.
     */
    private void showRegistrationDetails(RegistrationDetails registrationDetails) {
        linearLayoutWithoutData.setVisibility(View.GONE);
        frameLayoutWithData.setVisibility(View.VISIBLE);
        // Recording the number here is what enables the share button for this result.
        lastRegistrationNumber = registrationDetails.getRegistrationno();
        textViewRegistrationNo.setText(AppUtils.valueOrNotAvailable(registrationDetails.getRegistrationno()));
        textViewRegistrationDate.setText(AppUtils.valueOrNotAvailable(registrationDetails.getRegistrationdate()));
        textViewChasiNo.setText(AppUtils.valueOrNotAvailable(registrationDetails.getChasino()));
        textViewEngineNo.setText(AppUtils.valueOrNotAvailable(registrationDetails.getEngineno()));
        textViewOwnerName.setText(AppUtils.valueOrNotAvailable(registrationDetails.getOwnername()));
        textViewVehicleClass.setText(AppUtils.valueOrNotAvailable(registrationDetails.getVehicleclass()));
        textViewFuelType.setText(AppUtils.valueOrNotAvailable(registrationDetails.getFueltype()));
        textViewMakerModel.setText(AppUtils.valueOrNotAvailable(registrationDetails.getMakermodel()));
        // The record is stored locally as well as displayed. shareRegistrationDetails later
        // reloads it by number from this store. The last-searched card only picks it up on the
        // next onStart or after a delete.
        RegistrationDao.saveRegistrationDetails(context, registrationDetails);
    }

    /**
     * Handles the search reply: a "message" reply means either redirect or error text, and
     * anything else is treated as registration data.
     */
    private void handleSearchResponse(String response) {
        JSONObject jsonObject = null;
        try {
            // Dismissed before parsing, so the dialog closes even when the reply is not valid JSON
            // and the catch block runs.
            progressDialog.dismiss();
            jsonObject = new JSONObject(response);
            // Checked first so that a server message is never parsed as registration details.
            if (jsonObject.has("message")) {
                // Unknown to the server: continue the lookup in the web view
                if (jsonObject.get("message").toString().equalsIgnoreCase("Not found in our database")) {
                    Intent intent = new Intent(RegistrationSearchActivity.this, WebviewRegistrationActivity.class);
                    intent.putExtra("registrationNumber1", editTextSearch1.getText().toString());
                    intent.putExtra("registrationNumber2", editTextSearch2.getText().toString());
                    intent.putExtra("mobileNumber", editTextMobileNumber.getText().toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
                }
            } else if (jsonObject != null) {
                // The raw response is deserialised directly into RegistrationDetails by Gson, so
                // its JSON keys must match that class's fields.
                RegistrationDetails registrationDetails = new Gson().fromJson(
                        response.toString(), RegistrationDetails.class);
                showRegistrationDetails(registrationDetails);
            } else {
                Toast.makeText(context, "No Data found!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Toast.makeText(context, "Some error occur! Please try again.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Queues a form-encoded POST; the reply is handled on the main thread by the listener pair
     * below.
     */
    private void searchRegistration(final String registrationNumber1, final String registrationNumber2) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, registrationUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleSearchResponse(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both branches cancel the progress dialog; only the toast text depends on whether
                // the failure was a missing connection.
                if (error instanceof NoConnectionError) {
                    Toast.makeText(context, "No Internet Found!", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                } else {
                    Toast.makeText(context, "Some error occur! Please try again.", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }
            }

        }) {
            // Volley reads these parameters when it builds the request body. They come from the
            // final captured arguments and the context, not from the current field contents.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The parts are joined with no separator. For example, "AB12CD" and "3456" are
                // sent as reg_no "AB12CD3456".
                String registrationNumber = registrationNumber1 + registrationNumber2;
                params.put("reg_no", registrationNumber);
                params.put("app_version", AppUtils.getVersionName(RegistrationSearchActivity.this.context));
                params.put("device_id", AppUtils.getAndroidId(RegistrationSearchActivity.this.context));
                return params;
            }
        };

        // Queued with the activity as the second argument of the shared AppUtils queue helper.
        AppUtils.addToRequestQueue(stringRequest, this);
    }

    /**
     * The share button acts on the record currently displayed, identified through
     * lastRegistrationNumber.
     */
    private void setupShareButton() {

        shareFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the case where no result has been shown yet in this activity instance.
                if (lastRegistrationNumber.isEmpty()) {
                    Toast.makeText(context, "Nothing to share!", Toast.LENGTH_SHORT).show();
                } else {
                    shareRegistrationDetails(lastRegistrationNumber);
                }

            }
        });

    }

    /**
     * Serialises the details back to JSON with Gson and sends that string as a single form
     * parameter.
     */
    private void saveRegistrationDetails(RegistrationDetails registrationDetails) {
        Gson gson = new Gson();
        String registrationInfoJson = gson.toJson(registrationDetails);
        saveRegistration(registrationInfoJson);
    }

    /**
     * Asks before deleting. Only the positive button calls deleteRegistration; cancelable(false)
     * means the dialog can only be closed with a button.
     */
    private void confirmDelete(final String registrationNumber) {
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
                            deleteRegistration(registrationNumber);
                        } else if (which == DialogAction.NEGATIVE) {
                        }
                    }

                }).build()
                .show();

    }

    /**
     * Loads the newest locally stored record. Its registration number must be non-null for the
     * card to show.
     */
    private void showLastSearched() {
        final RegistrationDetail registrationDetail = RegistrationDao.getLatestRegistrationDetails(context);
        // This call assumes the DAO returns an object even when nothing is stored; a null
        // registration number is what hides the card.
        if (registrationDetail.getRegistrationNumber() == null) {
            linearLayoutLastSearchedItem.setVisibility(View.GONE);
        } else {
            linearLayoutLastSearchedItem.setVisibility(View.VISIBLE);
            txtViewRegistrationNumber.setText(registrationDetail.getRegistrationNumber());
            txtViewOwnerName.setText(registrationDetail.getOwnerName());
            // The listeners capture this call's record, and each call to showLastSearched replaces
            // them. After a delete, the refresh re-points them at the new latest record.
            imageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String registrationNumber = registrationDetail.getRegistrationNumber();
                    shareRegistrationDetails(registrationNumber);
                }
            });
            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String registrationNumber = registrationDetail.getRegistrationNumber();
                    confirmDelete(registrationNumber);
                }
            });

            // View All and a tap on the card open the recent-registrations and details screens
            // respectively; the details screen receives the registration number as
            // "registrationNumber".
            textViewViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RegistrationSearchActivity.this, RecentRegistrationsActivity.class);
                    startActivity(intent);
                }
            });
            linearLayoutContentRegistrationNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(RegistrationSearchActivity.this, RegistrationDetailsActivity.class);
                    intent.putExtra("registrationNumber", registrationDetail.getRegistrationNumber());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Builds the share text from the locally stored record loaded by number. Eight label and value
     * lines are joined with the platform line separator, and the registration number also goes
     * into the subject.
     */
    private void shareRegistrationDetails(String registrationNumber) {
        RegistrationDetail registrationDetail =
                RegistrationDao.loadRegistrationDetails(context, registrationNumber);
        String regNoLabel = "Registration No: ";
        String registrationNumberData = regNoLabel + registrationDetail.getRegistrationNumber();
        // The line separator comes from the system property, so it is "\n" on Android.
        String newline1 = System.getProperty("line.separator");
        String regDateLabel = "Registration Date: ";
        String registrationDateData = regDateLabel + registrationDetail.getChassisNumber();
        String newline2 = System.getProperty("line.separator");
        String chasiNoLabel = "Chasi No: ";
        String chasiNoData = chasiNoLabel + registrationDetail.getEngineNumber();
        String newline3 = System.getProperty("line.separator");
        String engineNoLabel = "Engine No: ";
        String engineNoData = engineNoLabel + registrationDetail.getVehicleMake();
        String newline4 = System.getProperty("line.separator");
        String ownerNameLabel = "Owner Name: ";
        String ownerNameData = ownerNameLabel + registrationDetail.getOwnerName();
        String newline5 = System.getProperty("line.separator");
        String vehicleClassLabel = "Vehicle Class: ";
        String vehicleClassData = vehicleClassLabel + registrationDetail.getVehicleModel();
        String newline6 = System.getProperty("line.separator");
        String fuelTypeLabel = "Fuel Type: ";
        String fuelTypeData = fuelTypeLabel + registrationDetail.getFuelType();
        String newline7 = System.getProperty("line.separator");
        String makerModelLabel = "Maker Model: ";
        String makerModelData = makerModelLabel + registrationDetail.getRegistrationDate();

        // Sent as plain text through a chooser, so the user picks the target app each time.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Registration Number " + registrationNumber + " details: ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, registrationNumberData + newline1 + registrationDateData
                + newline2 + chasiNoData + newline3 + engineNoData + newline4 + ownerNameData +
                newline5 + vehicleClassData + newline6 + fuelTypeData + newline7 + makerModelData);
        startActivity(Intent.createChooser(sendIntent, "Share Details"));
    }

    /**
     * Removes the record locally and then refreshes the card. The card then shows the next newest
     * record, or is hidden if none remain.
     */
    private void deleteRegistration(String registrationNumber) {
        RegistrationDao.deleteRegistrationDetails(context, registrationNumber);
        Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
        showLastSearched();
    }

    /**
     * Checks all three fields and flags each one that fails. Leading and trailing spaces are
     * ignored throughout.
     */
    private boolean validateInputs() {
        boolean valid = true;
        if (editTextSearch1.getText().toString().trim().length() == 0) {
            editTextSearch1.setError(null);
            editTextSearch1.setError("required!");
            valid = false;
        }
        if (editTextSearch2.getText().toString().trim().length() == 0) {
            editTextSearch2.setError(null);
            editTextSearch2.setError("required!");
            valid = false;
        }
        // Only length is tested: a trimmed entry of 10 or more characters passes whatever it
        // contains, while for example 9 characters fails.
        if (editTextMobileNumber.getText().toString().trim().length() < 10) {
            editTextMobileNumber.setError(null);
            editTextMobileNumber.setError("Should be 10 digit!");
            valid = false;
        }

        return valid;
    }

    /**
     * POSTs the serialised details to the save endpoint. No progress dialog is used here, so
     * failures surface only as toasts.
     */
    private void saveRegistration(final String registrationInfoJson) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, saveRegistrationUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                handleSaveResponse(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof NoConnectionError) {
                    Toast.makeText(context, "No Internet Found!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Some error occur! Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("registration_info_json", registrationInfoJson);
                params.put("app_version", AppUtils.getVersionName(RegistrationSearchActivity.this.context));
                params.put("device_id", AppUtils.getAndroidId(RegistrationSearchActivity.this.context));
                return params;
            }
        };

        AppUtils.addToRequestQueue(stringRequest, this);
    }

    /**
     * Expects "status" and "message" keys. A reply missing either one throws, and the exception is
     * only logged.
     */
    private void handleSaveResponse(String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // In both outcomes the server's message text is shown as a long toast.
            if (jsonObject.get("status").toString().equalsIgnoreCase("failure")) {
                Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, jsonObject.get("message").toString(), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Order matters here: setContentView, then ButterKnife.bind, before any field is used, since
     * the bound views are null until bind runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_search);
        // The application context outlives the activity, which is what the toasts and DAO calls
        // use.
        context = getApplicationContext();

        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);
        setupSearchButton();
        setupShareButton();
        // The first part is forced to upper case and capped at 6 characters, and the second at 4.
        // So the reg_no sent is at most 10 characters.
        InputFilter[] filter1 = new InputFilter[2];
        filter1[0] = new InputFilter.AllCaps();
        filter1[1] = new InputFilter.LengthFilter(6);
        editTextSearch1.setFilters(filter1);
        InputFilter[] filter2 = new InputFilter[2];
        filter2[0] = new InputFilter.AllCaps();
        filter2[1] = new InputFilter.LengthFilter(4);
        editTextSearch2.setFilters(filter2);
        // A caller can pass details already fetched. They are shown, stored locally by
        // showRegistrationDetails, and also sent to the save endpoint.
        if (getIntent().getSerializableExtra("RegistrationDetails") != null) {
            RegistrationDetails registrationDetails = (RegistrationDetails) getIntent().getSerializableExtra("RegistrationDetails");
            showRegistrationDetails(registrationDetails);
            saveRegistrationDetails(registrationDetails);
            lastRegistrationNumber = registrationDetails.getRegistrationno();
        }
    }

    /**
     * Returns true without adding items, so the menu stays empty and only the toolbar navigation
     * icon acts.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back icon arrives as android.R.id.home and closes the screen. The item is
        // still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshing here makes the last-searched card reflect records saved or deleted elsewhere, for
     * example after returning from the recent list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        showLastSearched();
    }
}
