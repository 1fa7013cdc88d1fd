package app.shelves;

import app.console2.BleScannerBase;

import es.o_2;

import ix.a_2;

/**
 * UNKNOWN has an empty key and no name annotation, unlike the four named shelves.
 */
public enum ShelfType {
    @o_2(name="do_it_again") DO_IT_AGAIN("do_it_again"),
    @o_2(name="tutorials") TUTORIALS("tutorials"),
    @o_2(name="new_releases") NEW_RELEASES("new_releases"),
    @o_2(name="bookmarked") BOOKMARKED("bookmarked"),
    UNKNOWN("");
    
    /**
     * Built from values(), so it follows the declaration order of the constants above.
     */
    private static final a_2 ENTRIES = BleScannerBase.createEnumEntries(ShelfType.values());
    private final String key;

    private ShelfType(final String key) {
        this.key = key;
    }

}
