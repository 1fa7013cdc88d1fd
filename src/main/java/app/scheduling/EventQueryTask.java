/*
 * Guarded section running one of two reads for a transport context, picked by kind. Kind 0 reports
 * as a Boolean whether the store holds any event for the context; any other kind returns the
 * context's events as an Iterable, read through ContextEventsQuery inside a store transaction.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.metrics.TransportContext;

import app.queries.ContextEventsQuery;

import app.store.EventStorage;

import app.store.EventStore;

import app.sync.GuardedSection;

public final class EventQueryTask implements GuardedSection {
    public final int kind;
    public final SessionEventHandler owner;
    public final TransportContext transportContext;

    public EventQueryTask(SessionEventHandler sessionEventHandler, TransportContext transportContext, int kind) {
        this.kind = kind;
        this.owner = sessionEventHandler;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                TransportContext transportContext = this.transportContext;
                EventStore store = (EventStore) (EventStorage) this.owner.eventStore;
                SQLiteDatabase database = store.getDatabase();
                // The context lookup and the existence check run in one transaction so both see
                // the same data.
                database.beginTransaction();
                Boolean hasEvents;
                try {
                    Long contextId = EventStore.findContextId(database, transportContext);
                    // An unknown context has no events, so the answer is false without touching
                    // the events table.
                    if (contextId == null) {
                        hasEvents = Boolean.FALSE;
                    } else {
                        // LIMIT 1 stops at the first matching row; moveToNext is true exactly when
                        // one exists.
                        Cursor rawQuery = store.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
                        try {
                            hasEvents = rawQuery.moveToNext();
                        } finally {
                            rawQuery.close();
                        }
                    }
                    // Marking success lets endTransaction commit; if anything above throws, this
                    // is skipped and the transaction rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return hasEvents;
            }
            default: {
                EventStore store2 = (EventStore) (EventStorage) this.owner.eventStore;
                return (Iterable) store2.inTransaction(new ContextEventsQuery(10, store2, this.transportContext));
            }
        }
    }
}
