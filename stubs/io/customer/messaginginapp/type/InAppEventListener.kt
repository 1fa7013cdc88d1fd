// Stand-in for the Customer.io in-app messaging listener (see io/customer/sdk/CustomerIO.kt).
package io.customer.messaginginapp.type

interface InAppEventListener {
    fun messageShown(messageId: String)
    fun messageDismissed(messageId: String)
    fun errorWithMessage(messageId: String)
    fun messageActionTaken(messageId: String, actionValue: String, actionName: String)
}
