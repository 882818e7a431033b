/*
 * Holds one driving licence record as plain strings with getters and setters and no checks, so
 * nulls and any date text are stored exactly as given.
 */
package com.galsara.vehicleinformation.model;

public class LicenseDetail {
    private String id;
    /**
     * LicenseDetailAdapter shows this in each row's registration number view, with ownerName as
     * the second text.
     */
    private String registrationNumber;
    /**
     * dateOfBirth, validUpto, issueDate and expiryDate are kept as text, so ordering or comparing
     * them needs parsing by the caller.
     */
    private String dateOfBirth;
    private String address;
    /**
     * imageUrl and photoUrl hold URL text only; nothing here loads or validates them.
     */
    private String imageUrl;
    private String licenseClass;
    private String bloodGroup;
    private String validUpto;
    /**
     * type, status, licenseClass and bloodGroup are free text; no set of allowed values is
     * enforced here.
     */
    private String type;
    private String ownerName;
    private String status;
    private String issueDate;
    private String expiryDate;
    private String photoUrl;

    public String getAddress() {
        return address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLicenseClass() {
        return licenseClass;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getValidUpto() {
        return validUpto;
    }

    public void setLicenseClass(String licenseClass) {
        this.licenseClass = licenseClass;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
