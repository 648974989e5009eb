/*
 * Orders migration steps by priority, breaking ties by subPriority; from and to take no part in
 * the comparison.
 */
package app.migration

class MigrationStep(val from: String, val priority: Int, val subPriority: Int, val to: String) :
    Comparable<MigrationStep> {

    override fun compareTo(other: MigrationStep): Int {
        val priorityComparison = priority - other.priority
        return if (priorityComparison == 0) {
            subPriority - other.subPriority
        } else priorityComparison
    }
}
