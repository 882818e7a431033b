/*
 * Serializable holder for the validity part of a license: hill and hazardous end dates kept as
 * Strings, plus nested Transport and Non_transport objects, each with plain getters and setters.
 */
package com.galsara.vehicleinformation.models.license;

import java.io.Serializable;

public class Validity  implements Serializable {
    private String hill_valid_till;

    /**
     * Nested objects are held by reference and are not copied, so a caller that changes the
     * returned object also changes this record.
     */
    private Non_transport non_transport;

    private Transport transport;

    private String hazardous_valid_till;

    public String getHill_valid_till() {
        return hill_valid_till;
    }

    public void setHill_valid_till(String hill_valid_till) {
        this.hill_valid_till = hill_valid_till;
    }

    public Non_transport getNon_transport() {
        return non_transport;
    }

    public void setNon_transport(Non_transport non_transport) {
        this.non_transport = non_transport;
    }

    public Transport getTransport() {
        return transport;
    }

    public void setTransport(Transport transport) {
        this.transport = transport;
    }

    public String getHazardous_valid_till() {
        return hazardous_valid_till;
    }

    public void setHazardous_valid_till(String hazardous_valid_till) {
        this.hazardous_valid_till = hazardous_valid_till;
    }

    @Override
    public String toString() {
        // Nested objects are rendered through their own toString, so how much detail appears
        // depends on those types; a null nested object prints as null.
        return "ClassPojo [hill_valid_till = " + hill_valid_till + ", non_transport = " + non_transport + ", transport = " + transport + ", hazardous_valid_till = " + hazardous_valid_till + "]";
    }
}
