package ui

import app.graphql.ConsoleSubscription
import app.graphql.ConsoleSubscriptionData
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

/**
 * consoleSubscription is required and not nullable. EntitlementAdapter reads the nested object.
 */
internal object ConsoleSubscriptionAdapter: a_2<ConsoleSubscriptionData> {
    private val FIELD_NAMES = listOf(
        "consoleSubscription"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): ConsoleSubscriptionData {
        var consoleSubscription: ConsoleSubscription? = null
        while (true) {
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    // The false flag is passed the same way on read and write. Changing it on only
                    // one side would make the two sides disagree.
                    consoleSubscription = c_2.c(
                        EntitlementAdapter,
                        false
                    ).f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // An absent field is reported with its name, so the !! operator on the next line cannot
        // fail silently.
        if (consoleSubscription == null) l0_2.E(reader, "consoleSubscription")
        return ConsoleSubscriptionData(consoleSubscription = consoleSubscription!!)
    }

    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: ConsoleSubscriptionData
    ) {
        writer.z0("consoleSubscription")
        c_2.c(EntitlementAdapter, false).b(
            writer, customScalarAdapters,
            value.consoleSubscription
        )
    }
}
