package com.galsara.vehicleinformation.models.license;

import java.io.Serializable;

/**
 * A validity period of a licence, from and to as unparsed strings.
 */
public class Non_transport implements Serializable {
    private String from;
    private String to;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
