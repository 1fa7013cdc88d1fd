/*
 * Open base class holding a success flag (false by default) and an optional FeedFMError, which the
 * other response classes extend.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.error.FeedFMError

import qq.b_2

internal open class FeedFMResponse {
    @b_2("success")
    val isSuccess: Boolean = false

    @b_2("error")
    val error: FeedFMError? = null

    /**
     * A null error prints as the text null.
     */
    override fun toString(): String {
        return "{ success: $isSuccess, error: $error }"
    }
}
