/*
 * Opens the prepackaged database vehicle_info_db.db at version 1 through SQLiteAssetHelper,
 * keeping the file under the app's external files directory instead of the default database
 * folder.
 */
package com.galsara.vehicleinformation.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class VehicleInfoDbHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "vehicle_info_db.db";
    private static final int DATABASE_VERSION = 1;

    public VehicleInfoDbHelper(Context context) {
        super(context, DATABASE_NAME, context.getExternalFilesDir(null).getAbsolutePath(), null, DATABASE_VERSION);
    }
}
