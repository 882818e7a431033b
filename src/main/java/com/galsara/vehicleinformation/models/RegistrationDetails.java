/*
 * Serializable bean that holds one vehicle registration record as eight plain String fields, each
 * read and written only through its own getter and setter pair. No field is validated, converted
 * or defaulted, so every value is null until its setter runs. Dates and numbers are kept as
 * unparsed text.
 */
package com.galsara.vehicleinformation.models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and instances serialized before the change can no longer be read.
 */
public class RegistrationDetails implements Serializable {
    private String chasino;
    private String engineno;
    private String fueltype;
    private String makermodel;
    private String ownername;
    /**
     * This is raw text, so any sorting or comparing by date has to parse it first.
     */
    private String registrationdate;
    private String registrationno;
    private String vehicleclass;

    public String getChasino() {
        return chasino;
    }

    public void setChasino(String chasino) {
        this.chasino = chasino;
    }

    public String getEngineno() {
        return engineno;
    }

    public void setEngineno(String engineno) {
        this.engineno = engineno;
    }

    public String getFueltype() {
        return fueltype;
    }

    public void setFueltype(String fueltype) {
        this.fueltype = fueltype;
    }

    public String getMakermodel() {
        return makermodel;
    }

    public void setMakermodel(String makermodel) {
        this.makermodel = makermodel;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getRegistrationdate() {
        return registrationdate;
    }

    public void setRegistrationdate(String registrationdate) {
        this.registrationdate = registrationdate;
    }

    public String getRegistrationno() {
        return registrationno;
    }

    public void setRegistrationno(String registrationno) {
        this.registrationno = registrationno;
    }

    public String getVehicleclass() {
        return vehicleclass;
    }

    public void setVehicleclass(String vehicleclass) {
        this.vehicleclass = vehicleclass;
    }
}
