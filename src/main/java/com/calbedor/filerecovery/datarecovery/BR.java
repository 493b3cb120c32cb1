package com.calbedor.filerecovery.datarecovery;

/**
 * Binding-resource ids of the app's data-binding layouts, as the Android plugin would generate
 * them. The layouts declare no variables, so only the catch-all id exists.
 */
public class BR {
    public static final int _all = 0;
}
