/*
 * Immutable id and name pair for a station; getId boxes the int id, so it never returns null.
 */
package app.radio.feed;

import app.playback.state.Identifiable;

public final class SavedStation implements Identifiable {
    public final int itemId;
    public final String itemName;

    public SavedStation(int itemId, String itemName) {
        this.itemId = itemId;
        this.itemName = itemName;
    }

    public final Integer getId() {
        return itemId;
    }

    public final String getName() {
        return itemName;
    }
}
