/*
 * Holds fixed sample data for the profile screens: one UserProfile2, a list of three achievement
 * badges and a list of two challenge badges, all built once when the class initializes. The static
 * block then passes LoadDone.INSTANCE, these three values and the number 0 to s00.q.c. It also
 * builds a two-entry title list and a category list with l_2.T. The class is abstract and declares
 * only static members, so it cannot be instantiated itself.
 */
package app.profile2;

import app.profile3.UserProfile2;
import app.workout2.AchievementCategory;
import app.workout2.AchievementType;
import app.workout2.Gender2;
import app.workout2.LoadDone;
import java.time.LocalDateTime;
import java.util.List;
import u20.l_2;

public abstract class ProfileSampleData {
    /**
     * The null first argument is cast to String to fix its parameter type for the constructor
     * call. The remaining arguments are a gender, a display name, a text line and three integers.
     */
    public static final UserProfile2 sampleProfile = new UserProfile2(
            (String) null,
            Gender2.FEMALE,
            "Dana",
            "Member since Aug. 2020",
            32,
            56729,
            48
    );

    /**
     * Every achievement sample has an empty first argument and the same timestamp string; they
     * differ in their UserBadge. The first has one whose first field is LocalDateTime.now(),
     * evaluated once at class initialization and then fixed. The second has one with null there,
     * and the third has no UserBadge at all.
     */
    public static final List achievementsList = l_2.T(
            new app.model.badge.Badge[]{
                    new app.model.badge.Badge(
                            "",
                            "An achievement with a very long name",
                            AchievementType.WORKOUT,
                            "Complete your first workout .",
                            "https://badges.example/Workouts/Workouts-1.png",
                            "https://badges.example/Workouts/Workouts-1.png",
                            "2021-09-22T22:44:23.165Z",
                            new app.model.badge.UserBadge(
                                    LocalDateTime.now(),
                                    1,
                                    null,
                                    100,
                                    "2021-09-22T22:44:23.165Z",
                                    Boolean.FALSE,
                                    0),
                            false,
                            2
                    ),
                    new app.model.badge.Badge(
                            "",
                            "5 Workouts Long Title",
                            AchievementType.WORKOUT,
                            "Complete 5 workouts.",
                            "https://badges.example/Workouts/Workouts-5.png",
                            "https://badges.example/Workouts/Workouts-5.png",
                            "2021-09-22T22:44:23.165Z",
                            new app.model.badge.UserBadge(
                                    null,
                                    1,
                                    null,
                                    35,
                                    "2021-09-22T22:44:23.165Z",
                                    Boolean.TRUE,
                                    0),
                            false,
                            1
                    ),
                    new app.model.badge.Badge(
                            "",
                            "10 Workouts",
                            AchievementType.WORKOUT,
                            "Complete 10 workouts.",
                            "https://badges.example/Workouts/Workouts-10.png",
                            "https://badges.example/Workouts/Workouts-10.png",
                            "2021-09-22T22:44:23.165Z",
                            null, false, 0
                    )
            });

    /**
     * Both challenge samples carry a UserBadge with Boolean.TRUE and a non-zero last argument, 50
     * and 7, where the achievement samples use 0. The second reuses the name and images of the
     * third achievement but, unlike it, has a UserBadge.
     */
    public static final List challengesList = l_2.T(
            new app.model.badge.Badge[]{
                    new app.model.badge.Badge(
                            "",
                            "500 Strikes",
                            AchievementType.WORKOUT,
                            "Throw 500 Strikes.",
                            "https://badges.example/Workouts/Workouts-5.png",
                            "https://badges.example/Workouts/Workouts-5.png",
                            "2021-09-22T22:44:23.165Z",
                            new app.model.badge.UserBadge(
                                    null,
                                    1,
                                    null,
                                    90,
                                    "2021-09-22T22:44:23.165Z",
                                    Boolean.TRUE,
                                    50),
                            false, 0
                    ),
                    new app.model.badge.Badge(
                            "",
                            "10 Workouts",
                            AchievementType.WORKOUT,
                            "Complete 10 workouts.",
                            "https://badges.example/Workouts/Workouts-10.png",
                            "https://badges.example/Workouts/Workouts-10.png",
                            "2021-09-22T22:44:23.165Z",
                            new app.model.badge.UserBadge(
                                    null,
                                    1,
                                    null,
                                    30,
                                    "2021-09-22T22:44:23.165Z",
                                    Boolean.TRUE,
                                    7),
                            false, 0
                    )
            });

    static {
        // Return values are not kept.
        s00.q.c(LoadDone.INSTANCE);
        // Static initializers run in textual order, so every field above is already assigned here
        // and none of them reaches s00.q.c as null.
        s00.q.c(sampleProfile);
        s00.q.c(achievementsList);
        s00.q.c(challengesList);
        // The literal 0 is autoboxed to an Integer before the call.
        s00.q.c(0);
        // Builds a list of the two tab titles, Activity and Achievements.
        l_2.T(new String[]{"Activity", "Achievements"});
        // Lists 14 achievement categories, ending with UNKNOWN.
        l_2.T(new AchievementCategory[]{AchievementCategory.WORKOUT, AchievementCategory.PUNCH,
                AchievementCategory.OUTPUT, AchievementCategory.WEEKSTREAK, AchievementCategory.DAYSTREAK,
                AchievementCategory.ACTIVEDAYSINWEEK, AchievementCategory.PHOENIX, AchievementCategory.BALANCED,
                AchievementCategory.ALLMODALITIES, AchievementCategory.INDIVIDUALMODALITY,
                AchievementCategory.TRAINERS, AchievementCategory.BIRTHDAY, AchievementCategory.WINS,
                AchievementCategory.UNKNOWN});
    }
}
