/*
 * Computes one of four values from a DailyActivity's session list, chosen by caseIndex when invoke
 * runs. Index 0 reports whether any session is completed, 1 sums durations, 2 sums calories, and
 * any other index returns CalendarSessionList.summarize of the list. Each call reads
 * owner.sessions afresh, so the result follows the list's contents at that moment, and it is
 * returned boxed as an Object.
 */
package activity;

import com.cynenix.base.model.SessionLite;

import app.util2.CalendarSessionList;

import java.util.Iterator;
import java.util.List;

import qx.Function0;

public final class SessionLiteQuery implements Function0 {
    public final int caseIndex;
    public final DailyActivity owner;

    public SessionLiteQuery(DailyActivity owner, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // true when at least one session of the day is completed
                List sessions = this.owner.sessions;
                if (!sessions.isEmpty()) {
                    Iterator iterator = sessions.iterator();
                    while (iterator.hasNext()) {
                        if (((SessionLite) iterator.next()).completed) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 1: {
                // Adds up every session's int duration; an empty list yields 0, and a total above
                // Integer.MAX_VALUE wraps around.
                Iterator iterator = this.owner.sessions.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    total += ((SessionLite) iterator.next()).duration;
                }
                return total;
            }
            case 2: {
                // Same summation over calories, again giving 0 for an empty list.
                Iterator iterator = this.owner.sessions.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    total += ((SessionLite) iterator.next()).calories;
                }
                return total;
            }
            // Every index other than 0, 1 and 2, negative ones included, ends up here.
            default:
                return CalendarSessionList.summarize(this.owner.sessions);
        }
    }
}
