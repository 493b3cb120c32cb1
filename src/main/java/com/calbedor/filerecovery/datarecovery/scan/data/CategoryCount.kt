package com.calbedor.filerecovery.datarecovery.scan.data

/** Rows and total bytes of one category in the scan cache. */
class CategoryCount(val type: Int, private val count: Int, private val bytes: Long) {
    fun count(): Int = count

    fun bytes(): Long = bytes
}
