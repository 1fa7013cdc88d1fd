package app.bluetooth

import android.os.SystemClock
import app.repository.toSessionInfo
import app.session.ComboLevel
import app.session.PartnerInvite
import app.session.Stance
import app.audio.AudioSettings
import app.graphql.Equipment3
import app.workout2.FcBotOld
import app.workout2.WorkoutType as AppWorkoutType
import java.time.ZoneId
import app.session.SessionInfo
import app.session.Workout
import util.DateTimeUtil
import api.enums.ScalarValue
import app.graphql.AchievementsConnection
import app.graphql.PathsConnection
import app.graphql.ProgramsConnection
import app.graphql.Workout as GraphqlWorkout
import app.graphql.WorkoutsConnectionData
import app.workout2.AchievementBadge
import app.workout2.BadgeType
import app.workout2.Level
import api.fragments.ApolloBadge
import app.graphql.EarnedBadge
import app.graphql.EarnedBadge2
import app.graphql.EarnedBadge3
import app.graphql.Edge
import app.graphql.ListEdge
import app.graphql.NodeEdge
import app.workout2.AchievementType
import app.workout2.FcBotNew
import app.graphql.Bot
import app.graphql.BotsData
import app.workout2.LeveledAchievement
import app.workout2.WorkoutStackItem
import drill.info.DrillInfo
import app.graphql.Edge4
import kotlinx.serialization.json.Json
import app.time.Clock
import com.cynenix.base.model.WorkoutEquipment
import java.util.Locale

// Workout programming comes from the backend and may carry keys this app does not know.
private val drillJson = Json { ignoreUnknownKeys = true }

/**
 * Each instance handles one response shape, fixed by the type code given at construction; an
 * instance only ever maps that one shape.
 */
