/*
 * Contract for storing, flushing and filtering raw-typed lists of scan results.
 */
package com.calbedor.filerecovery.datarecovery.scan.data;

import java.util.List;

public interface ScanResultSink {

    void storeResults(List items);

    void flushResults();

    List filterResults(List candidates);
}
