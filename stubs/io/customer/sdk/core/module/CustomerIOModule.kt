// Stand-in for the Customer.io Android SDK's module interface (see io/customer/sdk/CustomerIO.kt).
package io.customer.sdk.core.module

interface CustomerIOModule<Config> {
    val moduleName: String
    val moduleConfig: Config
    fun initialize()
}