class ResponseMapper(val type: Int) : Clock {
    /**
     * Elapsed realtime keeps counting through deep sleep and is unaffected by wall-clock changes,
     * so intervals measured with it stay monotonic.
     */
    override fun uptimeMillis(): Long = SystemClock.elapsedRealtime()
        companion object {
            // A null or unrecognized label yields UNKNOWN__ rather than an exception.
            @JvmStatic
            fun fromLabel(s: String?): ScalarValue =
                ScalarValue.entries.firstOrNull { it.rawValue == s } ?: ScalarValue.UNKNOWN__
        }
            // The type code chosen at construction selects which response mapping runs.
            fun mapResponse(data: Any?): Any? = when (type) {
                // Each data shape is cast without a check, so a payload that does not match the
                // type code throws ClassCastException.
                21 -> (data as AchievementsConnection).edges.mapNotNull { edge ->
                    val node = (edge as Edge).node
                    val type = try {
                        // The raw type is upper-cased with the root locale, so the result does not
                        // depend on the device locale (Turkish dotless i, for example).
                        BadgeType.valueOf(node.type.rawValue.uppercase(Locale.ROOT))
                    } catch (_: IllegalArgumentException) {
                        // Types that this enum does not know are left out instead of failing the
                        // whole list.
                        null
                    }
                    // Missing image URLs become empty strings; a value that does not parse as an
                    // integer becomes null.
                    type?.let {
                        AchievementBadge(
                            id = node.id,
                            name = node.title,
                            description = node.description,
                            type = it,
                            earnedImageUrl = node.image?.url ?: "",
                            unearnedImageUrl = node.emptyImage?.url ?: "",
                            progress = node.progress,
                            earnedAtString = node.earnedAt,
                            earnedAt = node.earnedAt?.let { DateTimeUtil.parseToZoned(it) },
                            remaining = node.remaining,
                            value = node.value?.toIntOrNull(),
                            repeats = node.repeats,
                        )
                    }
                }

                // Drops paths that are hidden and have no progress; a hidden path with progress
                // 0.0 is left out, while one with 0.5 stays.
                22 -> (data as PathsConnection).edges.map { (it as NodeEdge).node }
                    .filter { !(it.hidden == true && !(it.progress > 0.0)) }
                    .mapNotNull { p ->
                        // Paths without a badge are skipped entirely by mapNotNull.
                        p.badge?.let { badge ->
                            LeveledAchievement(
                                p.id,
                                p.identifier,
                                AchievementType.PATH,
                                p.name,
                                p.badgeDescription,
                                badge.apolloBadge.emptyImage.url,
                                p.contentIds.map { it.toString() },
                                p.completedContentIds.map { it.toString() },
                                p.highestEarnedBadgeLevelId,
                                levelsOf(badge.apolloBadge, p.earnedBadges),
                                null,
                                false,
                                false,
                                p.hidden ?: false,
                            )
                        }
                    }

                // Drops programs that are hidden and have no progress; everything else is kept.
                23 -> (data as ProgramsConnection).edges.map { (it as ListEdge).node }
                    .filter { !(it.hidden == true && !(it.progress > 0.0)) }
                    .mapNotNull { p ->
                        // Programs without a badge are skipped.
                        p.badge?.let { badge ->
                            LeveledAchievement(
                                p.id,
                                p.identifier,
                                AchievementType.PROGRAMS,
                                p.title,
                                p.description,
                                badge.apolloBadge.emptyImage.url,
                                p.contentIds.map { it.toString() },
                                p.completedContentIds.map { it.toString() },
                                p.highestEarnedBadgeLevelId,
                                levelsOf(badge.apolloBadge, p.earnedBadges),
                                null,
                                false,
                                false,
                                p.hidden ?: false,
                            )
                    }
                }

                // Expects a pair of catalog connection and Boolean; disabled items are removed
                // before sorting.
                25 -> (data as Pair<*, *>).let { pair ->
                    (pair.first as BotsData).bots.map { it as Bot }.filter { it.enabled }
                        .sortedBy { it.difficultyLevel }
                        .map { item ->
                            // The pair's second value selects the alternate name and images where
                            // present.
                            val localized = pair.second as Boolean
                            // The alternate name, avatar and image are used only when the flag is
                            // set and the value is present, else the base field, else an empty
                            // string.
                            FcBotNew(
                                item.id,
                                item.enabled,
                                item.locked == true,
                                (if (localized) item.nameAlt else null) ?: item.name,
                                item.description ?: "",
                                item.biography,
                                item.difficultyLevel / 10,
                                (if (localized) item.avatarAlt?.url else null) ?: item.avatar?.url ?: "",
                                (if (localized) item.imageAlt?.url else null) ?: item.image?.url ?: "",
                            )
                        }
                }

                // Null strings and flags are normalised: missing text becomes empty and missing
                // booleans become false.
                28 -> (data as GraphqlWorkout).let { workout ->
                    val trainer = workout.trainer
                    val botSession = workout.botSession
                    Workout(
                        id = workout.id,
                        identifier = workout.identifier,
                        title = workout.title ?: "",
                        videoUrl = workout.signedVideoURL,
                        imageUrl = workout.image?.url ?: "",
                        isCompleted = workout.isCompleted == true,
                        duration = workout.duration,
                        releaseDate = workout.releaseDate?.let { DateTimeUtil.parseDateInZone(it, ZoneId.systemDefault()) },
                        description = workout.description ?: "",
                        trainerName = trainer?.nickname ?: "",
                        type = AppWorkoutType.entries.firstOrNull { it.key == workout.type.rawValue },
                        requireTrackers = workout.trackers == true,
                        stance = workout.stance?.let { stance -> Stance.entries.firstOrNull { it.name.equals(stance.rawValue, ignoreCase = true) } },
                        rounds = workout.numberOfRounds,
                        level = workout.comboLevel?.let { level -> ComboLevel.entries.firstOrNull { it.key == level.rawValue } },
                        isBookmarked = workout.isBookmarked,
                        drillData = workout.programming as String?,
                        trainerId = trainer?.identifier,
                        bestSelfSession = workout.bestSelfSession?.let { SessionInfo(it.id.toInt(), it.userProfile.id.toInt()) },
                        averageSession = workout.averageSession?.let { SessionInfo(it.id.toInt(), it.userProfile.id.toInt()) },
                        // The user's ranking on this workout's leaderboard, with the output scaled
                        // by the shared factor.
                        rankings = PartnerInvite(
                            workout.leaderboard?.rankings?.aggregate?.count?.toString(),
                            workout.ranking?.rank,
                            (workout.ranking?.node?.startedAt as? String)?.let { DateTimeUtil.parseIsoMillisDateTime(it) },
                            workout.ranking?.node?.totalOutput?.toFloat()?.times(AudioSettings.outputMultiplier),
                        ),
                        // Gloves are left out of the listed equipment.
                        equipment = workout.equipment
                            .map { it as Equipment3 }
                            .filter { it.name != "Gloves" }
                            .map { equipment ->
                                WorkoutEquipment(
                                    equipment.id,
                                    equipment.name,
                                    equipment.icon.url,
                                    equipment.filterTag
                                )
                            },
                        // A bot is suggested only when the vs session names its session and
                        // difficulty.
                        suggestedBot = workout.vsSession?.let { vs ->
                            vs.session?.let { session ->
                                vs.difficulty?.let { FcBotOld(session.userProfile.id.toInt(), session.id.toInt(), it) }
                            }
                        },
                        botSessionId = botSession?.id,
                        botDrillData = botSession?.drillData,
                        botId = botSession?.botId,
                    )
                }

                else -> (data as WorkoutsConnectionData).workoutsConnection.edges.map { edge ->
                    val node = (edge as Edge4).node
                    // The programming is a JSON string; the punch goal falls back to reps when
                    // absent, and a malformed programming throws during decoding.
                    WorkoutStackItem(
                        punchGoal = (node.programming as? String)?.let { summary ->
                            drillJson.decodeFromString(DrillInfo.serializer(), summary).let { info ->
                                info._punch_count ?: info._reps
                            }
                        },
                        isCompleted = node.isCompleted == true,
                        id = node.id,
                    )
                }
            }

    // The badge's levels, each with the time it was earned when the earned badges name it.
    private fun levelsOf(badge: ApolloBadge, earnedBadges: List<*>): ArrayList<Level> {
        val earned = ArrayList(earnedBadges.mapNotNull {
            when (it) {
                is EarnedBadge -> it.apolloEarnedBadgeLevel
                is EarnedBadge2 -> it.apolloEarnedBadgeLevel
                is EarnedBadge3 -> it.apolloEarnedBadgeLevel
                else -> null
            }
        })
        return ArrayList(badge.levels.map { (it as api.fragments.Level).toSessionInfo(earned) })
    }
}
