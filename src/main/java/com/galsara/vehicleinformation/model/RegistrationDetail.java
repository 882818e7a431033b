/*
 * Holds one vehicle registration record as strings with plain getters and setters and no
 * validation. RegistrationDetailAdapter shows registrationNumber and ownerName from it in each
 * list row.
 */
package com.galsara.vehicleinformation.model;

public class RegistrationDetail {
    private String id;
    /**
     * Stored as given, with no normalising of case or spacing, so two records for one vehicle can
     * hold differently written numbers.
     */
    private String registrationNumber;
    private String vehicleMake;
    private String ownerName;
    private String fuelType;
    /**
     * engineNumber and chassisNumber are text, so leading zeros and letters are kept as written.
     */
    private String engineNumber;
    private String vehicleModel;
    private String colour;
    /**
     * registrationDate, insuranceExpiry and taxExpiry are text, not dates, so checking whether
     * insurance or tax has lapsed requires parsing by the caller.
     */
    private String registrationDate;
    private String insuranceExpiry;
    private String taxExpiry;
    private String chassisNumber;

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setInsuranceExpiry(String insuranceExpiry) {
        this.insuranceExpiry = insuranceExpiry;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setTaxExpiry(String taxExpiry) {
        this.taxExpiry = taxExpiry;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }
}
