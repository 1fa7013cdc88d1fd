/*
 * Static sample data for a kickboxing workout path: a list of three trainer cards, and a path
 * state whose three chapters all reference that one list. A PathDetailPreviewViewModel is also
 * created. Java runs static initializers in textual order, so workouts exists before
 * kickboxingPath reads it, and the static block at the end runs after both. The class is abstract
 * and has only static members, so it is never instantiated.
 */
package app.path;

import app.combo2.ScreenHelpersKt;
import app.home.marketing.MarketingUtils;
import app.network3.ScreenUtils;
import app.session.ComboLevel;
import app.session.Stance;
import app.workout.state.Badge;
import app.workout.state.PathState;
import app.workout.state.SelectableListState;
import app.workout.state.TrainerCardState;
import app.workout2.WorkoutType;

import java.util.List;

import lists.CollectionUtils;

/** @noinspection unused*/
public abstract class WorkoutCatalog {
    /**
     * Assigned only in the trailing static block, after the sample lists are built.
     */
    public static final PathDetailPreviewViewModel catalogFactory;
    public static final List workouts = CollectionUtils.toList(new TrainerCardState(0,
                    new Badge(1, "8", "RNDS"),
                    "5-Minute Open Shred Core Workout",
                    "Sam Rivers \u2022 7/30/21",
                    "",
                    CollectionUtils.toList(ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN),
                            ScreenUtils.workoutTagFor(WorkoutType.SPRINT),
                            MarketingUtils.stanceItem(Stance.SOUTHPAW)),
                    false,
                    true,
                    false,
                    WorkoutType.BOXING,
                    false,
                    "1 MIN",
                    null,
                    "Alex",
                    20,
                    0,
                    false,
                    false,
                    786432),
            new TrainerCardState(0,
                    new Badge(1, "8", "RNDS"),
                    "Tutotial: The Jab & Cross",
                    "Sam Rivers \u2022 7/30/21",
                    "",
                    CollectionUtils.toList(ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN),
                            ScreenUtils.workoutTagFor(WorkoutType.BOXING),
                            MarketingUtils.stanceItem(Stance.SOUTHPAW)),
                    false,
                    true,
                    true,
                    WorkoutType.BOXING,
                    false,
                    "15 MIN",
                    null,
                    "Alex",
                    20,
                    0,
                    false,
                    false,
                    786432),
            new TrainerCardState(0,
                    new Badge(1, "8", "RNDS"),
                    "Boxing Base",
                    "Sam Rivers \u2022 7/30/21",
                    "",
                    CollectionUtils.toList(ScreenHelpersKt.toLevelInfo(ComboLevel.OPEN),
                            ScreenUtils.workoutTagFor(WorkoutType.SPRINT),
                            MarketingUtils.stanceItem(Stance.SOUTHPAW)),
                    true,
                    true,
                    false,
                    WorkoutType.BOXING,
                    false,
                    "10 MIN",
                    null,
                    "Alex",
                    20,
                    0,
                    false,
                    false,
                    786432));

    /**
     * The same workouts list object is passed to the Prologue and to Chapters 1 and 2, so all
     * three show identical cards. Only the Prologue is given Boolean.TRUE; the other two get
     * Boolean.FALSE.
     */
    public static final PathState kickboxingPath = new PathState(
            "79c28ab4-fe5b-470e-b10a-9242e6e1a083",
            "Kickboxing Path",
            "# This Kickboxing path is led by professional kickboxer, Jordan Blake and includes a mixture of tutorial videos and workouts.",
            "",
            50,
            "https://cdn.example/home/img/new/kickboxing-v1-cover.jpg",
            "",
            "In this path, you will learn the kickboxing basics, including the proper stance, the round-kicks, front-kicks, side-kicks and basic defensive moves.\\n\\nThis path is perfect for those with little-to-no experience. For those coming in with some prior experience, this path is perfect for reinforcing what you have learned in the past and will provide you with some structure.",
            "Resume",
            0,
            456,
            CollectionUtils.toList(new SelectableListState("Prologue",
                            null,
                            Boolean.TRUE,
                            workouts),
                    new SelectableListState("Chapter 1",
                            null,
                            Boolean.FALSE,
                            workouts),
                    new SelectableListState("Chapter 2",
                            null,
                            Boolean.FALSE,
                            workouts)));

    // Created after the sample data so that it can read it
    static {
        catalogFactory = new PathDetailPreviewViewModel();
    }
}
