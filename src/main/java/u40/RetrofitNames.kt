/*
 * Short aliases for Retrofit's GET and Url annotations.
 */
package u40

// Retrofit's HTTP annotations under the names that app/workout4/BillingApi.kt imports.
typealias f_2 = retrofit2.http.GET
typealias y_2 = retrofit2.http.Url
