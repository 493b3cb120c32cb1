/*
 * Holds one base64-encoded image together with upscaling parameters. The constructor sets only the
 * image, so every other field keeps its declared default, for example a resize factor of 4 and
 * 512×512 dimensions.
 */
package com.calbedor.filerecovery.datarecovery.api;

public class UpscaleImage {

private String imageBase64;

private int resizeMode = 0;

private boolean showExtrasResults = true;

private double gfpganVisibility = 0.5;

private double codeformerVisibility = 0.5;

private double codeformerWeight = 0.5;

private int upscalingResize = 4;

private int upscalingResizeW = 512;

private int upscalingResizeH = 512;

private boolean upscalingCrop = true;

private String upscaler1 = "4xUltrasharp";

private String upscaler2 = "None";

private int extrasUpscaler2Visibility = 0;

private boolean upscaleFirst = true;

public UpscaleImage(String imageBase64) {
this.imageBase64 = imageBase64;
}
}
