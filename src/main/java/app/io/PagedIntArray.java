/*
 * Maps a flat int index onto a list of 768-entry pages, so index 1000 reads page 1, slot 232.
 */
package app.io;

import java.util.ArrayList;

/**
 * Int storage split into pages of 768 entries
 */
public final class PagedIntArray {

    public ArrayList pages;

    /**
     * Nothing here adds pages, so an index past the last page fails in ArrayList.get.
     */
    public final int getAt(final int index) {
        final int[] page = (int[]) this.pages.get(index / 768);
        return page[index % 768];
    }

    public final void setAt(final int index, final int value) {
        final int[] page = (int[]) this.pages.get(index / 768);
        page[index % 768] = value;
    }
}
