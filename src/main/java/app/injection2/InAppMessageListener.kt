/*
 * Turns each in-app message callback into a breadcrumb on one logger. Shown, dismissed and error
 * events become meta breadcrumbs keyed by messageId. A taken action becomes a request breadcrumb
 * that carries the message id, the action name and the action value.
 */
package app.injection2

import app.logging.BreadcrumbLogger
import io.customer.messaginginapp.type.InAppEventListener

/**
 * The application's listener of Customer.io in-app messages (BaseApplication hands it to the
 * in-app module): each message event is left as a breadcrumb, so that a later error report shows
 * which message the user saw or acted on.
 */
class InAppMessageListener : InAppEventListener {
    private val logger = BreadcrumbLogger("InAppMessages")

    override fun messageShown(messageId: String) = logger.leaveMetaBreadcrumb("messageShown", "messageId", messageId)

    override fun messageDismissed(messageId: String) = logger.leaveMetaBreadcrumb("messageDismissed", "messageId", messageId)

    override fun errorWithMessage(messageId: String) = logger.leaveMetaBreadcrumb("errorWithMessage", "messageId", messageId)

    /**
     * This is the only event with more than an id, so its three values go into one map.
     */
    override fun messageActionTaken(messageId: String, actionValue: String, actionName: String) =
        logger.leaveRequestBreadcrumb("messageActionTaken", mapOf("messageId" to messageId, "actionValue" to actionValue, "actionName" to actionName))
}
