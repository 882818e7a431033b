/*
 * Serializable holder for one vehicle-class entry of a license record: a category, an issue date
 * and a vehicle class, all kept as unchecked Strings, with a toString for debugging.
 */
package com.galsara.vehicleinformation.models.license;

import java.io.Serializable;

public class Cov_details implements Serializable {
    private String category;

    private String issue_date;

    private String vehicle_class;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getVehicle_class() {
        return vehicle_class;
    }

    public void setVehicle_class(String vehicle_class) {
        this.vehicle_class = vehicle_class;
    }

    @Override
    public String toString() {
        // Builds a bracketed label that names all three fields; string concatenation prints any
        // unset field as null instead of throwing.
        return "ClassPojo [category = " + category + ", issue_date = " + issue_date + ", vehicle_class = " + vehicle_class + "]";
    }
}
