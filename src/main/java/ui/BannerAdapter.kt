/*
 * Maps a PromoCard to and from its six named fields. f stores each value in a local as its name
 * comes up, checks four of them and then builds the PromoCard; b writes all six names back in
 * FIELD_NAMES order. backgroundImage and personalization go through MediaUrlAdapter and
 * CampaignAdapter inside the calls c_2.c(..., false) and c_2.b(...), and b builds the same chains,
 * so a change to a chain on one side needs the same change on the other.
 */
package ui

import app.graphql.BackgroundImage
import app.graphql.Personalization
import app.graphql.PromoCard
import app.adapters.a_2
import app.adapters.c_2
import app.adapters.j
import app.json.e_2
import app.json.f_2
import xx.l0_2

internal object BannerAdapter: a_2<PromoCard> {
    /**
     * Each name's position is the branch number in f, so reordering or inserting names here must
     * be matched in the when branches.
     */
    private val FIELD_NAMES = listOf(
        "id",
        "backgroundImage",
        "personalization",
        "deepLinkUrl",
        "debugDescription",
        "priority"
    )

    override fun f(
        reader: e_2,
        customScalarAdapters: j
    ): PromoCard {
        // Every local starts as null, so a field absent from the input stays null until the checks
        // after the loop.
        var id: String? = null
        var backgroundImage: BackgroundImage? = null
        var personalization: Personalization? = null
        var deepLinkUrl: String? = null
        var debugDescription: String? = null
        var priority: Int? = null
        while (true) {
            // Branches 0 to 5 fill the local for the name at that index; any other value from n0
            // leaves the loop, and a repeated branch overwrites the earlier value.
            when (reader.n0(FIELD_NAMES)) {
                0 -> {
                    id = c_2.a.f(reader, customScalarAdapters)
                }

                1 -> {
                    // The result of this chain gets no null check below, so backgroundImage can
                    // reach PromoCard as null; personalization is handled the same way.
                    backgroundImage = c_2.b(
                        c_2.c(
                            MediaUrlAdapter,
                            false
                        )
                    ).f(reader, customScalarAdapters)
                }

                2 -> {
                    personalization = c_2.b(
                        c_2.c(
                            CampaignAdapter,
                            false
                        )
                    ).f(reader, customScalarAdapters)
                }

                3 -> {
                    deepLinkUrl = c_2.a.f(reader, customScalarAdapters)
                }

                4 -> {
                    debugDescription = c_2.a.f(reader, customScalarAdapters)
                }

                5 -> {
                    // priority goes through c_2.b, not the c_2.a used for the three String fields,
                    // and its result is kept in an Int? local.
                    priority = c_2.b.f(reader, customScalarAdapters)
                }

                else -> {
                    break
                }
            }
        }
        // Only id, deepLinkUrl, debugDescription and priority get a check that calls l0_2.E with
        // the field name; backgroundImage and personalization are passed on as they were read.
        if (id == null) l0_2.E(reader, "id")
        if (deepLinkUrl == null) l0_2.E(reader, "deepLinkUrl")
        if (debugDescription == null) l0_2.E(reader, "debugDescription")
        if (priority == null) l0_2.E(reader, "priority")
        return PromoCard(
            id = id!!,
            backgroundImage = backgroundImage,
            personalization = personalization,
            deepLinkUrl = deepLinkUrl!!,
            debugDescription = debugDescription!!,
            priority = priority!!
        )
    }

    /**
     * z0 is called for all six names unconditionally, including the nullable ones, so each field's
     * name is written whatever its value.
     */
    override fun b(
        writer: f_2,
        customScalarAdapters: j,
        value: PromoCard
    ) {
        writer.z0("id")
        c_2.a.b(writer, customScalarAdapters, value.id)
        writer.z0("backgroundImage")
        c_2.b(
            c_2.c(
                MediaUrlAdapter,
                false
            )
        ).b(
            writer,
            customScalarAdapters,
            value.backgroundImage
        )
        writer.z0("personalization")
        c_2.b(
            c_2.c(
                CampaignAdapter,
                false
            )
        ).b(
            writer,
            customScalarAdapters,
            value.personalization
        )
        writer.z0("deepLinkUrl")
        c_2.a.b(writer, customScalarAdapters, value.deepLinkUrl)
        writer.z0("debugDescription")
        c_2.a.b(
            writer, customScalarAdapters,
            value.debugDescription
        )
        writer.z0("priority")
        // priority is written with the same c_2.b used to read it in f.
        c_2.b.b(writer, customScalarAdapters, value.priority)
    }
}
