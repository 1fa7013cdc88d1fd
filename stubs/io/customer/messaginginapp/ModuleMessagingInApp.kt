// Stand-in for the Customer.io in-app messaging module (see io/customer/sdk/CustomerIO.kt): it holds its
// configuration; no messages come, so its listener is never called.
package io.customer.messaginginapp

import io.customer.messaginginapp.type.InAppEventListener
import io.customer.sdk.core.module.CustomerIOModule
import io.customer.sdk.data.model.Region

class MessagingInAppModuleConfig private constructor(
    val siteId: String,
    val region: Region,
    val eventListener: InAppEventListener?,
) {
    class Builder(private val siteId: String, private val region: Region) {
        private var eventListener: InAppEventListener? = null

        fun setEventListener(eventListener: InAppEventListener): Builder = apply { this.eventListener = eventListener }

        fun build(): MessagingInAppModuleConfig = MessagingInAppModuleConfig(siteId, region, eventListener)
    }
}

class ModuleMessagingInApp(override val moduleConfig: MessagingInAppModuleConfig) : CustomerIOModule<MessagingInAppModuleConfig> {
    override val moduleName: String = "MessagingInApp"

    var initialized = false
        private set

    override fun initialize() {
        // Only sets a flag, while the real module starts in-app messaging here.
        initialized = true
    }
}
