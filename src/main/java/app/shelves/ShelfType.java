/*
 * Shelf kinds that Moshi maps from JSON strings through their @Json names; each constant also
 * keeps that same string in key.
 */
package app.shelves;

import kotlin.enums.EnumEntriesKt;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntries;

public enum ShelfType {
    @Json(name="do_it_again") DO_IT_AGAIN("do_it_again"),
    @Json(name="tutorials") TUTORIALS("tutorials"),
    @Json(name="new_releases") NEW_RELEASES("new_releases"),
    @Json(name="bookmarked") BOOKMARKED("bookmarked"),
    UNKNOWN("");
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(ShelfType.values());
    private final String key;

    private ShelfType(final String key) {
        this.key = key;
    }

}
