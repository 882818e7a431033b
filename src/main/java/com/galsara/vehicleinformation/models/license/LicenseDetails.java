/*
 * Serializable root of a license record that groups its parts: an array of vehicle-class entries,
 * the general details, and the validity data.
 */
package com.galsara.vehicleinformation.models.license;

import java.io.Serializable;

public class LicenseDetails  implements Serializable {
    private Cov_details[] cov_details;

    private Details details;

    private Validity validity;

    public Cov_details[] getCov_details() {
        return cov_details;
    }

    /**
     * Stores the array reference it is given, and the getter returns that same array, so callers
     * share its elements; it may be null or empty.
     */
    public void setCov_details(Cov_details[] cov_details) {
        this.cov_details = cov_details;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public Validity getValidity() {
        return validity;
    }

    public void setValidity(Validity validity) {
        this.validity = validity;
    }
}
