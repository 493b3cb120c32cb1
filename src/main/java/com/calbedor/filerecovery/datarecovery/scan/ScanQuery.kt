/*
 * Collects optional filters in a builder and turns them into one parameterised SELECT. Each filter
 * that is set adds a condition joined with AND. Filters left unset add nothing: a null category, a
 * zero bound or an empty extension set.
 */
package com.calbedor.filerecovery.datarecovery.scan

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A filter over the scan cache (`scanned_files`): category, minimum size, modification window and
 * extensions, newest first or largest first. Build one with [builder].
 */
class ScanQuery private constructor(
    private val category: Int?,
    private val minSize: Long,
    private val modifiedFrom: Long,
    private val modifiedTo: Long,
    private val extensions: Set<String>,
    private val sortOrder: SortOrder,
) {
    enum class SortOrder { DATE_DESC, SIZE_DESC }

    /** The SELECT for this filter, every value bound as a parameter. */
    fun toRawQuery(): SupportSQLiteQuery {
        val where = ArrayList<String>()
        val args = ArrayList<Any>()
        // Conditions and args are appended in the same order, so each ? lines up with its value.
        if (category != null) {
            where += "category = ?"
            args += category
        }
        // A size of 0 or below means no lower bound, and likewise for the date ends below.
        if (minSize > 0) {
            where += "size >= ?"
            args += minSize
        }
        if (modifiedFrom > 0) {
            where += "date_modified >= ?"
            args += modifiedFrom
        }
        if (modifiedTo > 0) {
            where += "date_modified <= ?"
            args += modifiedTo
        }
        if (extensions.isNotEmpty()) {
            where += "ext IN (" + extensions.joinToString(",") { "?" } + ")"
            args.addAll(extensions)
        }
        val order = when (sortOrder) {
            SortOrder.DATE_DESC -> "date_modified DESC"
            SortOrder.SIZE_DESC -> "size DESC"
        }
        // Example: category 1 and minSize 1024 give "SELECT * FROM scanned_files WHERE category =
        // ? AND size >= ? ORDER BY date_modified DESC" with args [1, 1024].
        val filter = if (where.isEmpty()) "" else " WHERE " + where.joinToString(" AND ")
        return SimpleSQLiteQuery("SELECT * FROM scanned_files$filter ORDER BY $order", args.toTypedArray())
    }

    class ScanQueryBuilder {
        /**
         * Defaults: no category, no size or date bounds, any extension, newest first.
         */
        private var category: Int? = null
        private var minSize = 0L
        private var modifiedFrom = 0L
        private var modifiedTo = 0L
        private var extensions: Set<String> = emptySet()
        private var sortOrder = SortOrder.DATE_DESC

        fun category(category: Int) = apply { this.category = category }

        fun minSize(bytes: Long) = apply { minSize = bytes }

        /** Modified from [from] to [to] (epoch ms); 0 leaves that end open. */
        fun modifiedBetween(from: Long, to: Long) = apply {
            modifiedFrom = from
            modifiedTo = to
        }

        /** Lower-case extensions without the dot. */
        fun extensions(extensions: Set<String>) = apply { this.extensions = extensions }

        fun sortBy(order: SortOrder) = apply { sortOrder = order }

        fun build() = ScanQuery(category, minSize, modifiedFrom, modifiedTo, extensions, sortOrder)
    }

    companion object {
        @JvmStatic
        fun builder() = ScanQueryBuilder()
    }
}
