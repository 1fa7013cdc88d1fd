/*
 * Two roles chosen by constructor. Built from a SessionEventHandler (kind 0) it is a guarded
 * section: execute adds one attempt to each listed event, records and deletes every event that has
 * reached 16 attempts, and sets the context's next call time to now plus delay. Built from a
 * DelegatingExecutor it is a scheduled task: schedule wraps the stored Runnable (kind 1) or
 * Callable (other kinds) and hands it to the executor's scheduler with the stored delay and unit.
 * Fields change meaning with the constructor, so each method works only on instances from the
 * matching one.
 */
package app.scheduling;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.drops.DropReason;

import app.metrics.TransportContext;

import app.store.EventStorage;

import app.store.EventStore;

import app.store.NextCallTimeUpdate;

import app.sync.GuardedSection;

import app.time.TimeSource;

import app.ui6.ComponentHolder;

import app.ui6.DelegatingExecutor;

import app.ui6.ScheduledCallable;

import app.ui6.ScheduledRunnable;

import app.ui6.ScheduledTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RetryBatchTask implements GuardedSection, ScheduledTask {
    public final int kind;
    public final Object owner;
    public final Object events;
    public final Object transportContext;
    public final long delay;

    public RetryBatchTask(SessionEventHandler sessionEventHandler, Iterable iterable, TransportContext transportContext, long delay) {
        this.kind = 0;
        this.owner = sessionEventHandler;
        this.events = iterable;
        this.transportContext = transportContext;
        this.delay = delay;
    }

    /**
     * Here events holds the task and transportContext holds the TimeUnit; kind 1 needs a Runnable,
     * other kinds a Callable.
     */
    public RetryBatchTask(DelegatingExecutor executor, Object task, long delay, TimeUnit timeUnit, int kind) {
        this.kind = kind;
        this.owner = executor;
        this.events = task;
        this.delay = delay;
        this.transportContext = timeUnit;
    }

    @Override
    public ScheduledFuture schedule(ComponentHolder componentHolder) {
        switch (this.kind) {
            case 1: {
                DelegatingExecutor owner = (DelegatingExecutor) this.owner;
                Runnable runnable = (Runnable) this.events;
                TimeUnit timeUnit = (TimeUnit) this.transportContext;
                return owner.scheduler.schedule(new ScheduledRunnable(owner, runnable, componentHolder, 1), this.delay, timeUnit);
            }
            default: {
                DelegatingExecutor owner = (DelegatingExecutor) this.owner;
                Callable callable = (Callable) this.events;
                TimeUnit timeUnit = (TimeUnit) this.transportContext;
                return owner.scheduler.schedule(new ScheduledCallable(owner, callable, componentHolder), this.delay, timeUnit);
            }
        }
    }

    @Override
    public Object execute() {
        SessionEventHandler sessionEventHandler = (SessionEventHandler) this.owner;
        Iterable iterable = (Iterable) this.events;
        TransportContext transportContext = (TransportContext) this.transportContext;
        EventStore store = (EventStore) (EventStorage) sessionEventHandler.eventStore;
        // An empty batch skips all database work, but the next call time below is still set.
        if (iterable.iterator().hasNext()) {
            String str = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + EventStore.toIdList(iterable);
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();
            try {
                database.compileStatement(str).execute();
                // Drops are counted per transport before the delete, since the rows are gone
                // afterwards; the count covers every event at 16 or more attempts, not only this
                // batch.
                Cursor rawQuery = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (rawQuery.moveToNext()) {
                        int count = rawQuery.getInt(0);
                        String string = rawQuery.getString(1);
                        store.recordDropped(count, DropReason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    rawQuery.close();
                }
                // Uses the same threshold as the count above, so each deleted row was recorded as
                // dropped.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // For a clock reading of 1000 and a delay of 500, the next call time becomes 1500.
        long nextTime = ((TimeSource) sessionEventHandler.clock).getTime() + this.delay;
        store.inTransaction(new NextCallTimeUpdate(nextTime, transportContext));
        return null;
    }
}
