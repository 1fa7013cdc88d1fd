/*
 * Converts a Bot between its JSON object form and the Bot model. fromJson gathers each known key
 * into a local variable and builds Bot once the loop ends; toJson writes all twelve keys back in
 * fieldNames order. Scalars go through Apollo's built-in adapters, and the four image-like fields
 * are delegated to their own object adapters wrapped with obj and nullable. On read, only id,
 * name, enabled and difficultyLevel are required; the rest may be absent or null.
 */
package ui

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

import app.graphql.Avatar
import app.graphql.Bot
import app.graphql.ImageAlt
import app.graphql.Image5
import app.graphql.AvatarAlt
object BotAdapter : Adapter<Bot> {

    /**
     * Each name's position here is the index selectName returns, so the numbers in fromJson's when
     * branches must stay in step with this order; inserting a name shifts every later branch.
     */
    val fieldNames = listOf(
        "id",
        "name",
        "nameAlt",
        "description",
        "biography",
        "enabled",
        "locked",
        "difficultyLevel",
        "avatar",
        "image",
        "avatarAlt",
        "imageAlt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bot {
        // Each local starts null, so after the loop null means the key never appeared; a key seen
        // twice keeps its last value.
        var id: String? = null
        var name: String? = null
        var nameAlt: String? = null
        var description: String? = null
        var biography: String? = null
        var enabled: Boolean? = null
        var locked: Boolean? = null
        var difficultyLevel: Int? = null
        var avatar: Avatar? = null
        var image: Image5? = null
        var avatarAlt: AvatarAlt? = null
        var imageAlt: ImageAlt? = null
        // Runs once per key of the current object and stops when selectName gives no index that a
        // branch handles.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> nameAlt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> biography = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> enabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> locked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> difficultyLevel = IntAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads the nested value as a JSON object through ImageUrlAdapter, and
                // nullable() lets a JSON null leave avatar as null; the three fields below use the
                // same wrapping.
                8 -> avatar = ImageUrlAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                9 -> image = PageUrlAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                10 -> avatarAlt = UrlHolderAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                11 -> imageAlt = SignedUrlAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The required fields are checked in argument order and the first null one is thrown as a
        // missingField error, so an object lacking both name and enabled reports name.
        return Bot(
            id = id ?: throw missingField(reader, "id"),
            name = name ?: throw missingField(reader, "name"),
            nameAlt = nameAlt,
            description = description,
            biography = biography,
            enabled = enabled ?: throw missingField(reader, "enabled"),
            locked = locked,
            difficultyLevel = difficultyLevel ?: throw missingField(reader, "difficultyLevel"),
            avatar = avatar,
            image = image,
            avatarAlt = avatarAlt,
            imageAlt = imageAlt
        )
    }

    /**
     * No beginObject is called here, so the caller must already have opened the object; the
     * nullable fields are still written, so the output always carries all twelve keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bot) {
        val bot = value as Bot
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, bot.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, bot.name)
        writer.name("nameAlt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, bot.nameAlt)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, bot.description)
        writer.name("biography")
        NullableStringAdapter.toJson(writer, customScalarAdapters, bot.biography)
        writer.name("enabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, bot.enabled)
        writer.name("locked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, bot.locked)
        writer.name("difficultyLevel")
        IntAdapter.toJson(writer, customScalarAdapters, bot.difficultyLevel)
        writer.name("avatar")
        ImageUrlAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, bot.avatar)
        writer.name("image")
        PageUrlAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, bot.image)
        writer.name("avatarAlt")
        UrlHolderAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, bot.avatarAlt)
        writer.name("imageAlt")
        SignedUrlAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, bot.imageAlt)

    }
}
