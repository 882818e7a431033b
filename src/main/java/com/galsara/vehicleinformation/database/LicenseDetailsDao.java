/*
 * Keeps a history of recently looked-up driving licenses in table_recent_license_details, matched
 * by license_number. saveLicenseDetails first deletes any earlier row for the same number and,
 * once 15 or more rows remain, drops the row that loadAllLicenseDetails lists last, then inserts
 * the new row stamped with the current time. The three read methods copy columns into a
 * LicenseDetail using one shared pairing, and lookups that find nothing return an empty
 * LicenseDetail rather than null. Each method opens and closes its own connection through
 * VehicleInfoDbHelper, so calls share only the stored table.
 */
package com.galsara.vehicleinformation.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galsara.vehicleinformation.model.AppUtils;
import com.galsara.vehicleinformation.model.LicenseDetail;
import com.galsara.vehicleinformation.models.license.LicenseDetails;

import java.util.ArrayList;

public class LicenseDetailsDao {

    /*loadLicenseDetails is used for retrieve the license details*/
    public static LicenseDetail loadLicenseDetails(Context context, String licenseNumber) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // The license number is bound as a parameter, and String.valueOf makes a null number the
        // text "null"; if several rows match, only the first one the query returns is read.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_license_details" + " where license_number = ?", new String[]{String.valueOf(licenseNumber)});
        LicenseDetail licenseDetail = new LicenseDetail();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // This column-to-setter pairing is repeated in loadAllLicenseDetails and
            // getLatestLicenseDetails, so any change to it must be made in all three places for
            // their results to agree.
            licenseDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
            licenseDetail.setIssueDate(cursor.getString(cursor.getColumnIndex("status")));
            licenseDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("license_number")));
            licenseDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            licenseDetail.setAddress(cursor.getString(cursor.getColumnIndex("date_of_issue")));
            licenseDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            licenseDetail.setBloodGroup(cursor.getString(cursor.getColumnIndex("last_transacted_at")));
            licenseDetail.setDateOfBirth(cursor.getString(cursor.getColumnIndex("non_transport_from")));
            licenseDetail.setLicenseClass(cursor.getString(cursor.getColumnIndex("non_transport_to")));
            licenseDetail.setValidUpto(cursor.getString(cursor.getColumnIndex("transport_from")));
            licenseDetail.setExpiryDate(cursor.getString(cursor.getColumnIndex("transport_to")));
            licenseDetail.setType(cursor.getString(cursor.getColumnIndex("hazardous_valid_till")));
            licenseDetail.setStatus(cursor.getString(cursor.getColumnIndex("hill_valid_till")));
            licenseDetail.setImageUrl(cursor.getString(cursor.getColumnIndex("date_created")));
            licenseDetail.setPhotoUrl(cursor.getString(cursor.getColumnIndex("date_modified")));
        }
        cursor.close();
        db.close();

        // When no row matched, this is a new LicenseDetail with no field set, so callers must
        // check its fields rather than test for null.
        return licenseDetail;
    }

    /*loadAllLicenseDetails is used for retrieve all the license details*/
    public static ArrayList<LicenseDetail> loadAllLicenseDetails(Context context) {
        ArrayList<LicenseDetail> data = new ArrayList<>();
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // The sort compares the stored date_created values as written, so newest-first order holds
        // only if AppUtils.getCurrentDateTime produces text that sorts in time order.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_license_details" + " ORDER BY date_created DESC", null);
        if (cursor != null && cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits each row exactly once;
            // an empty table leaves the list empty.
            while (cursor.moveToNext()) {
                LicenseDetail licenseDetail = new LicenseDetail();

                licenseDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
                licenseDetail.setIssueDate(cursor.getString(cursor.getColumnIndex("status")));
                licenseDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("license_number")));
                licenseDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
                licenseDetail.setAddress(cursor.getString(cursor.getColumnIndex("date_of_issue")));
                licenseDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
                licenseDetail.setBloodGroup(cursor.getString(cursor.getColumnIndex("last_transacted_at")));
                licenseDetail.setDateOfBirth(cursor.getString(cursor.getColumnIndex("non_transport_from")));
                licenseDetail.setLicenseClass(cursor.getString(cursor.getColumnIndex("non_transport_to")));
                licenseDetail.setValidUpto(cursor.getString(cursor.getColumnIndex("transport_from")));
                licenseDetail.setExpiryDate(cursor.getString(cursor.getColumnIndex("transport_to")));
                licenseDetail.setType(cursor.getString(cursor.getColumnIndex("hazardous_valid_till")));
                licenseDetail.setStatus(cursor.getString(cursor.getColumnIndex("hill_valid_till")));
                licenseDetail.setImageUrl(cursor.getString(cursor.getColumnIndex("date_created")));
                licenseDetail.setPhotoUrl(cursor.getString(cursor.getColumnIndex("date_modified")));

                data.add(licenseDetail);
            }
        }
        cursor.close();
        db.close();

        return data;
    }

    /*saveLicenseDetails is used for save the license details*/
    public static void saveLicenseDetails(Context context, LicenseDetails licenseDetails, String licenseNumber) {
        // Deleting this license first makes a re-save replace its row instead of adding a second
        // one, and keeps it out of the count below; for example, with 15 rows including this
        // license, the delete leaves 14, no eviction happens, and the insert brings it back to 15.
        deleteLicenseDetails(context, licenseNumber);
        // Example: with 15 other licenses stored, the count is 15, one row is evicted to leave 14,
        // and the insert makes 15 again; each save evicts at most one row, so the limit holds only
        // while the table starts at 15 or fewer.
        if (countLicenseDetails(context) >= 15) {
            // loadAllLicenseDetails lists newest first, so its last row is the oldest
            ArrayList<LicenseDetail> licenses = loadAllLicenseDetails(context);
            // Deletion is by license number, so every row carrying the oldest entry's number is
            // removed, not just that one row.
            deleteLicenseDetails(context, licenses.get(licenses.size() - 1).getRegistrationNumber());
        }
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // The time is taken once so date_created, date_modified and access_date of a new row hold
        // the same value.
        String dateTime = AppUtils.getCurrentDateTime();

        String query = ("INSERT INTO `"
                + "table_recent_license_details"
                + "`(`"
                + "status" + "`,`"
                + "license_number" + "`,`"
                + "owner_name" + "`,`"
                + "date_of_issue" + "`,`"
                + "last_transacted_at" + "`,`"
                + "non_transport_from" + "`,`"
                + "non_transport_to" + "`,`"
                + "transport_from" + "`,`"
                + "transport_to" + "`,`"
                + "hazardous_valid_till" + "`,`"
                + "hill_valid_till" + "`,`"
                + "date_created" + "`,`"
                + "date_modified" + "`,`"
                + "access_date"
                + "`)VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);");

        // The values must stay in the same order as the 14 column names above; getDetails(),
        // getValidity() and its getNon_transport() and getTransport() are dereferenced directly,
        // so licenseDetails must have all of them set, while null leaf values are stored as the
        // text "null".
        db.execSQL(query, new Object[]{
                String.valueOf(licenseDetails.getDetails().getStatus()),
                String.valueOf(licenseNumber),
                String.valueOf(licenseDetails.getDetails().getOwner_name()),
                String.valueOf(licenseDetails.getDetails().getDate_of_issue()),
                String.valueOf(licenseDetails.getDetails().getLast_transacted_at()),
                String.valueOf(licenseDetails.getValidity().getNon_transport().getFrom()),
                String.valueOf(licenseDetails.getValidity().getNon_transport().getTo()),
                String.valueOf(licenseDetails.getValidity().getTransport().getFrom()),
                String.valueOf(licenseDetails.getValidity().getTransport().getTo()),
                String.valueOf(licenseDetails.getValidity().getHazardous_valid_till()),
                String.valueOf(licenseDetails.getValidity().getHill_valid_till()),
                String.valueOf(dateTime),
                String.valueOf(dateTime),
                String.valueOf(dateTime)
        });

        helper.close();
        db.close();

    }

    /*getLatestLicenseDetails gives the DB latest inserted data*/
    public static LicenseDetail getLatestLicenseDetails(Context context) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        // Descending date_created with Limit 1 picks the most recently created row; on an empty
        // table the cursor has no rows and an empty LicenseDetail is returned.
        Cursor cursor = db.rawQuery("SELECT * FROM " + "table_recent_license_details" + " ORDER BY date_created DESC Limit 1", null);

        LicenseDetail licenseDetail = new LicenseDetail();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            licenseDetail.setId(cursor.getString(cursor.getColumnIndex("_id")));
            licenseDetail.setIssueDate(cursor.getString(cursor.getColumnIndex("status")));
            licenseDetail.setRegistrationNumber(cursor.getString(cursor.getColumnIndex("license_number")));
            licenseDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            licenseDetail.setAddress(cursor.getString(cursor.getColumnIndex("date_of_issue")));
            licenseDetail.setOwnerName(cursor.getString(cursor.getColumnIndex("owner_name")));
            licenseDetail.setBloodGroup(cursor.getString(cursor.getColumnIndex("last_transacted_at")));
            licenseDetail.setDateOfBirth(cursor.getString(cursor.getColumnIndex("non_transport_from")));
            licenseDetail.setLicenseClass(cursor.getString(cursor.getColumnIndex("non_transport_to")));
            licenseDetail.setValidUpto(cursor.getString(cursor.getColumnIndex("transport_from")));
            licenseDetail.setExpiryDate(cursor.getString(cursor.getColumnIndex("transport_to")));
            licenseDetail.setType(cursor.getString(cursor.getColumnIndex("hazardous_valid_till")));
            licenseDetail.setStatus(cursor.getString(cursor.getColumnIndex("hill_valid_till")));
            licenseDetail.setImageUrl(cursor.getString(cursor.getColumnIndex("date_created")));
            licenseDetail.setPhotoUrl(cursor.getString(cursor.getColumnIndex("date_modified")));
        }
        cursor.close();
        db.close();

        return licenseDetail;
    }

    /*deleteLicenseDetails is used for delete the license details*/
    public static void deleteLicenseDetails(Context context, String licenseNumber) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();

        // Removes every row with this license number; no match is not an error, so
        // saveLicenseDetails can call it for numbers that were never stored.
        db.execSQL("delete from " + "table_recent_license_details" + " where " + "license_number" + "=?;", new Object[]{String.valueOf(licenseNumber)});

        db.close();
    }

    /*countLicenseDetails is used for count the license details*/
    public static int countLicenseDetails(Context context) {
        VehicleInfoDbHelper helper = new VehicleInfoDbHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();

        // The count is taken by fetching every row and reading the cursor size, giving 0 for an
        // empty table.
        Cursor cursor = db.rawQuery("Select * from " + "table_recent_license_details", null);
        int Count = cursor.getCount();
        cursor.close();
        db.close();

        return Count;
    }
}
