/*
 * Immutable request body that Gson serializes under the JSON keys image_url, service_name and
 * scale, with every value fixed by the constructor.
 */
package com.calbedor.filerecovery.datarecovery.api;

import com.google.gson.annotations.SerializedName;

public class EnhancePhotoRequest {

    @SerializedName("image_url")
    private final String imageUrl;

    @SerializedName("service_name")
    private final String serviceName;

    @SerializedName("scale")
    private final float scale;

    public EnhancePhotoRequest(String imageUrl, String serviceName, float scale) {
        this.imageUrl = imageUrl;
        this.serviceName = serviceName;
        this.scale = scale;
    }
}
