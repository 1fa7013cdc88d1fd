package app.bluetooth

import android.os.SystemClock
import app.adapters.ConnectionState
import app.repository.toSessionInfo
import app.session.ComboLevel
import app.session.SessionInfo
import app.session.Workout
import util.DateTimeUtil
import api.enums.ScalarValue
import app.graphql.AchievementsConnection
import app.graphql.CatalogConnection
import app.graphql.PathsConnection
import app.graphql.ProgramsConnection
import app.graphql.Workout as GraphqlWorkout
import app.graphql.WorkoutsConnectionData
import app.monitor.SortComparator
import app.workout2.AchievementBadge
import app.workout2.AchievementKind
import app.workout2.AchievementType
import app.workout2.CatalogItem
import app.workout2.LeveledAchievement
import app.workout2.WorkoutRanking
import app.workout2.WorkoutStackItem
import app.ui.helpers.ComposeHelpers
import drill.info.DrillInfo
import app.core.Handler
import app.engine.AppMediator
import app.engine.AppPreferences
import app.engine.EngineChannel
import app.engine.EngineKey
import app.engine.core.Engine
import app.levels.LevelMapper
import app.mappers.CollectionUtils
import app.serialization.JsonFormat
import app.time.Clock
import app.units.ScaleConstants
import com.cynenix.base.model.WorkoutEquipment
import java.util.Locale

/**
 * Each instance handles one response shape, fixed by the type code given at construction; an
 * instance only ever maps that one shape.
 */
