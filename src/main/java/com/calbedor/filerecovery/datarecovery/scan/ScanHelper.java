/*
 * Empty abstract type with no members or behaviour of its own.
 */
package com.calbedor.filerecovery.datarecovery.scan;

public abstract class ScanHelper {
}
