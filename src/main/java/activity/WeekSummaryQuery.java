/*
 * Computes one of five figures for a WeeklyActivity, picked by caseIndex at invoke time. These are
 * summed daily duration, summed strikes, summed calories, the number of days that have sessions,
 * or a date-range label for the week. The sums read each DailyActivity's totalDuration,
 * totalStrikes and totalCalories holders through getValue, so they reflect what those hold when
 * invoke runs. Nothing is cached: each call iterates owner.dailyActivities again.
 */
package activity;

import bx.p_2;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import u20.l_2;

import app.util3.AppUtils;

import qx.Function0;

public final class WeekSummaryQuery implements Function0 {
    public final int caseIndex;
    public final WeeklyActivity owner;

    public WeekSummaryQuery(WeeklyActivity owner, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                Iterator iterator = this.owner.dailyActivities.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    // getValue yields an Object, so it is cast to Number and narrowed with
                    // intValue. A non-Number value throws ClassCastException, and an empty week
                    // gives 0.
                    total += ((Number) ((DailyActivity) iterator.next()).totalDuration.getValue()).intValue();
                }
                return total;
            }
            case 1: {
                Iterator iterator = this.owner.dailyActivities.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    total += ((Number) ((DailyActivity) iterator.next()).totalStrikes.getValue()).intValue();
                }
                return total;
            }
            case 2: {
                Iterator iterator = this.owner.dailyActivities.iterator();
                int total = 0;
                while (iterator.hasNext()) {
                    total += ((Number) ((DailyActivity) iterator.next()).totalCalories.getValue()).intValue();
                }
                return total;
            }
            case 3: {
                // number of days that have at least one session
                List dailyActivities = this.owner.dailyActivities;
                int activeDays = 0;
                if (!dailyActivities.isEmpty()) {
                    Iterator iterator = dailyActivities.iterator();
                    while (iterator.hasNext()) {
                        // The counter is pre-incremented only for days whose session list is
                        // non-empty. The branch behind the && is reached only if the count wraps
                        // past Integer.MAX_VALUE.
                        if (!((DailyActivity) iterator.next()).sessions.isEmpty() && ++activeDays < 0) {
                            l_2.c0();
                            throw null;
                        }
                    }
                }
                return activeDays;
            }
            default: {
                // "start - end" label of the week, following the locale's first day of week
                DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
                // DayOfWeek.minus wraps around the week, so a Monday-first locale yields Sunday as
                // the last day and a Sunday-first locale yields Saturday.
                DayOfWeek lastDayOfWeek = firstDayOfWeek.minus(1L);
                WeeklyActivity owner = this.owner;
                // The date of the entry picked by p_2.G0 moves back to the nearest first day of
                // the week, or stays put if it already is one. The entry picked by p_2.P0 moves
                // forward to the last day in the same way. For example, in a Monday-first locale
                // an entry on a Wednesday gives the Monday before it as start.
                LocalDate start = ((DailyActivity) p_2.G0(owner.dailyActivities)).date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
                LocalDate end = ((DailyActivity) p_2.P0(owner.dailyActivities)).date.with(TemporalAdjusters.nextOrSame(lastDayOfWeek));
                // The pattern prints an abbreviated month and a two-digit day, with month names
                // from the JVM default locale. A week that stays within one month therefore shows
                // the month name in both halves.
                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MMM dd");
                return AppUtils.concat(formatter.format(start), " - ", formatter.format(end));
            }
        }
    }
}