class ResponseMapper(val type: Int) : Clock, Handler, ConnectionState,
    AppMediator {
    override fun newEngineFactory(): Engine = AppPreferences()
    /**
     * Elapsed realtime keeps counting through deep sleep and is unaffected by wall-clock changes,
     * so intervals measured with it stay monotonic.
     */
    override fun uptimeMillis(): Long = SystemClock.elapsedRealtime()
        companion object {
            // Falls back to UNKNOWN when the code is null or matches no entry, so this never
            // throws.
            @JvmStatic
            fun fromCode(code: Int?): AggregateAdapter =
                AggregateAdapter.entries.firstOrNull { it.code == code } ?: AggregateAdapter.UNKNOWN

            // A null or unrecognized label yields UNKNOWN__ rather than an exception.
            @JvmStatic
            fun fromLabel(s: String?): ScalarValue =
                ScalarValue.entries.firstOrNull { it.rawValue == s } ?: ScalarValue.UNKNOWN__
        }
        override fun newEngine(channel: EngineChannel, privateKey: EngineKey): Engine =
                AppPreferences(channel, privateKey)

            // The type code chosen at construction selects which response mapping runs.
            fun mapResponse(data: Any?): Any? = when (type) {
                // Each data shape is cast without a check, so a payload that does not match the
                // type code throws ClassCastException.
                21 -> (data as AchievementsConnection).nodes.map { edge ->
                    val node = edge.node
                    val kind = try {
                        // The raw kind is upper-cased with the root locale, so the result does not
                        // depend on the device locale (Turkish dotless i, for example).
                        AchievementKind.valueOf(node.kind.rawValue.uppercase(Locale.ROOT))
                    } catch (_: IllegalArgumentException) {
                        // Kinds that this enum does not know map to UNKNOWN instead of failing the
                        // whole list.
                        AchievementKind.UNKNOWN
                    }
                    // Missing image and icon URLs become empty strings; a target value that does
                    // not parse as an integer becomes null.
                    AchievementBadge(
                        node.id,
                        node.title,
                        node.description,
                        kind,
                        node.badgeImage?.url ?: "",
                        node.icon?.url ?: "",
                        node.progress,
                        node.completedAt?.let { DateTimeUtil.parseToZoned(it) },
                        node.level,
                        node.targetValue?.toIntOrNull(),
                        node.sortOrder,
                    )
                }

                // Drops paths that are completed but have no positive progress period; a path with
                // progressPeriod 0.0 and completed true is hidden, while one with 1.5 stays.
                22 -> (data as PathsConnection).nodes.filter { !(it.node.completed == true && !(it.node.progressPeriod > 0.0)) }
                    .mapNotNull { edge ->
                        val p = edge.node
                        // Paths without a current tiered challenge are skipped entirely by
                        // mapNotNull.
                        p.currentTieredChallenge?.let { ctc ->
                            val tiered = ctc.tieredChallenge
                            LeveledAchievement(
                                p.id,
                                p.order,
                                AchievementType.PATH,
                                p.title,
                                p.subtitle,
                                tiered.currentTier.title,
                                p.tags.filterNotNull(),
                                p.categories.filterNotNull(),
                                p.imageUrl,
                                tiered.sessions.map { s ->
                                    s.toSessionInfo(p.sessionBadges.mapNotNull { it?.earnedBadgeLevel })
                                },
                                null,
                                false,
                                false,
                                p.completed ?: false,
                            )
                        }
                    }

                // Drops programs that are marked completed but are not finished; everything else
                // is kept.
                23 -> (data as ProgramsConnection).nodes.filter { !(it.node.completed == true && !it.node.finished) }
                    .mapNotNull { edge ->
                        val p = edge.node
                        // Programs without a challenge are skipped.
                        p.challenge?.let { ch ->
                            val tiered = ch.tieredChallenge
                            LeveledAchievement(
                                p.id,
                                p.order,
                                AchievementType.PROGRAMS,
                                p.title,
                                p.subtitle,
                                tiered.currentTier.title,
                                p.tags.filterNotNull(),
                                p.categories.filterNotNull(),
                                p.imageUrl,
                                tiered.sessions.map { s ->
                                    s.toSessionInfo(p.sessionBadges.mapNotNull { it?.earnedBadgeLevel })
                                },
                                null,
                                false,
                                false,
                                p.completed ?: false,
                            )
                    }
                }

                // Expects a pair of catalog connection and Boolean; disabled items are removed
                // before sorting.
                25 -> (data as Pair<*, *>).let { pair ->
                    (pair.first as CatalogConnection).items.filter { it.enabled }
                        .sortedWith(SortComparator(8))
                        .map { item ->
                            // The pair's second value selects the localized fields where present.
                            val localized = pair.second as Boolean
                            // Localized title, image and preview are used only when the flag is
                            // set and the value is present, else the base field, else an empty
                            // string.
                            CatalogItem(
                                item.id,
                                item.enabled,
                                item.featured == true,
                                (if (localized) item.localizedTitle else null) ?: item.title,
                                item.description ?: "",
                                item.difficulty,
                                item.rawScore / 10,
                                (if (localized) item.localizedImage?.url else null) ?: item.image?.url ?: "",
                                (if (localized) item.localizedPreview?.url else null) ?: item.preview?.url ?: "",
                            )
                        }
                }

                // Null strings and flags are normalised: missing text becomes empty and missing
                // booleans become false.
                28 -> (data as GraphqlWorkout).let { workout ->
                    val creator = workout.creator
                    // The last result may be absent, in which case every combo level field derived
                    // from it stays null.
                    val lastResult = workout.lastResult
                    val trainer = workout.trainer
                    // Accuracy is scaled by the shared factor, and target counts are narrowed to
                    // Int, so totals above Int range would wrap.
                    Workout(
                        id = workout.id,
                        week = workout.week,
                        title = workout.title ?: "",
                        type = workout.type,
                        thumbnailUrl = workout.thumbnail?.url ?: "",
                        completed = workout.completed == true,
                        duration = workout.duration,
                        date = workout.date?.let { ComposeHelpers.parseUrl(it).date },
                        description = workout.description ?: "",
                        trainerName = trainer?.name ?: "",
                        category = CollectionUtils.mapCategory(workout.category),
                        premium = workout.premium == true,
                        trainerLevel = workout.trainerLevel?.let { CollectionUtils.mapTrainerLevel(it) },
                        rating = workout.rating,
                        partnerSession = workout.partnerSession?.let { CollectionUtils.mapPartnerSession(it) },
                        favorite = workout.favorite,
                        videoUrl = workout.videoUrl as String?,
                        trainerId = trainer?.id,
                        nonPunchTarget = workout.nonPunchTarget?.let { e -> SessionInfo(e.count.toInt(), e.total.value.toInt()) },
                        punchTarget = workout.punchTarget?.let { e -> SessionInfo(e.count.toInt(), e.total.value.toInt()) },
                        comboLevel = ComboLevel(
                            workout.punchSummary?.let { it.aggregate.sum.count },
                            lastResult?.score,
                            (lastResult?.details?.completedAt as? String)?.let { DateTimeUtil.parseToLocalDateTime(it) },
                            lastResult?.let { it.details.accuracy.toFloat() * ScaleConstants.FACTOR },
                        ),
                        // Gloves are left out of the listed equipment.
                        equipment = workout.equipment
                            .filter { it.name != "Gloves" }
                            .map { equipment ->
                                WorkoutEquipment(
                                    equipment.id,
                                    equipment.name,
                                    equipment.category.value,
                                    equipment.count
                                )
                            },
                        ranking = workout.ranking?.let { ranking ->
                            ranking.position?.let { position ->
                                ranking.level?.let { level ->
                                    WorkoutRanking(position.total.value.toInt(), position.rank.toInt(), LevelMapper.toDomain(level))
                                }
                            }
                        },
                        creatorLevel = creator?.level,
                        creatorName = creator?.name,
                        creatorId = creator?.id,
                    )
                }

                else -> (data as WorkoutsConnectionData).workouts.edges.map { edge ->
                    val node = edge.node
                    // The summary is a JSON string; the punch count falls back to reps when
                    // absent, and a malformed summary throws during decoding.
                    WorkoutStackItem(
                        punchCount = (node.workoutSummary as? String)?.let { summary ->
                            JsonFormat.json.decodeFromString(DrillInfo.serializer(), summary).let { info ->
                                info.punchCount ?: info.reps
                            }
                        },
                        completed = node.completed == true,
                        workoutType = node.workoutType,
                    )
                }
            }
    }
