// Stand-in for the Customer.io Android SDK's data region (see io/customer/sdk/CustomerIO.kt).
package io.customer.sdk.data.model

enum class Region { US, EU }
