/*
 * Response that Gson fills from the JSON key filename; getFilename returns null if the key is
 * absent.
 */
package com.calbedor.filerecovery.datarecovery.api;

import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {

    @SerializedName("filename")
    private String filename;

    public String getFilename() {
        return filename;
    }
}
