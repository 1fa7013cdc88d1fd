// Stand-in for the Customer.io Android SDK's entry point (an outside messaging and analytics service; no
// version of the SDK is served by the registry). It keeps the identified user and the last screen in
// memory and sends nothing. Only the members the app calls.
package io.customer.sdk

class CustomerIO private constructor() {
    var identifiedUserId: String? = null
        private set
    var identifiedTraits: Map<String, Any?> = emptyMap()
        private set
    var lastScreen: String? = null
        private set

    fun identify(userId: String, traits: Map<String, Any?> = emptyMap()) {
        identifiedUserId = userId
        identifiedTraits = traits
    }

    fun clearIdentify() {
        identifiedUserId = null
        identifiedTraits = emptyMap()
    }

    fun screen(title: String, properties: Map<String, Any> = emptyMap()) {
        lastScreen = title
    }

    companion object {
        private val shared = CustomerIO()

        @JvmStatic
        fun instance(): CustomerIO = shared
    }
}
