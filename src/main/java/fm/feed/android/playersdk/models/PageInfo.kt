/*
 * Pagination counts from JSON; each field defaults to 0 through the field before it.
 */
package fm.feed.android.playersdk.models

import json.JsonKey

open class PageInfo {
    @JsonKey("total")
    val total: Int? = 0

    @JsonKey("per_page")
    val perPageResults: Int? = total

    @JsonKey("page")
    val page: Int? = perPageResults
}
