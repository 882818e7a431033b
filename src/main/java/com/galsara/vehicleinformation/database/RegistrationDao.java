/*
 * Keeps a history of recently viewed vehicle registrations in table_recent_registration_details,
 * matched by registration_no. saveRegistrationDetails deletes any earlier row for the same number,
 * evicts the row with the earliest date_created once 15 or more rows remain, and then inserts the
 * new row stamped with the current time. The single-row, list, oldest and latest reads copy
 * columns into RegistrationDetail using one shared pairing, and lookups that find nothing return
 * an empty RegistrationDetail rather than null. Each method opens and closes its own connection
 * through VehicleInfoDbHelper, so calls share only the stored table.
 */
package com.galsara.vehicleinformation.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.RegistrationDetail;
import com.galsara.vehicleinformation.models.RegistrationDetails;

import java.util.ArrayList;

public class RegistrationDao {

    /*loadRegistrationDetails is used for retrieve the registration details*/
    public static RegistrationDetail loadRegistrationDetails(Context context, String RCNo) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // The registration number is bound as a parameter, and String.valueOf makes a null number
        // the text "null"; if several rows match, only the first one returned is read.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_registration_details" + " where registration_no = ?", new String[]{String.valueOf(RCNo)});
        RegistrationDetail registrationDetail = new RegistrationDetail();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // This column-to-setter pairing is repeated in loadAllRegistrationDetails,
            // getOldestRegistrationDetails and getLatestRegistrationDetails, so a change here must
            // be made in all four places to keep their results consistent.
            registrationDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
            registrationDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("registration_no")));
            registrationDetail.setChassisNumber(cursor.getString(cursor.getColumnIndex("registration_date")));
            registrationDetail.setEngineNumber(cursor.getString(cursor.getColumnIndex("chasis_no")));
            registrationDetail.setVehicleMake(cursor.getString(cursor.getColumnIndex("engine_no")));
            registrationDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            registrationDetail.setVehicleModel(cursor.getString(cursor.getColumnIndex("vehicle_class")));
            registrationDetail.setFuelType(cursor.getString(cursor.getColumnIndex("fuel_type")));
            registrationDetail.setRegistrationDate(cursor.getString(cursor.getColumnIndex("maker_model")));
            registrationDetail.setInsuranceExpiry(cursor.getString(cursor.getColumnIndex("date_created")));
            registrationDetail.setTaxExpiry(cursor.getString(cursor.getColumnIndex("date_modified")));
            registrationDetail.setColour(cursor.getString(cursor.getColumnIndex("access_date")));
        }
        cursor.close();
        db.close();

        // With no matching row this is a new RegistrationDetail with no field set, so callers must
        // check its fields rather than test for null.
        return registrationDetail;
    }

    /*loadAllRegistrationDetails is used for retrieve all the registration details*/
    public static ArrayList<RegistrationDetail> loadAllRegistrationDetails(Context context) {
        ArrayList<RegistrationDetail> data = new ArrayList<>();
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // Rows come back sorted by the date_created text, newest first as long as the stored time
        // format sorts in time order; an empty table gives an empty list.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_registration_details" + " ORDER BY date_created DESC", null);
        if (cursor != null && cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                RegistrationDetail registrationDetail = new RegistrationDetail();

                registrationDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
                registrationDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("registration_no")));
                registrationDetail.setChassisNumber(cursor.getString(cursor.getColumnIndex("registration_date")));
                registrationDetail.setEngineNumber(cursor.getString(cursor.getColumnIndex("chasis_no")));
                registrationDetail.setVehicleMake(cursor.getString(cursor.getColumnIndex("engine_no")));
                registrationDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
                registrationDetail.setVehicleModel(cursor.getString(cursor.getColumnIndex("vehicle_class")));
                registrationDetail.setFuelType(cursor.getString(cursor.getColumnIndex("fuel_type")));
                registrationDetail.setRegistrationDate(cursor.getString(cursor.getColumnIndex("maker_model")));
                registrationDetail.setInsuranceExpiry(cursor.getString(cursor.getColumnIndex("date_created")));
                registrationDetail.setTaxExpiry(cursor.getString(cursor.getColumnIndex("date_modified")));
                registrationDetail.setColour(cursor.getString(cursor.getColumnIndex("access_date")));

                data.add(registrationDetail);
            }
        }
        cursor.close();
        db.close();

        return data;
    }

    /*saveRegistrationDetails is used for save the registration details*/
    public static void saveRegistrationDetails(Context context, RegistrationDetails registrationDetails) {
        // Removing the earlier row for this number first makes a re-save replace it rather than
        // duplicate it, and keeps it from being counted or picked as the oldest row below.
        deleteRegistrationDetails(context, registrationDetails.getRegistrationno());
        // keep at most 15 entries by dropping the oldest one
        if (countRegistrationDetails(context) >= 15) {
            // Example: after the delete above, 15 other rows remain, so the row with the earliest
            // date_created is found and deleted, leaving 14, and the insert makes 15; only one row
            // is evicted per call, and the oldest lookup here always has rows to return because
            // the count is at least 15.
            deleteRegistrationDetails(context, getOldestRegistrationDetails(context).getRegistrationNumber());
        }
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The time is taken once so date_created, date_modified and access_date of the new row
        // hold the same value.
        String dateTime = AppUtils.getCurrentDateTime();

        String query = ("INSERT INTO `"
                + "table_recent_registration_details"
                + "`(`"
                + "registration_no" + "`,`"
                + "registration_date" + "`,`"
                + "chasis_no" + "`,`"
                + "engine_no" + "`,`"
                + "owner_name" + "`,`"
                + "vehicle_class" + "`,`"
                + "fuel_type" + "`,`"
                + "maker_model" + "`,`"
                + "date_created" + "`,`"
                + "date_modified" + "`,`"
                + "access_date"
                + "`)VALUES (?,?,?,?,?,?,?,?,?,?,?);");

        // The values must stay in the same order as the eleven column names above;
        // registrationDetails itself must not be null, while any null field is stored as the text
        // "null", and _id is not listed so the table fills it.
        db.execSQL(query, new Object[]{
                String.valueOf(registrationDetails.getRegistrationno()),
                String.valueOf(registrationDetails.getRegistrationdate()),
                String.valueOf(registrationDetails.getChasino()),
                String.valueOf(registrationDetails.getEngineno()),
                String.valueOf(registrationDetails.getOwnername()),
                String.valueOf(registrationDetails.getVehicleclass()),
                String.valueOf(registrationDetails.getFueltype()),
                String.valueOf(registrationDetails.getMakermodel()),
                String.valueOf(dateTime),
                String.valueOf(dateTime),
                String.valueOf(dateTime)
        });

        helper.close();
        db.close();

    }

    /*getOldestRegistrationDetails gives the DB oldest inserted data*/
    public static RegistrationDetail getOldestRegistrationDetails(Context context) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Ascending date_created with Limit 1 picks the earliest created row; on an empty table
        // the returned RegistrationDetail has no registration number set.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "table_recent_registration_details" + " ORDER BY date_created ASC Limit 1", null);

        RegistrationDetail registrationDetail = new RegistrationDetail();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            registrationDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
            registrationDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("registration_no")));
            registrationDetail.setChassisNumber(cursor.getString(cursor.getColumnIndex("registration_date")));
            registrationDetail.setEngineNumber(cursor.getString(cursor.getColumnIndex("chasis_no")));
            registrationDetail.setVehicleMake(cursor.getString(cursor.getColumnIndex("engine_no")));
            registrationDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            registrationDetail.setVehicleModel(cursor.getString(cursor.getColumnIndex("vehicle_class")));
            registrationDetail.setFuelType(cursor.getString(cursor.getColumnIndex("fuel_type")));
            registrationDetail.setRegistrationDate(cursor.getString(cursor.getColumnIndex("maker_model")));
            registrationDetail.setInsuranceExpiry(cursor.getString(cursor.getColumnIndex("date_created")));
            registrationDetail.setTaxExpiry(cursor.getString(cursor.getColumnIndex("date_modified")));
            registrationDetail.setColour(cursor.getString(cursor.getColumnIndex("access_date")));
        }
        cursor.close();
        db.close();

        return registrationDetail;
    }

    /*deleteRegistrationDetails is used for delete the registration details*/
    public static void deleteRegistrationDetails(Context context, String RCNo) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // Removes every row with this registration number; no match is not an error, so
        // saveRegistrationDetails can call it for numbers never stored.
        db.execSQL("delete from " + "table_recent_registration_details" + " where " + "registration_no" + "=?;", new Object[]{String.valueOf(RCNo)});
        db.close();
    }

    /*getLatestRegistrationDetails gives the DB latest inserted data*/
    public static RegistrationDetail getLatestRegistrationDetails(Context context) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Descending date_created with Limit 1 picks the most recently created row, or leaves the
        // result empty when the table has no rows.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "table_recent_registration_details" + " ORDER BY date_created DESC Limit 1", null);

        RegistrationDetail registrationDetail = new RegistrationDetail();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            registrationDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
            registrationDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("registration_no")));
            registrationDetail.setChassisNumber(cursor.getString(cursor.getColumnIndex("registration_date")));
            registrationDetail.setEngineNumber(cursor.getString(cursor.getColumnIndex("chasis_no")));
            registrationDetail.setVehicleMake(cursor.getString(cursor.getColumnIndex("engine_no")));
            registrationDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            registrationDetail.setVehicleModel(cursor.getString(cursor.getColumnIndex("vehicle_class")));
            registrationDetail.setFuelType(cursor.getString(cursor.getColumnIndex("fuel_type")));
            registrationDetail.setRegistrationDate(cursor.getString(cursor.getColumnIndex("maker_model")));
            registrationDetail.setInsuranceExpiry(cursor.getString(cursor.getColumnIndex("date_created")));
            registrationDetail.setTaxExpiry(cursor.getString(cursor.getColumnIndex("date_modified")));
            registrationDetail.setColour(cursor.getString(cursor.getColumnIndex("access_date")));
        }
        cursor.close();
        db.close();

        return registrationDetail;
    }

    /*countRegistrationDetails is used for count the registration details*/
    public static int countRegistrationDetails(Context context) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // The count is taken by fetching every row and reading the cursor size, giving 0 for an
        // empty table.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_registration_details", null);
        int Count = cursor.getCount();
        cursor.close();
        db.close();

        return Count;
    }
}
