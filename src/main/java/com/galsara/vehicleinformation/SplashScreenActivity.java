/*
 * Shows a splash layout for one second, then closes itself and opens MainActivity unless back was
 * pressed in the meantime. Crashlytics reporting through Fabric starts before the layout is set. A
 * permission result with request code 0 either goes on to MainActivity or, when storage write
 * access was refused, shows a dialog that reopens this screen or one that closes it.
 */
package com.galsara.vehicleinformation;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.crashlytics.android.Crashlytics;
import com.galsara.vehicleinformation.model.AppUtils;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Set by onBackPressed and read when the delayed task fires, so a back press within the first
     * 1000 ms keeps MainActivity from opening.
     */
    private boolean isBackPressed;

    /**
     * Only element 0 is checked in onRequestPermissionsResult, where a parameter of the same name
     * shadows this field, hence the this. prefix there.
     */
    private String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void showPermissionRationaleDialog(String message) {
        new MaterialDialog.Builder(this).title("Oops!").theme(Theme.LIGHT).content(message).positiveText("OK").cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                AppUtils.restartActivity(SplashScreenActivity.this);
            }
        }).build().show();
    }

    private void showExitDialog(String message) {
        new MaterialDialog.Builder(this).title("Oops!").theme(Theme.LIGHT).content(message).positiveText("OK").cancelable(false).onPositive(new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        }).build().show();
    }

    @Override
    public void onBackPressed() {
        isBackPressed = true;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash_screen);
        // The Handler is created on the main thread in onCreate, so the task runs there. finish is
        // called first, so the splash does not stay in the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                if (!isBackPressed) {
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        }, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each denied permission name is appended with no separator, and only whether the string
        // stays empty matters. With grantResults {DENIED} the string holds that one name and the
        // else branch runs. With an empty array, as on cancel, it stays empty and MainActivity
        // opens.
        String deniedPermissions = "";
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    int i = 0;
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions += permissions[i];
                        }
                        i++;
                    }
                }
                if (deniedPermissions.isEmpty()) {
                    finish();
                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                } else {
                    // The rationale dialog, which restarts this screen, is chosen when access is
                    // now granted or Android says a rationale should be shown. Otherwise, as after
                    // the user chose not to be asked again, the exit dialog closes the screen.
                    if (ContextCompat.checkSelfPermission(this,
                            this.permissions[0])
                            == PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(SplashScreenActivity.this, this.permissions[0])) {
                        this.showPermissionRationaleDialog("This permission required by the app to export CSV and other files." +
                                "Please provide the permission.");
                    } else {
                        this.showExitDialog("Please enable permissions for the app from phone settings.");
                    }
                }
                break;
            }
        }
    }
}
