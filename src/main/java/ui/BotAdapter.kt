package ui

import app.adapters.Adapters
import app.adapters.Resolver
import app.adapters.ResponseMap
import app.graphql.Avatar
import app.graphql.Bot
import app.graphql.ImageAlt
import app.graphql.Image5
import app.graphql.AvatarAlt
import app.json.JsonReader
import app.json.JsonWriter
import errors.ReaderErrors

/**
 * Maps a Bot object field by field; the order of fieldNames fixes the index each branch of fetch
 * handles.
 */
object BotAdapter : Resolver {

    /**
     * Adding, removing or reordering a name here shifts the numeric branches in fetch, so both
     * must change together.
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

    override fun fetch(reader: JsonReader, customScalarAdapters: ResponseMap): Bot {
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
        // Runs until indexOf returns no known position, which ends the object; a field seen twice
        // keeps its last value.
        loop@ while (true) {
            when (reader.indexOf(fieldNames)) {
                0 -> id = Adapters.stringAdapter.read(reader, customScalarAdapters)
                1 -> name = Adapters.stringAdapter.read(reader, customScalarAdapters)
                // nameAlt, description, biography, locked and the four image fields use nullable
                // adapters and may stay null in the result.
                2 -> nameAlt = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> description = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                4 -> biography = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                5 -> enabled = Adapters.booleanAdapter.read(reader, customScalarAdapters)
                6 -> locked = Adapters.nullableBooleanAdapter.read(reader, customScalarAdapters)
                7 -> difficultyLevel = Adapters.intAdapter.read(reader, customScalarAdapters)
                // Each image field wraps its nested adapter in nullable, so an explicit JSON null
                // gives null instead of failing inside the nested reader.
                8 -> avatar = Adapters.nullable(Adapters.adapterOf(ImageUrlAdapter, false))
                    .read(reader, customScalarAdapters)
                9 -> image = Adapters.nullable(Adapters.adapterOf(PageUrlAdapter, false))
                    .read(reader, customScalarAdapters)
                10 -> avatarAlt = Adapters.nullable(Adapters.adapterOf(UrlHolderAdapter, false))
                    .read(reader, customScalarAdapters)
                11 -> imageAlt = Adapters.nullable(Adapters.adapterOf(SignedUrlAdapter, false))
                    .read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only id, name, enabled and difficultyLevel are required; a missing one throws with its
        // JSON name, while the optional fields pass through as read.
        return Bot(
            id = id ?: throw ReaderErrors.missingField(reader, "id"),
            name = name ?: throw ReaderErrors.missingField(reader, "name"),
            nameAlt = nameAlt,
            description = description,
            biography = biography,
            enabled = enabled ?: throw ReaderErrors.missingField(reader, "enabled"),
            locked = locked,
            difficultyLevel = difficultyLevel ?: throw ReaderErrors.missingField(reader, "difficultyLevel"),
            avatar = avatar,
            image = image,
            avatarAlt = avatarAlt,
            imageAlt = imageAlt
        )
    }


    /**
     * Writes every field in fieldNames order, including nulls, so the output has the same shape
     * fetch reads back.
     */
    override fun resolve(writer: JsonWriter, customScalarAdapters: ResponseMap, value: Any) {
        val bot = value as Bot
        writer.value("id")
        Adapters.stringAdapter.write(writer, customScalarAdapters, bot.id)
        writer.value("name")
        Adapters.stringAdapter.write(writer, customScalarAdapters, bot.name)
        writer.value("nameAlt")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, bot.nameAlt)
        writer.value("description")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, bot.description)
        writer.value("biography")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, bot.biography)
        writer.value("enabled")
        Adapters.booleanAdapter.write(writer, customScalarAdapters, bot.enabled)
        writer.value("locked")
        Adapters.nullableBooleanAdapter.write(writer, customScalarAdapters, bot.locked)
        writer.value("difficultyLevel")
        Adapters.intAdapter.write(writer, customScalarAdapters, bot.difficultyLevel)
        writer.value("avatar")
        Adapters.nullable(Adapters.adapterOf(ImageUrlAdapter, false))
            .write(writer, customScalarAdapters, bot.avatar)
        writer.value("image")
        Adapters.nullable(Adapters.adapterOf(PageUrlAdapter, false))
            .write(writer, customScalarAdapters, bot.image)
        writer.value("avatarAlt")
        Adapters.nullable(Adapters.adapterOf(UrlHolderAdapter, false))
            .write(writer, customScalarAdapters, bot.avatarAlt)
        writer.value("imageAlt")
        Adapters.nullable(Adapters.adapterOf(SignedUrlAdapter, false))
            .write(writer, customScalarAdapters, bot.imageAlt)

    }
}
