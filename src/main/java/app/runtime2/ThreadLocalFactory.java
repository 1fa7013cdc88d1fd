/*
 * Gives each thread its own value, chosen by kind: UTC date formats for kinds 0 to 2, a
 * PathMeasure, Paths, a four-float array, a JsonWriter, a Looper-bound UI dispatcher context, a
 * ThreadState, an HTTP date format or a Random. initialValue runs the first time a thread calls
 * get(), so each thread keeps a separate object and no two threads share a SimpleDateFormat.
 */
package app.runtime2;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.console2.BleScannerBase;

import app.util2.CalendarSessionList;

import json.JsonContext;
import json.JsonWriter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import platform.ThreadState;
import platform.UiDispatcher;

/**
 * Creates and produces the values for its ThreadLocal
 */
public final class ThreadLocalFactory extends ThreadLocal {

    /**
     * Fixed at construction, and any kind above 10 falls to the default branch and yields a
     * Random.
     */
    public final int kind;

    public ThreadLocalFactory(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0: {
                // The zzz letters append the zone name, which reads as UTC once the zone is set
                // below, and Locale.ROOT keeps the output free of local conventions.
                final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSSzzz", Locale.ROOT);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            case 1: {
                // Kinds 1 and 2 print a literal Z, kind 2 with milliseconds, and that Z is correct
                // only because the zone is set to UTC on the next line.
                final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            case 2: {
                final DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format;
            }
            case 3: {
                return new PathMeasure();
            }
            case 4: {
                return new Path();
            }
            case 5: {
                return new Path();
            }
            case 6: {
                return new float[4];
            }
            case 7: {
                return new JsonWriter();
            }
            case 8: {
                final Object sharedImmediate = UiDispatcher.shared;
                final Choreographer choreographer = Choreographer.getInstance();
                final Looper threadLooper = Looper.myLooper();
                // Looper.myLooper() returns null on a thread that never prepared a Looper, and the
                // handler needs one, so such threads fail here.
                if (threadLooper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                }
                Handler handler = BleScannerBase.createHandlerCompat(threadLooper);
                UiDispatcher context = new UiDispatcher(choreographer, handler);
                return CalendarSessionList.plusContext(context, context.frameClock);
            }
            case 9: {
                return new ThreadState();
            }
            case 10: {
                final DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as day 32 instead of
                // rolling them into the next month.
                format.setLenient(false);
                format.setTimeZone(http.Constants.timeZone);
                return format;
            }
            default: {
                return new Random();
            }
        }
    }

    /**
     * The context argument is not kept, so this builds the same factory as kind 7, giving one
     * JsonWriter per thread.
     */
    public ThreadLocalFactory(final JsonContext context) {
        super();
        this.kind = 7;
    }
}
