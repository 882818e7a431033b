/*
 * Holds a user's name, token, phone, email and address as plain strings set by callers; nothing
 * here stores them elsewhere, so they last only as long as this object.
 */
package com.galsara.vehicleinformation.model;

public class UserSession {
    private String name;
    private String token;
    private String phone;
    private String email;
    private String address;

    public String getPhone() {
        return phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }
}
