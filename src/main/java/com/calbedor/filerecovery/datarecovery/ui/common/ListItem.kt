/*
 * Models list rows as either a keyed, labelled header or a wrapped file entry.
 */
package com.calbedor.filerecovery.datarecovery.ui.common

sealed class ListItem {
    data class Header(val key: Long, val label: String, val selectLabel: Boolean = false) : ListItem()
    data class Entry(val entry: FileEntry) : ListItem()
}
