/*
 * Holds Android resource IDs for three XML resource files, one int each.
 */
package com.calbedor.filerecovery.datarecovery;

public final class R$xml {
    public static final int data_extraction_rules = 2132148225;
    public static final int network_security_config = 2132148231;
    public static final int provider_paths = 2132148232;
}
