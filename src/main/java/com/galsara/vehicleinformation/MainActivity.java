/*
 * Inflates the main layout and gives each of its two search buttons a listener through one helper,
 * which starts the matching screen with an explicit Intent.
 */
package com.galsara.vehicleinformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galsara.vehicleinformation.licenseActivities.LicenseSearchActivity;
import com.galsara.vehicleinformation.registration.RegistrationSearchActivity;

/**
 * Opened by the splash screen: opens the licence search and the registration search.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openOnClick(R.id.buttonLicenseSearch, LicenseSearchActivity.class);
        openOnClick(R.id.buttonRegistrationSearch, RegistrationSearchActivity.class);
    }

    /**
     * screen is final so that the anonymous listener can capture it.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is needed because a bare this here is the listener, not a
                // Context.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
