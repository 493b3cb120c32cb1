/*
 * Empty abstract base type in the scan package, declaring no members.
 */
package com.calbedor.filerecovery.datarecovery.scan;

public abstract class ScanCallbacks {
}
