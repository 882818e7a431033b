/*
 * Loads a vehicle registration status page in a WebView, fills its form from the number parts and
 * mobile number in the intent, and turns the result page into a RegistrationDetails object handed
 * to RegistrationSearchActivity. After each page load the activity injects asset CSS and script,
 * calls a page function with the escaped values, and has the page send its markup back through the
 * HTMLOUT bridge, where processHTML parses the first table with Jsoup. A progress bar covers the
 * page between loads, and a retry panel replaces it on errors. onStart separately fills a panel
 * for the latest saved search.
 */
package com.galsara.vehicleinformation.registration;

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
import com.galsara.vehicleinformation.database.RegistrationDao;
import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.RegistrationDetail;
import com.galsara.vehicleinformation.models.RegistrationDetails;

import java.io.InputStream;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class WebviewRegistrationActivity extends AppCompatActivity {
    public String registrationUrl = "https://parivahan.gov.in/rcdlstatus/?pur_cd=102";
    /**
     * Hold the intent extras; each is null when the intent lacks that extra, and toJsStringContent
     * then sends the text null to the page.
     */
    String registrationNumber1 = "", registrationNumber2 = "", mobileNumber = "";
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.webkit)
    WebView webkit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.editTextSearch)
    EditText editTextSearch;
    @Bind(R.id.linearLayoutPageNotLoaded)
    LinearLayout linearLayoutPageNotLoaded;
    @Bind(R.id.buttonTryAgain)
    Button buttonTryAgain;
    @Bind(R.id.linearLayoutWebview)
    LinearLayout linearLayoutWebview;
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
    Context appContext;
    String searchFirstPart = "", searchSecondPart = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_registration);
        appContext = getApplicationContext();
        ButterKnife.bind(this);

        registrationNumber1 = getIntent().getStringExtra("registrationNumber1");
        registrationNumber2 = getIntent().getStringExtra("registrationNumber2");
        mobileNumber = getIntent().getStringExtra("mobileNumber");
        searchFirstPart = registrationNumber1;
        searchSecondPart = registrationNumber2;

        toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // JavaScript must be on for both the injected script and the javascript: URLs below; the
        // bridge object is reachable in the page as window.HTMLOUT.
        webkit.getSettings().setJavaScriptEnabled(true);
        webkit.addJavascriptInterface(new HtmlOutputBridge(), "HTMLOUT");
        webkit.setWebChromeClient(new WebChromeClient());
        webkit.setWebViewClient(new WebViewClient() {

            // Runs after every page load, including the result page after the form is posted, so
            // the style, script, form values and markup handoff repeat each time. The stylesheet
            // and script go in first so that the setValueOfRegistrationNumberFirstPart call can
            // find a function by that name.
            @Override
            public void onPageFinished(WebView view, final String url) {
                injectStyleSheet();
                injectScript();
                // Each value is escaped so that a quote or backslash in it cannot end the
                // single-quoted JavaScript string; for example the parts MH and 12 with a null
                // mobile number become 'MH','12','null'.
                webkit.loadUrl("javascript:setValueOfRegistrationNumberFirstPart('" + toJsStringContent(searchFirstPart) + "','" + toJsStringContent(searchSecondPart) + "','" + toJsStringContent(mobileNumber) + "')");
                webkit.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                // setVisible shows the page only after a two-second delay, so the progress bar set
                // in onPageStarted stays up that long after each load.
                webkit.loadUrl("javascript: window.HTMLOUT.setVisible()");
                super.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                webkit.setVisibility(View.GONE);
                linearLayoutWebview.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This shows the retry panel. setVisible, run when the failed load finishes,
                // leaves it shown.
                webkit.setVisibility(View.GONE);
                linearLayoutWebview.setVisibility(View.GONE);
                linearLayoutPageNotLoaded.setVisibility(View.VISIBLE);

            }

            // The WebView calls this on a background thread for each resource request, which is
            // why the view changes are posted with runOnUiThread. A URL containing .xhtml covers
            // the page and calls the page's timerFunctionToCheckAjaxResponseCameOrNot with '200'.
            // Both branches return the default response, so no request is altered.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (url.contains(".xhtml")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webkit.loadUrl("javascript:timerFunctionToCheckAjaxResponseCameOrNot('200')");
                            linearLayoutWebview.setVisibility(View.GONE);
                            webkit.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    });

                    return super.shouldInterceptRequest(view, url);
                } else return super.shouldInterceptRequest(view, url);

            }
        });
        webkit.loadUrl(registrationUrl);
        // Shows the two parts joined, for example MH and 12 as MH12, and disables the field
        // because the search value comes only from the intent.
        editTextSearch.setText(registrationNumber1 + registrationNumber2);
        editTextSearch.setEnabled(false);
        setupTryAgainButton();
    }


    class HtmlOutputBridge {
        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(appContext, toast, Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void setVisible() {
            // Posting to the WebView puts the work on the main thread, where visibility may be
            // changed, and delays it by 2000 ms.
            webkit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    // After a failed load the retry panel stays and the error page stays hidden.
                    if (linearLayoutPageNotLoaded.getVisibility() == View.VISIBLE) return;
                    webkit.setVisibility(View.VISIBLE);
                    linearLayoutWebview.setVisibility(View.VISIBLE);

                }
            }, 2000);
        }

        /**
         * Receives the page markup after every load. The two verification-code messages each raise
         * their own toast, and markup that contains the result table's class string is treated as
         * the result page.
         */
        @JavascriptInterface
        public void processHTML(String html) {

            if (html.contains("Verification Code is missing")) {
                Toast.makeText(appContext, "Verification Code is Missing", Toast.LENGTH_SHORT).show();
            }
            if (html.contains("Verification code does not match")) {
                Toast.makeText(appContext, "Verification code does not match", Toast.LENGTH_SHORT).show();
            }
            if (html.contains("table table-responsive table-striped table-condensed table-bordered data-table")) {
                // The markup is parsed with the XML parser, and only the first table is read,
                // taking values from cells 1 and 3 of rows 0 to 4. For example, row 0 gives the
                // registration number from cell 1 and the date from cell 3, while row 2 gives only
                // the owner name from cell 1. A table with fewer rows or cells makes get throw
                // before any activity is started.
                Document doc = Jsoup.parse(html, "", Parser.xmlParser());
                Elements elements = doc.select("table");
                Element table = elements.get(0); //The first table.
                Elements rows = table.select("tr");
                String registrationNumber = rows.get(0).select("td").get(1).text();
                String registrationDate = rows.get(0).select("td").get(3).text();
                String chasiNumber = rows.get(1).select("td").get(1).text();
                String engineNumber = rows.get(1).select("td").get(3).text();
                String ownerName = rows.get(2).select("td").get(1).text();
                String vehicleClass = rows.get(3).select("td").get(1).text();
                String fuelType = rows.get(3).select("td").get(3).text();
                String manufacturer = rows.get(4).select("td").get(1).text();
                RegistrationDetails registrationDetails = new RegistrationDetails();
                registrationDetails.setRegistrationno(registrationNumber);
                registrationDetails.setRegistrationdate(registrationDate);
                registrationDetails.setChasino(chasiNumber);
                registrationDetails.setEngineno(engineNumber);
                registrationDetails.setOwnername(ownerName);
                registrationDetails.setVehicleclass(vehicleClass);
                registrationDetails.setFueltype(fuelType);
                registrationDetails.setMakermodel(manufacturer);

                // The filled object goes to RegistrationSearchActivity under the
                // RegistrationDetails key, and finish takes this screen off the back stack so back
                // does not return to the form.
                Intent i = new Intent(WebviewRegistrationActivity.this, RegistrationSearchActivity.class);
                i.putExtra("RegistrationDetails", registrationDetails);
                startActivity(i);
                finish();
            }
        }
    }

    private static String toJsStringContent(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Wires the retry panel's button to AppUtils.restartActivity; this class never hides that
     * panel itself.
     */
    public void setupTryAgainButton() {
        buttonTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.restartActivity(WebviewRegistrationActivity.this);
            }
        });
    }

    /**
     * Returns true without inflating anything, so the menu has no items; the toolbar's back icon
     * is handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The toolbar's navigation icon sends the home id once the toolbar is the support action bar;
     * it closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the jscript.js asset with one read into a buffer sized by available(), then
     * Base64-encodes it so its quotes and newlines cannot break the javascript: URL. The page
     * decodes it with atob and appends it to the head as a script element. If the asset cannot be
     * opened or read, the stack trace is printed and nothing is injected.
     */
    private void injectScript() {
        try {
            InputStream inputStream = getAssets().open("jscript.js");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // String-ify the script byte-array using BASE64 encoding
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

    /**
     * Same steps as injectScript, but the decoded text becomes a style element; it runs first in
     * onPageFinished.
     */
    private void injectStyleSheet() {
        try {
            InputStream inputStream = getAssets().open("style.css");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();

            // String-ify the stylesheet byte-array using BASE64 encoding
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
     * Runs on first show and again each time another screen such as RecentRegistrationsActivity
     * returns here, so the panel reflects changes made meanwhile.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshLastSearched();
    }

    /**
     * Shows the latest saved search, or hides the panel when its registration number is null. The
     * listeners capture this lastSearched object and are replaced on each call, so after a delete
     * they are rebound to whatever record the DAO now returns.
     */
    private void refreshLastSearched() {

        final RegistrationDetail lastSearched = RegistrationDao.getLatestRegistrationDetails(appContext);
        if (lastSearched.getRegistrationNumber() == null) {
            linearLayoutLastSearchedItem.setVisibility(View.GONE);
        } else {
            linearLayoutLastSearchedItem.setVisibility(View.VISIBLE);
            txtViewRegistrationNumber.setText(lastSearched.getRegistrationNumber());
            txtViewOwnerName.setText(lastSearched.getOwnerName());

            imageViewShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String registrationNumber = lastSearched.getRegistrationNumber();
                    shareRegistrationDetails(registrationNumber);

                }
            });

            imageViewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String registrationNumber = lastSearched.getRegistrationNumber();
                    showDeleteDialog(registrationNumber);
                }
            });

            textViewViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(WebviewRegistrationActivity.this, RecentRegistrationsActivity.class);
                    startActivity(i);
                }
            });

            linearLayoutContentRegistrationNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(WebviewRegistrationActivity.this, RegistrationDetailsActivity.class);
                    i.putExtra("registrationNumber", lastSearched.getRegistrationNumber());
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Loads the saved record by number and shares its fields as plain text, one per line using the
     * system line separator, through a chooser; the subject names the number passed in.
     */
    private void shareRegistrationDetails(String registrationNumber) {

        RegistrationDetail registrationDetails = RegistrationDao.loadRegistrationDetails(appContext, registrationNumber);
        String registrationNo = "Registration No: " + registrationDetails.getRegistrationNumber();
        String newline = System.getProperty("line.separator");
        String registrationDate = "Registration Date: " + registrationDetails.getChassisNumber();
        String newline2 = System.getProperty("line.separator");
        String chasiNo = "Chasi No: " + registrationDetails.getEngineNumber();
        String newline3 = System.getProperty("line.separator");
        String engineNo = "Engine No: " + registrationDetails.getVehicleMake();
        String newline4 = System.getProperty("line.separator");
        String ownerName = "Owner Name: " + registrationDetails.getOwnerName();
        String newline5 = System.getProperty("line.separator");
        String vehicleClass = "Vehicle Class: " + registrationDetails.getVehicleModel();
        String newline6 = System.getProperty("line.separator");
        String fuelType = "Fuel Type: " + registrationDetails.getFuelType();
        String newline7 = System.getProperty("line.separator");
        String makerModel = "Maker Model: " + registrationDetails.getRegistrationDate();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Registration Number " + registrationNumber + " details: ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, registrationNo + newline + registrationDate + newline2 + chasiNo + newline3
                + engineNo + newline4 + ownerName + newline5 + vehicleClass + newline6 + fuelType + newline7 + makerModel);
        startActivity(Intent.createChooser(sendIntent, "Share Details"));

    }

    /**
     * cancelable(false) stops back or an outside tap from closing the dialog, so it ends only
     * through a button. autoDismiss closes it after either button, and only Delete removes the
     * record.
     */
    private void showDeleteDialog(final String registrationNumber) {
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
                            deleteRecord(registrationNumber);
                        } else if (which == DialogAction.NEGATIVE) {
                        }
                    }
                })
                .build().show();
    }

    /**
     * After the delete and toast, the refresh shows whichever record is now latest, or hides the
     * panel when the DAO returns no number.
     */
    private void deleteRecord(String registrationNumber) {
        RegistrationDao.deleteRegistrationDetails(appContext, registrationNumber);
        Toast.makeText(appContext, "Deleted Successfully", Toast.LENGTH_SHORT).show();
        refreshLastSearched();
    }
}
