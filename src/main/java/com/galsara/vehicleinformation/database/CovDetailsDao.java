/*
 * Stores and reads the class-of-vehicle rows of a driving license in
 * table_recent_license_cov_details, matched by the license_number column. Each static method opens
 * its own database through VehicleInfoDbHelper, runs one parameterized statement and closes the
 * connection, so calls share nothing but the stored table. Rows are read back into UserSession
 * objects, whose setters serve here only as holders for the five column values.
 */
package com.galsara.vehicleinformation.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.UserSession;
import com.galsara.vehicleinformation.models.license.Cov_details;

import java.util.ArrayList;

public class CovDetailsDao {

    /*loadCovDetails is used for retrieve the cov details*/
    public static ArrayList<UserSession> loadCovDetails(Context context, String licenseNumber) {
        // The list starts empty and is returned as is when no row matches, so callers get an empty
        // list rather than null.
        ArrayList<UserSession> data = new ArrayList<>();
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // The license number is bound to the ? placeholder; String.valueOf turns a null number
        // into the text "null", which matches only rows stored with that same text.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_license_cov_details" + " where license_number = ?", new String[]{String.valueOf(licenseNumber)});
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                UserSession model = new UserSession();

                // Each row becomes one UserSession carrying, in this order, the _id,
                // license_number, category, issue_date and vehicle_class column values.
                model.setToken(cursor.getString(cursor.getColumnIndex("_id")));
                model.setEmail(cursor.getString(cursor.getColumnIndex("license_number")));
                model.setPhone(cursor.getString(cursor.getColumnIndex("category")));
                model.setAddress(cursor.getString(cursor.getColumnIndex("issue_date")));
                model.setName(cursor.getString(cursor.getColumnIndex("vehicle_class")));

                data.add(model);
            }
        }
        cursor.close();
        db.close();

        return data;
    }

    /*insertCovDetails is used for insert the cov details*/
    public static void insertCovDetails(Context context, Cov_details cov_details, String licenseNumber) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        AppUtils.getCurrentDateTime();

        String query = ("INSERT INTO `"
                + "table_recent_license_cov_details"
                + "`(`"
                + "license_number" + "`,`"
                + "category" + "`,`"
                + "issue_date" + "`,`"
                + "vehicle_class"
                + "`)VALUES (?,?,?,?);");

        // Every value goes through String.valueOf, so a null category, issue date or vehicle class
        // is stored as the text "null", not SQL NULL; _id is not listed and is left for the table
        // to fill.
        db.execSQL(query, new Object[]{
                String.valueOf(licenseNumber),
                String.valueOf(cov_details.getCategory()),
                String.valueOf(cov_details.getIssue_date()),
                String.valueOf(cov_details.getVehicle_class())
        });

        helper.close();
        db.close();

    }

    /*deleteCovDetails is used for delete the cov details*/
    public static void deleteCovDetails(Context context, String licenseNumber) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // Removes every cov row with this license number; finding no matching row is not an error.
        db.execSQL("delete from " + "table_recent_license_cov_details" + " where " + "license_number" + "=?;", new Object[]{String.valueOf(licenseNumber)});
        db.close();
    }
}
