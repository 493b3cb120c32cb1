/*
 * Counts the activity's rows per parent and returns (parent, count) pairs ordered from the highest
 * count to the lowest.
 */
package com.calbedor.filerecovery.datarecovery.ui.picker

object GroupCountsCoroutine {
    fun groupCounts(activity: PhotoPickerActivity): List<Pair<String, Int>> {
        val rows = activity.rows
        val counts = rows.groupBy { it.parent }.mapValues { it.value.size }
        return counts.entries
            .map { it.key to it.value }
            .sortedWith(CountDescendingComparator())
    }

    class CountDescendingComparator : Comparator<Pair<String, Int>> {
        override fun compare(o1: Pair<String, Int>?, o2: Pair<String, Int>?): Int {
            // Swapping the operands gives descending order. Because sortedWith is stable, equal
            // counts keep the order in which groupBy first met each parent.
            return o2!!.second.compareTo(o1!!.second)
        }
    }

}
