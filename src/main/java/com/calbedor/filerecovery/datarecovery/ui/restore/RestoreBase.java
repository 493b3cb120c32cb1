/*
 * Abstract class with no members, so it adds no behaviour and cannot be instantiated itself.
 */
package com.calbedor.filerecovery.datarecovery.ui.restore;

public abstract class RestoreBase {
}
