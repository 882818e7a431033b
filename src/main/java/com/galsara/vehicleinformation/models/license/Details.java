/*
 * Serializable holder for the general part of a license record: issue date, last transaction time,
 * owner name and status. All four are unvalidated Strings that stay null until they are set.
 */
package com.galsara.vehicleinformation.models.license;

import java.io.Serializable;

public class Details implements Serializable{
    private String date_of_issue;

    private String last_transacted_at;

    private String owner_name;

    private String status;

    public String getDate_of_issue() {
        return date_of_issue;
    }

    public void setDate_of_issue(String date_of_issue) {
        this.date_of_issue = date_of_issue;
    }

    public String getLast_transacted_at() {
        return last_transacted_at;
    }

    public void setLast_transacted_at(String last_transacted_at) {
        this.last_transacted_at = last_transacted_at;
    }

    public String getOwner_name() {
        return owner_name;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Fields are listed in a different order from their declaration, with last_transacted_at
        // at the end; any unset field prints as null.
        return "ClassPojo [date_of_issue = " + date_of_issue + ", owner_name = " + owner_name + ", status = " + status + ", last_transacted_at = " + last_transacted_at + "]";
    }
}
