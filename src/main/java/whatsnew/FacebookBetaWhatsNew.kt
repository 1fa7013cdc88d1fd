/*
 * Builds on first access the fixed What's New parameters that the deep link opens; by lazy
 * computes them once, synchronised by default, and returns that same instance afterwards.
 */
package whatsnew

import app.promo.Section
import com.cynenix.base.navigation.params.WhatsNewParams

/**
 * The What's New page that the "/facebook-beta" deep link opens: fixed content with an empty id and
 * exactly one section (the same values as kind 16 of app/network/client/ServiceFactory, its lazy
 * initializer).
 */
val facebookBetaWhatsNewParams: WhatsNewParams by lazy {
    // The arguments are positional, so reordering WhatsNewParams' or Section's constructor
    // parameters changes what each string means here.
    WhatsNewParams(
        "",
        "Continue with Facebook Community",
        "https://community.example/groups/beta-testers",
        "Northwind Beta Testers",
        listOf(
            Section(
                "Hey Northwind Beta Testers!",
                "Our Facebook community is a great place for inspiration. As a beta tester, please refrain from disclosing any information about our beta product to the public. If you have questions, please contact Customer Support.",
                "https://assets.example/images/community-banner"
            )
        )
    )
}
