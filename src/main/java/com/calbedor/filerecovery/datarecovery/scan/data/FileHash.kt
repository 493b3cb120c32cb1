/*
 * Holds one file's path, size, modification time, a required quick hash and an optional full hash,
 * with value equality over all five fields; equals and hashCode use the same fields, so equal
 * instances always hash alike.
 */
package com.calbedor.filerecovery.datarecovery.scan.data

class FileHash(
  val path: String,
  val size: Long,
  val dateModified: Long,
  val quickHash: String,
  val fullHash: String?
) {
  override fun equals(o: kotlin.Any?): Boolean {
    if (this === o) return true
    if (o !is FileHash) return false
    val other: FileHash = o
    if (path != other.path) return false
    if (size != other.size) return false
    if (dateModified != other.dateModified) return false
    if (quickHash != other.quickHash) return false
    if (fullHash != other.fullHash) return false
    return true
  }

  override fun hashCode(): kotlin.Int {
    var result: kotlin.Int = path.hashCode()
    result = 31 * result + size.hashCode()
    result = 31 * result + dateModified.hashCode()
    result = 31 * result + quickHash.hashCode()
    // A null fullHash contributes 0, so two instances that both lack a full hash can still be
    // equal and hash the same.
    result = 31 * result + (fullHash?.hashCode() ?: 0)
    return result
  }

  override fun toString(): kotlin.String = ("FileHash(" + "path=" + path + ", size=" + size + ", " +
          "dateModified=" + dateModified + ", quickHash=" + quickHash + ", fullHash=" + fullHash +
          ")")
}
