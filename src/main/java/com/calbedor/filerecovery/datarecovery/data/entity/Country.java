package com.calbedor.filerecovery.datarecovery.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The part of the country lookup's JSON answer that the app reads.
 */
public class Country {
    @SerializedName("countryCode")
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }
}
