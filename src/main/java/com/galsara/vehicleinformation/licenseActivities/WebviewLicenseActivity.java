/*
 * Loads a license-status web form into a WebView, fills it with the license and mobile numbers
 * from the starting Intent, and scrapes the result tables once they appear. After every page load,
 * a stylesheet and a script from assets are injected, the form is filled, and the page HTML is
 * sent back through JavascriptBridge, registered under the name HTMLOUT. When the results table is
 * present, processHTML reads four tables by position with Jsoup, builds a LicenseDetails object,
 * passes it to LicenseSearchActivity and closes this screen. Separately, each onStart shows the
 * latest record stored by LicenseDetailsDao, with share, delete, view-all and open actions.
 */
package com.galsara.vehicleinformation.licenseActivities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.galsara.vehicleinformation.R;
import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.LicenseDetail;
import com.galsara.vehicleinformation.database.LicenseDetailsDao;
import com.galsara.vehicleinformation.models.license.Cov_details;
import com.galsara.vehicleinformation.models.license.Details;
import com.galsara.vehicleinformation.models.license.LicenseDetails;
import com.galsara.vehicleinformation.models.license.Non_transport;
import com.galsara.vehicleinformation.models.license.Transport;
import com.galsara.vehicleinformation.models.license.Validity;

import java.io.InputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class WebviewLicenseActivity extends AppCompatActivity {

    /**
     * Loaded once in onCreate after the WebView client is set; it is public, so a different start
     * page must be set before onCreate runs.
     */
    public String pageUrl="https://parivahan.gov.in/rcdlstatus/?pur_cd=101";

    /**
     * Replaced in onCreate by the "licenseNumber" extra, or by null if the extra is missing;
     * escapeJs then turns null into the text null.
     */
    String licenseNumber="";

    /**
     * Read from the "mobileNumber" extra in onCreate; it is used only as the second argument to
     * the page's fill function.
     */
    String mobileNumber="";

    /**
     * Application context set in onCreate; it is used for DAO calls and toasts, so any of those
     * made before onCreate would get null.
     */
    Context context;
    /**
     * These view fields are non-private so the binder class in the same package can assign them;
     * they are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.webkit)
    WebView webkit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.linearLayoutPageNotLoaded)
    LinearLayout linearLayoutPageNotLoaded;
    @Bind(R.id.buttonTryAgain)
    Button buttonTryAgain;
    @Bind(R.id.linearLayoutWebview)
    LinearLayout linearLayoutWebview;
    @Bind(R.id.editTextSearch)
    EditText editTextSearch;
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

    /** Show alertDialog for confirmation while deleting */
    private void confirmDelete(final String licenseNumber) {
        // cancelable(false) stops the dialog from closing on a back press or an outside tap, so
        // the user must choose a button; autoDismiss closes it after either choice.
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

                        // Only the positive button reaches deleteRecord; the record stays if the
                        // user cancels.
                        if (which==DialogAction.POSITIVE){
                            deleteRecord(licenseNumber);
                        }else if (which==DialogAction.NEGATIVE){
                            /** do nothing */
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Reads assets/style.css whole, Base64-encodes it and appends it to the page head as a style
     * element through a javascript: URL. NO_WRAP keeps the payload on one line with no quote
     * characters, so it can sit inside the single-quoted atob call. Any failure, such as a missing
     * asset, is printed and the page keeps its own styling.
     */
    private void injectStyleSheet() {
        try {
            InputStream inputStream = getAssets().open("style.css");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webkit.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
// Tell the browser to BASE64-decode the string into the stylesheet
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends eleven labelled lines built from the stored record through the system share chooser as
     * plain text. The subject holds the number that was passed in, and the body lines come from
     * the loaded record.
     */
    private void shareDetails(String licenseNumber) {

        //fire query for licenseDetails with given licenseNumber
        LicenseDetail licenseDetail= LicenseDetailsDao.loadLicenseDetails(context,licenseNumber);


        // Each label is joined to a fixed LicenseDetail getter; a null getter value appears as the
        // text null through string concatenation.
        String line1="License No: "+licenseDetail.getRegistrationNumber();
        String lineseperator1=System.getProperty("line.separator");
        String line2="Status: "+licenseDetail.getIssueDate();
        String lineseperator2=System.getProperty("line.separator");
        String line3="Owner Name: "+licenseDetail.getOwnerName();
        String lineseperator3=System.getProperty("line.separator");
        String line4="Date of Issue: "+licenseDetail.getAddress();
        String lineseperator4=System.getProperty("line.separator");
        String line5="Last Transacted At: "+licenseDetail.getBloodGroup();
        String lineseperator5=System.getProperty("line.separator");
        String line6="Non-Transport : "+licenseDetail.getDateOfBirth();
        String lineseperator6=System.getProperty("line.separator");
        String line7="Non-Transport : "+licenseDetail.getLicenseClass();
        String lineseperator7=System.getProperty("line.separator");
        String line8="Transport : "+licenseDetail.getValidUpto();
        String lineseperator8=System.getProperty("line.separator");
        String line9="Transport : "+licenseDetail.getExpiryDate();
        String lineseperator9=System.getProperty("line.separator");
        String line10="Hazardous Valid Till: "+licenseDetail.getType();
        String lineseperator10=System.getProperty("line.separator");
        String line11="Hill Valid Till: "+licenseDetail.getStatus();



        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "License Number "+licenseNumber+" details: ");
        // No separator follows line11, so the shared text has no trailing newline.
        sendIntent.putExtra(Intent.EXTRA_TEXT, line1+lineseperator1+line2+lineseperator2+line3+lineseperator3+line4+lineseperator4+line5+lineseperator5+line6+lineseperator6+line7+lineseperator7+line8+lineseperator8+line9+lineseperator9+line10+lineseperator10+line11);
        startActivity(Intent.createChooser(sendIntent, "Share Details"));

    }

    /**
     * Works the same way as injectStyleSheet, but for assets/jscript.js as a script element.
     * onPageFinished calls it before it calls setValueOfLicenseNumber, a function that no Java
     * code here defines.
     */
    private void injectScript() {
        try {
            InputStream inputStream = getAssets().open("jscript.js");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webkit.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
// Tell the browser to BASE64-decode the string into the script
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** Deletes the record with the given licenseNumber */
    private void deleteRecord(String licenseNumber) {

        // The record is removed before the panel is refreshed, so showLastSearched shows whatever
        // getLatestLicenseDetails returns afterwards, or hides the panel.
        LicenseDetailsDao.deleteLicenseDetails(context,licenseNumber);

        Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT)
                .show();

        //called to update last searched item on deletion
        showLastSearched();

    }

    /** Shows last searched for item if present */
    private void showLastSearched() {
        // The result is used without a null check, so an empty store must still return an object;
        // a null registration number marks that case. Otherwise the panel is filled and its four
        // click listeners are attached again. Each listener captures this licenseDetail, so it
        // acts on the record shown at that moment, and each call replaces the previous listeners.
        final LicenseDetail licenseDetail= LicenseDetailsDao.getLatestLicenseDetails(context);




        //if no last searched item present then hide the lastSearchedItem Layout
        if (licenseDetail.getRegistrationNumber()==null){
            // Hiding the whole panel also makes its stale listeners unreachable.
            linearLayoutLastSearchedItem.setVisibility(View.GONE);
        }else {
            //else show it
            linearLayoutLastSearchedItem.setVisibility(View.VISIBLE);

            //set licenseNumber
            txtViewLicenseNumber.setText(licenseDetail.getRegistrationNumber());
            //set ownerName
            txtViewOwnerName.setText(licenseDetail.getOwnerName());

            //attach onclickListener to imageViewShare
            imageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //share the details of the last searched licenseNumber
                    String licenseNumber=licenseDetail.getRegistrationNumber();
                    // Shares the record from the database by number rather than the captured
                    // object, so the shared text reflects the stored data.
                    shareDetails(licenseNumber);
                }
            });


            //set up event listener on imageViewDelete to delete the last searched item
            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //ask for confirmation using a dialog
                    //if positive response then call deleteRecord for deleting the record with that licenseNumber
                    String licenseNumber=licenseDetail.getRegistrationNumber();
                    // Deletion happens only after the dialog's positive button.
                    confirmDelete(licenseNumber);

                }
            });

            //if there are items present then attach onClick event listener to textViewViewAll for firing intent to RecentLicenseActivity
            textViewViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the full list; onStart refreshes this panel when the user comes back.
                    Intent intent=new Intent(WebviewLicenseActivity.this,RecentLicenseActivity.class);
                    startActivity(intent);

                }
            });

            //if item then set up an onClick Event Listener on linearLayoutContentLicenseNumber to fire intent to LicenseDetailActivity passing the licenseNumber as param
            linearLayoutContentLicenseNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //fire Intent
                    Intent intent=new Intent(WebviewLicenseActivity.this,LicenseDetailActivity.class);
                    // LicenseDetailActivity receives the number under the "licenseNumber" key.
                    intent.putExtra("licenseNumber",licenseDetail.getRegistrationNumber());
                    startActivity(intent);

                }
            });

        }
    }



    /**
     * Try Again restarts the activity through AppUtils.restartActivity instead of reloading the
     * WebView in place.
     */
    public void setupTryAgainButton() {
        buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.restartActivity(WebviewLicenseActivity.this);
            }
        });
    }

    /** Escapes a value for use inside a single-quoted JavaScript string literal */
    private static String escapeJs(String value) {
        // The backslash is replaced first, so the backslashes added by later replacements are not
        // doubled. Example: O'Neil\ becomes O'Neil\\ and then O\'Neil\\. A null value becomes the
        // text null through String.valueOf.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because every bound view is required.
        setContentView(R.layout.activity_webview_license);

        context=getApplicationContext();

        ButterKnife.bind(this);

        // getStringExtra returns null when an extra is missing; both values go through escapeJs
        // before reaching the page.
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        licenseNumber = getIntent().getStringExtra("licenseNumber");

        // Because the toolbar becomes the support action bar, a tap on this icon arrives in
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webkit.getSettings().setJavaScriptEnabled(true);
        // Page JavaScript, including the injected script, can call processHTML, setVisible and
        // showToast as methods of window.HTMLOUT.
        webkit.addJavascriptInterface(new JavascriptBridge(), "HTMLOUT");
        webkit.setWebChromeClient(new WebChromeClient());
        webkit.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // Runs after every finished load, in a fixed order: style, script, form fill, HTML
                // hand-off, then reveal. The fill call needs the injected script to be present.
                injectStyleSheet();
                injectScript();
                //from the javascript provide the function give it the licenseNumber and MobileNumber as param to fill the field
                webkit.loadUrl("javascript:setValueOfLicenseNumber('"+escapeJs(licenseNumber)+"','"+escapeJs(mobileNumber)+"')");

                // Wraps the html element's innerHTML in head tags and sends it to processHTML,
                // which does nothing unless the result table's class string is present.
                webkit.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                // setVisible shows the page after a delay, unless the retry layout has been shown.
                webkit.loadUrl("javascript: window.HTMLOUT.setVisible()");


                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The WebView stays hidden while a page loads, with only the progress bar showing.
                progressBar.setVisibility(View.VISIBLE);
                webkit.setVisibility(View.GONE);
                linearLayoutWebview.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the retry layout. The progress bar is left until setVisible runs.
                webkit.setVisibility(View.GONE);
                // These views stay hidden because setVisible returns early while the retry layout
                // is visible.
                linearLayoutWebview.setVisibility(View.GONE);
                linearLayoutPageNotLoaded.setVisibility(View.VISIBLE);
            }

            // The WebView calls this off the UI thread, so the view changes are posted with
            // runOnUiThread.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {


                WebResourceResponse response;

                // A request URL containing .xhtml is treated as the form's AJAX call: the page is
                // hidden, the progress bar is shown, and the page's timer function is started with
                // the argument '200'. Both branches return the default response, so requests are
                // only observed and never replaced.
                if(url.contains(".xhtml")){
                    // call function to hide the form after ajax loads if  RCdata is visible or not
                    runOnUiThread(new Runnable() {
                        public void run() {
                            webkit.loadUrl("javascript:timerFunctionToCheckAjaxResponseCameOrNotOnLicense('200')");
                            linearLayoutWebview.setVisibility(View.GONE);
                            webkit.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    });
                    response = super.shouldInterceptRequest(view,url);
                }else {
                    response = super.shouldInterceptRequest(view,url);
                }

                return response;

            }

        });

        // The page is loaded after the client is set, so the first load already triggers
        // injection.
        webkit.loadUrl(pageUrl);

        // The search box only displays the number; it is disabled so the user cannot edit it.
        editTextSearch.setText(licenseNumber);
        editTextSearch.setEnabled(false);

        setupTryAgainButton();



    }

    /**
     * Its methods are called from page JavaScript on a WebView background thread; setVisible uses
     * postDelayed to make its view changes on the UI thread.
     */
    class JavascriptBridge {

        @JavascriptInterface
        public void processHTML(String htmlData) {
            // This class string marks the results page; any other HTML is ignored.
            if(htmlData.contains("table table-responsive table-striped table-condensed table-bordered data-table")){
                // Tables are then taken by position. Each get assumes the table, row and cell
                // exist; otherwise an IndexOutOfBoundsException ends the call and nothing is
                // forwarded.
                Document doc= Jsoup.parse(htmlData,"", Parser.xmlParser());

                // First table: row 0 gives status from cell 1 and owner from cell 3; rows 1 and 2
                // give issue date and last transaction from cell 1.
                Element element1=doc.select("table").get(0);
                Elements detailRows=element1.select("tr");
                String status=detailRows.get(0).select("td").get(1).text();
                String ownerName=detailRows.get(0).select("td").get(3).text();
                String dateOfIssue=detailRows.get(1).select("td").get(1).text();
                String lastTransactedAt=detailRows.get(2).select("td").get(1).text();

                // Second table: row 0 is non-transport and row 1 is transport, each with a from
                // date in cell 1 and a to date in cell 2.
                Element element2=doc.select("table").get(1);
                Elements validityRows=element2.select("tr");
                String from_non_transport=validityRows.get(0).select("td").get(1).text();
                String to_non_transport=validityRows.get(0).select("td").get(2).text();
                String from_transport=validityRows.get(1).select("td").get(1).text();
                String to_transport=validityRows.get(1).select("td").get(2).text();

                // Third table: row 0 gives the hazardous validity from cell 1 and the hill
                // validity from cell 3.
                Element element3=doc.select("table").get(2);
                Elements otherInfoRows=element3.select("tr");
                String hazardous_valid_till=otherInfoRows.get(0).select("td").get(1).text();
                String hill_valid_till=otherInfoRows.get(0).select("td").get(3).text();


                // Row 0 is skipped; any rows after row 2 are ignored.
                Element element4=doc.select("table").get(3);
                Elements covDetailRows=element4.select("tr");
                //category, vehicle class and issue date of the first two cov rows
                String cat_1=covDetailRows.get(1).select("td").get(0).text();
                String vclass_1=covDetailRows.get(1).select("td").get(1).text();
                String d_o_i_1=covDetailRows.get(1).select("td").get(2).text();
                String cat_2=covDetailRows.get(2).select("td").get(0).text();
                String vclass_2=covDetailRows.get(2).select("td").get(1).text();
                String d_o_i_2=covDetailRows.get(2).select("td").get(2).text();


                //instantiate POJO and store all information in it

                LicenseDetails licenseDetails=new LicenseDetails();
                Details details=new Details();
                details.setStatus(status);
                details.setOwner_name(ownerName);
                details.setDate_of_issue(dateOfIssue);
                details.setLast_transacted_at(lastTransactedAt);
                Validity validity=new Validity();
                Non_transport non_transport=new Non_transport();
                non_transport.setFrom(from_non_transport);
                non_transport.setTo(to_non_transport);
                Transport transport=new Transport();
                transport.setFrom(from_transport);
                transport.setTo(to_transport);

                validity.setNon_transport(non_transport);
                validity.setTransport(transport);

                validity.setHazardous_valid_till(hazardous_valid_till);
                validity.setHill_valid_till(hill_valid_till);

                // The array is fixed at two entries, matching the two rows read above.
                Cov_details cov_details[]=new Cov_details[2];
                Cov_details cov_details_1=new Cov_details();
                cov_details_1.setCategory(cat_1);
                cov_details_1.setVehicle_class(vclass_1);
                cov_details_1.setIssue_date(d_o_i_1);

                Cov_details cov_details_2=new Cov_details();
                cov_details_2.setCategory(cat_2);
                cov_details_2.setVehicle_class(vclass_2);
                cov_details_2.setIssue_date(d_o_i_2);
                cov_details[0]=cov_details_1;
                cov_details[1]=cov_details_2;


                licenseDetails.setCov_details(cov_details);
                licenseDetails.setDetails(details);
                licenseDetails.setValidity(validity);



                // This putExtra overload requires LicenseDetails to be Serializable or Parcelable.
                // The license number is passed on alongside the details.
                Intent intent=new Intent(WebviewLicenseActivity.this,LicenseSearchActivity.class);
                intent.putExtra("licenseDetails",licenseDetails);
                intent.putExtra("licenseNumber",licenseNumber);
                startActivity(intent);
                // Finishing removes this screen, so Back from the results does not return to the
                // web form.
                WebviewLicenseActivity.this.finish();
            }


        }

        @JavascriptInterface
        public void setVisible() {


            // Waits 2000 ms on the view's handler before showing the page.
            webkit.postDelayed(new Runnable() {
                public void run() {

                    // The progress bar is hidden even after a failed load, leaving only the retry
                    // layout.
                    progressBar.setVisibility(View.GONE);
                    // After a failed load the retry layout stays and the error page stays hidden.
                    if (linearLayoutPageNotLoaded.getVisibility() == View.VISIBLE) return;
                    webkit.setVisibility(View.VISIBLE);
                    linearLayoutWebview.setVisibility(View.VISIBLE);


                }
            }, 2000);

        }

        /**
         * Uses the application context, so a toast can be shown even though the call comes from
         * the bridge thread.
         */
        @JavascriptInterface
        public void showToast(String message) {

            //toast the message
            Toast.makeText(WebviewLicenseActivity.this.context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating a menu shows a bar with no items, leaving only the
        // navigation icon.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the navigation icon finishes the activity; every item still goes to the superclass.
        if(item.getItemId() == android.R.id.home){

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    //to show last searched item for license
    @Override
    protected void onStart() {
        super.onStart();
        // The panel is refreshed every time the screen becomes visible, including after returning
        // from the screens it opens.
        showLastSearched();
    }
}
