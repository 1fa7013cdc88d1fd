/*
 * Orders downloads in ascending order of download.a.q converted to Int.
 */
package download.service

import o6.c_2

class DownloadIdComparator: Comparator<c_2> {
    override fun compare(first: c_2, second: c_2): Int {
        return compareValues(first.a.q.toInt(), second.a.q.toInt())
    }
}
