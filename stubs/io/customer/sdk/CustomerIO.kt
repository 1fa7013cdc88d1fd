// Stand-in for the Customer.io Android SDK (io.customer.android: CustomerIO, its builder and modules,
// the in-app messaging module), which no registry here serves in any version. Only the members the
// app calls: the builder keeps one shared instance and initializes the modules added to it, identify
// keeps the profile it is given. Nothing is sent anywhere.
package io.customer.sdk

import android.app.Application
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.data.model.Region

class CustomerIO internal constructor(val cdpApiKey: String, val region: Region) {
    var identifiedUserId: String? = null
        private set
    var profileAttributes: Map<String, Any?> = emptyMap()
        private set

    fun identify(userId: String, traits: Map<String, Any?>) {
        identifiedUserId = userId
        profileAttributes = traits
    }

    fun clearIdentify() {
        identifiedUserId = null
        profileAttributes = emptyMap()
    }

    var lastScreen: String? = null
        private set

    /**
     * The properties are ignored and only the title is kept, while the real SDK tracks a screen
     * event with both.
     */
    fun screen(title: String, properties: Map<String, Any> = emptyMap()) {
        lastScreen = title
    }

    companion object {
        internal val lock = Any()
        internal var shared: CustomerIO? = null

        @JvmStatic
        fun instance(): CustomerIO = shared ?: throw IllegalStateException("CustomerIO is not initialized")
    }
}

class CustomerIOBuilder(val applicationContext: Application, private val cdpApiKey: String) {
    private var region: Region = Region.US
    private val modules = LinkedHashMap<String, CustomerIOModule<*>>()

    fun region(region: Region): CustomerIOBuilder = apply { this.region = region }

    // A module with the same name replaces the one added before it.
    fun addCustomerIOModule(module: CustomerIOModule<*>): CustomerIOBuilder = apply { modules[module.moduleName] = module }

    // An existing instance is kept and this configuration ignored; otherwise every added module is initialized.
    fun build(): CustomerIO = synchronized(CustomerIO.lock) {
        CustomerIO.shared ?: CustomerIO(cdpApiKey, region).also { created ->
            CustomerIO.shared = created
            modules.values.forEach { it.initialize() }
        }
    }
}
