/*
 * The p extension reads the whole body as text through OkHttp's string().
 */
package l20

// OkHttp's response body under the name that app/workout4/BillingApi.kt imports; `p()` is its string().
typealias p0_2 = okhttp3.ResponseBody

fun okhttp3.ResponseBody.p(): String = string()
