/*
 * Holds the server base address, page addresses built from it, and user-facing error texts, all as
 * public static non-final strings.
 */
package com.galsara.vehicleinformation.model;

public class Constants {
    public static String baseUrl = "http://api.example/";
    public static String apiUrl = baseUrl + "";
    public static String aboutUsUrl = baseUrl + "Pages/AboutUs.html";
    public static String errorMessage = "Some error occur. Try again.";
    public static String noInternetMessage = "No internet connection, please connect and try again.";
}
