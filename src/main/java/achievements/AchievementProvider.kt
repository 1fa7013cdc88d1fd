/*
 * Caches one user's achievement data and works out what to show from it: up to three highlights,
 * the next achievement to chase, the next punch goal, display items, and badges that a set of
 * workouts may have just unlocked. loadForUser runs under a mutex. It sets the user id and clears
 * every cache and counter, then calls refreshAll, which runs the sync tasks at the same time, each
 * filling one of the provider's own lists or counters from LookupService or WorkoutRepository. The
 * read methods work only from these caches and return empty or null while the user id is -1.
 * getDisplayItems leaves out whatever getHighlights returns.
 */
package achievements

import app.remote.LookupService
import app.remote.WorkoutRepository
import kotlinx.datetime.toLocalDateTime
import app.workout2.AchievementBadge
import app.workout2.BadgeType
import app.workout2.LeveledAchievement
import app.workout2.LiveWorkoutWorkout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import tracing.TraceLogger as Logger
import kotlinx.datetime.DateTimeUnit
import app.workout2.Level

class AchievementProvider(
    private val scope: CoroutineScope,
    private val store: LookupService,
    private val dataSource: WorkoutRepository,
) {
    /**
     * Strike count read by syncRecords; loadForUser keeps a punch badge as a candidate only when
     * its remaining count is strictly below this.
     */
    private var punches = 0
    /**
     * Sum of twice each punch goal found by syncCompletedIds; compared against the remaining count
     * of BEATYOURSCORE badges.
     */
    private var score = 0
    private var workoutCount = 0
    /**
     * Set by loadForUser when any badge is earned or any goal or milestone has an earned level.
     */
    private var hasProgress = false
    /**
     * Gates the day and week streak candidates in loadForUser; clear resets it to null, and with
     * null neither streak badge is kept.
     */
    private var lastActivity: LocalDateTime? = null
    private val logger = Logger("AchievementProvider", 16, false)
    /**
     * -1 means no user: every read method returns empty or null, and each sync passes this id to
     * its lookup, so it must be set before refreshAll runs.
     */
    private var userId = -1

    // Caches
    private val completedIds = ArrayList<String>()

    /**
     * Filled through refreshAll, because loadForUser passes these four lists as the targets of the
     * sync tasks.
     */
    private val achievements = ArrayList<AchievementBadge>()
    private val goals = ArrayList<LeveledAchievement>()
    private val milestones = ArrayList<LeveledAchievement>()
    private val levels = ArrayList<LeveledAchievement>()
    /**
     * These four public lists are read and cleared here, but no method of this class fills them.
     */
    val records = ArrayList<AchievementBadge>()
    val challenges = ArrayList<LeveledAchievement>()
    val streaks = ArrayList<LeveledAchievement>()
    val badges = ArrayList<LeveledAchievement>()

    val loadingState = MutableStateFlow(false)
    /**
     * Serialises loadForUser so that one call's clear cannot interleave with another call's
     * filling.
     */
    private val mutex = Mutex()

    suspend fun refreshAll(
        achievementBadges: List<AchievementBadge>,
        goalAchievements: List<LeveledAchievement>,
        milestoneAchievements: List<LeveledAchievement>,
        levelAchievements: List<LeveledAchievement>,
        workoutIds: List<Int>? = null,
        notifyListeners: Boolean = true
    ) {
        // Inside coroutineScope, a failing task cancels its siblings; the exception is then logged
        // and swallowed, so the caches may be left partly filled.
        try {
            // Run all sync tasks in separate coroutines
            coroutineScope {
                awaitAll(
                    async { syncAchievements(achievementBadges) },
                    async { syncGoals(goalAchievements) },
                    async { syncMilestones(milestoneAchievements) },
                    async { syncLevels(levelAchievements) },
                    async { syncCompletedIds(workoutIds) },
                    async { syncRecords(notifyListeners) },
                    async { syncWorkoutCount() }
                )
            }
        } catch (ex: Exception) {
            logger.logError(ex)
        }
    }

    companion object {
        /**
         * The order sets the priority of highlights. Types missing from the list, such as
         * BEATYOURSCORE, are never promoted.
         */
        @JvmField
        val BADGE_TYPES = listOf(
            BadgeType.PUNCH, BadgeType.WORKOUT, BadgeType.WEEKSTREAK,
            BadgeType.DAYSTREAK, BadgeType.ANNIVERSARY, BadgeType.BALANCED,
            BadgeType.PHOENIX, BadgeType.BIRTHDAY, BadgeType.OUTPUT,
            BadgeType.ACTIVEDAYSINWEEK, BadgeType.WINS, BadgeType.TRAINERS,
            BadgeType.ALLMODALITIES, BadgeType.INDIVIDUALMODALITY
        )
    }

    fun getHighlights(): List<LiveAchievementState> {
        if (userId == -1) return emptyList()

        // 1. Ids of achievements that are not earned yet
        val unearned = achievements.filter { !it.earned }
        // Records are matched by id against this list, so a record counts only while its twin in
        // achievements is still unearned.
        val unearnedIds = unearned.map { it.id }

        // 2. Earned records whose ids are still unearned in the achievements list
        val unearnedRecords = records
            .filter { it.earned && unearnedIds.contains(it.id) }

        // Best record per type, in BADGE_TYPES order
        val promoted = BADGE_TYPES.mapNotNull { type ->
            unearnedRecords.filter { it.type == type }
                .sortedWith(SortComparator.forUnearned())
                .firstOrNull()
        }

        // Takes at most one record per type, in BADGE_TYPES order; with four qualifying types, the
        // fourth is dropped.
        val highlights = promoted.take(3).map { it.toSummary() }.toMutableList()

        // Each leveled pair can add at most one tier, and later pairs are tried only while fewer
        // than three items are held. For example, two promoted records plus a milestone unlock
        // already make three, so goals and levels are not searched.
        if (highlights.size < 3) {
            findUnlockedTier(milestones, streaks)?.let { highlights.add(it) }
            if (highlights.size < 3) {
                findUnlockedTier(goals, challenges)?.let { highlights.add(it) }
                if (highlights.size < 3) {
                    findUnlockedTier(levels, badges)?.let { highlights.add(it) }
                }
            }
        }
        return highlights.take(3)
    }

    fun getNextAchievement(): NextAchievementState? {
        if (userId == -1) return null
        val nextPoint = records
            .filter { !it.earned }
            .maxByOrNull { it.progress }
            ?.let { bestBadge ->
                val count = bestBadge.remaining
                // h stays null when the badge has no remaining count; PUNCH badges count strikes
                // and every other type counts workouts.
                val h = if (count != null) {
                    if (bestBadge.type == BadgeType.PUNCH) "$count strikes to your next achievement"
                    else "$count workouts to your next achievement"
                } else null
                NextAchievementState(bestBadge.name, h, bestBadge.earnedImageUrl, bestBadge.progress)
            }

        // Each leveled list gives its highest-progress entry; expired badges are skipped.
        val s = streaks.maxByOrNull { it.getProgress() }?.toProgress()
        val c = challenges.maxByOrNull { it.getProgress() }?.toProgress()
        val b = badges.filter { !it.isExpired }.maxByOrNull { it.getProgress() }?.toProgress()

        // The highest progress among up to four candidates wins; for example, a record at 0.4
        // loses to a streak at 0.7.
        return listOfNotNull(nextPoint, s, c, b).maxByOrNull { it.progress }
    }

    fun getNextPunchGoal(): NextAchievementState? {
        if (userId == -1) return null
        // A null remaining sorts as Int.MAX_VALUE, so such badges are chosen only when no other
        // unearned punch badge exists.
        return achievements
            .filter { it.type == BadgeType.PUNCH && !it.earned }
            .minByOrNull { it.remaining ?: Int.MAX_VALUE }
            ?.let { NextAchievementState(it.name, null, it.earnedImageUrl, it.value ?: Int.MAX_VALUE, it.progress) }
    }

    fun findTierForCount(collection: List<LiveWorkoutWorkout>, options: ArrayList<LeveledAchievement>): LiveAchievementState? {
        // Only the first workout's collectionId is used; an empty list returns null.
        val collectionId = collection.map { it.collectionId }.firstOrNull() ?: return null
        val relevantAchievements = options.filter { it.collectionId == collectionId }
        for (achievement in relevantAchievements) {
            val total = ArrayList(achievement.contentIds)
            total.addAll(achievement.completedContentIds)
            // Counts the user's completed ids that belong to this achievement, whether still open
            // or already completed.
            val match = completedIds.count { total.contains(it) }

            // needed subtracts contents already completed. For example, requirement 5 with 3
            // completed gives needed 2, met by 2 matches; a tier whose requirement is already
            // covered (needed ≤ 0) is skipped. The last qualifying tier in list order wins.
            val target = achievement.levels.lastOrNull { tier ->
                val needed = tier.requirement - achievement.completedContentIds.size
                match >= needed && needed > 0
            }

            if (target != null) {
                // The first achievement with a qualifying tier is returned, and later ones are not
                // checked.
                return LiveAchievementState(target.id, achievement.name, target.name, target.imageUrl, false)
            }
        }
        return null
    }

    suspend fun loadForUser(userId: Int, workouts: List<LiveWorkoutWorkout>): List<LiveAchievementState> =
        mutex.withLock {
            // The id is set before clear and refreshAll so that the sync lookups use the new user.
            this.userId = userId
            clear()
            if (userId == -1) return@withLock emptyList()

            // Passing the provider's own lists makes the syncs fill them; passing workout ids lets
            // syncCompletedIds run, and notifyListeners defaults to true, so punches is read.
            refreshAll(achievements, goals, milestones, levels, workouts.map { it.workoutId })

            hasProgress = achievements.any { it.earned } ||
                goals.any { it.highestEarnedBadgeLevelId != null } ||
                milestones.any { it.highestEarnedBadgeLevelId != null }

            val unearned = achievements.filter { !it.earned }
            // Uses the system default time zone, so "today" follows the device's local date.
            val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

            // Badges that the given workouts may have just unlocked
            val candidates = listOfNotNull(
                unearned.filter { it.type == BadgeType.PUNCH && (it.remaining ?: Int.MAX_VALUE) < punches }
                    .minByOrNull { it.remaining ?: Int.MAX_VALUE },
                unearned.filter { it.type == BadgeType.WORKOUT && (it.remaining ?: Int.MAX_VALUE) <= workouts.size }
                    .minByOrNull { it.remaining ?: Int.MAX_VALUE },
                unearned.firstOrNull { it.type == BadgeType.DAYSTREAK && (it.remaining ?: Int.MAX_VALUE) <= workouts.size }
                    ?.takeIf { lastActivity?.date?.let { date -> date < today } == true },
                unearned.firstOrNull { it.type == BadgeType.WEEKSTREAK && (it.remaining ?: Int.MAX_VALUE) <= workouts.size }
                    ?.takeIf { lastActivity?.date?.let { date -> date < today.minus(1, DateTimeUnit.WEEK) } == true },
                unearned.firstOrNull { it.type == BadgeType.BEATYOURSCORE && (it.remaining ?: Int.MAX_VALUE) <= score }
            )

            // Candidates come first and the milestone and goal tiers after, so take(3) drops the
            // tiers first when there are too many.
            val unlocked = candidates
                .map { LiveAchievementState(it.id, it.name, imageUrl = it.earnedImageUrl, isEarned = false) }
                .toMutableList()
            findTierForCount(workouts, milestones)?.let { unlocked.add(it) }
            findTierForCount(workouts, goals)?.let { unlocked.add(it) }
            unlocked.take(3)
        }

    fun clear() {
        // Resets every counter and every cache, the public lists included, but leaves userId
        // alone.
        punches = 0
        score = 0
        workoutCount = 0
        hasProgress = false
        lastActivity = null
        completedIds.clear()
        achievements.clear()
        goals.clear()
        milestones.clear()
        levels.clear()
        records.clear()
        challenges.clear()
        streaks.clear()
        badges.clear()
    }

    // --- Private Helpers ---

    private fun findUnlockedTier(campaigns: ArrayList<LeveledAchievement>, options: ArrayList<LeveledAchievement>): LiveAchievementState? {
        for (achievement in campaigns) {
            // Campaigns without a matching entry in options are skipped.
            val current = options.firstOrNull { it.id == achievement.id } ?: continue
            val currentId = current.highestEarnedBadgeLevelId
            // A differing earned level id means the entry in options has moved to a new tier.
            if (achievement.highestEarnedBadgeLevelId != currentId) {
                // If the new tier's id is not among the levels, the whole search ends with null
                // instead of trying later campaigns.
                val target = current.levels.firstOrNull { it.id == currentId } ?: return null
                // isUnlock = true
                return LiveAchievementState(target.id, current.name, target.name, target.imageUrl, true)
            }
        }
        return null
    }

    private fun AchievementBadge.toSummary(): LiveAchievementState {
        // The earned date is shown month/day/year, padded to two digits; for example, month 3 and
        // day 7 give 03/07 followed by the year.
        return LiveAchievementState(id, name, earnedAt?.date?.let { "${it.monthNumber.toString().padStart(2, '0')}/${it.dayOfMonth.toString().padStart(2, '0')}/${it.year}" }, earnedImageUrl, isEarned = earned, earnedAt = earnedAt)
    }

    private fun LeveledAchievement.toCurrentTierItem(): LiveAchievementState? {
        // Returns null when no tier has been reached; the item is marked as an unlock.
        val current = totalContents.value ?: return null
        return LiveAchievementState(current.id, name, current.name, current.imageUrl, true, current.earnedAt)
    }

    private fun LeveledAchievement.toProgress(): NextAchievementState {
        val next = completedContents.value
        // With no next tier, the tier name and the image come out blank and the helper is null.
        val title = "$name - ${next?.name ?: ""}"
        val helper = if (next != null) {
            val target = next.requirement
            val current = totalPoints
            if (current != null) {
                // Points take priority when totalPoints is set; for example, a requirement of 500
                // with 320 points gives "180 points to your next achievement".
                val diff = target - current
                "$diff points to your next achievement"
            } else {
                // Without points, completed contents are counted; for example, a requirement of 10
                // with 7 completed gives 3 workouts.
                val diff = target - completedContentIds.size
                "$diff workouts to your next achievement"
            }
        } else null
        return NextAchievementState(title, helper, next?.imageUrl ?: "", getProgress().toDouble())
    }

    fun getDisplayItems(): List<LiveAchievementState> {
        if (userId == -1) return emptyList()
        // Highlights are recomputed here so that items already shown there are not repeated.
        val highlightIds = getHighlights().map { it.id }

        // Single badges - best earned record of each type that is not highlighted
        val items = records.filter { it.earned && !highlightIds.contains(it.id) }
            .groupBy { it.type }
            .mapNotNull { group -> group.value.sortedWith(SortComparator.forDisplay()).firstOrNull() }
            .map { it.toSummary() }

        // Leveled achievements - current tier of the best entry of each list
        val current = listOfNotNull(
            streaks.filter { it.highestEarnedBadgeLevelId != null && !highlightIds.contains(it.highestEarnedBadgeLevelId) }.sortedWith(SortComparator.forDisplay()).firstOrNull()?.toCurrentTierItem(),
            challenges.filter { it.highestEarnedBadgeLevelId != null && !highlightIds.contains(it.highestEarnedBadgeLevelId) }.sortedWith(SortComparator.forDisplay()).firstOrNull()?.toCurrentTierItem(),
            badges.filter { it.highestEarnedBadgeLevelId != null && !highlightIds.contains(it.highestEarnedBadgeLevelId) }.sortedWith(SortComparator.forDisplay()).firstOrNull()?.toCurrentTierItem()
        )

        // Merged single and leveled items are ordered by earned date, newest first, and capped at
        // three.
        return (items + current).sortedWith(SortComparator.forDisplay()).take(3)
    }
    // Each sync fills the list it is handed (refreshAll is called with the provider's own caches)
    // from the matching lookup; a failed lookup adds nothing.
    @Suppress("UNCHECKED_CAST")
    private suspend fun syncAchievements(target: List<AchievementBadge>) {
        (target as MutableList<AchievementBadge>).addAll(store.fetchName(userId) as? List<AchievementBadge> ?: emptyList())
    }

    /**
     * Same pattern as syncAchievements, using the status lookup.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun syncGoals(target: List<LeveledAchievement>) {
        (target as MutableList<LeveledAchievement>).addAll(store.fetchStatus(userId) as? List<LeveledAchievement> ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun syncMilestones(target: List<LeveledAchievement>) {
        (target as MutableList<LeveledAchievement>).addAll(store.fetchState(userId) as? List<LeveledAchievement> ?: emptyList())
    }

    /** Challenge badges, less the community challenges. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun syncLevels(target: List<LeveledAchievement>) {
        // A result that is not a list counts as empty.
        val challengeBadges = store.fetchLabel(userId) as? List<LeveledAchievement> ?: emptyList()
        (target as MutableList<LeveledAchievement>).addAll(challengeBadges.filterNot { it.isCommunityChallenge })
    }

    /**
     * Tallies the given workouts' stack items: each item's id counts as completed content; an item
     * with a punch goal adds twice the goal to the score, and a completed one counts as a workout.
     * A null list returns before the repository is queried.
     */
    private suspend fun syncCompletedIds(workoutIds: List<Int>?) {
        if (workoutIds == null) return
        // Workout ids are sent as strings, and a null result counts as no items.
        val items = dataSource.fetchExercises(userId, workoutIds.map { it.toString() }) ?: emptyList()
        for (item in items) {
            // Additions to the shared id list are made under its monitor.
            synchronized(completedIds) { completedIds.add(item.id) }
            val goal = item.punchGoal
            if (goal != null) {
                // For example, a punch goal of 30 adds 60 to score.
                score += goal * 2
                if (item.isCompleted) workoutCount++
            }
        }
    }

    /** The user's strike count, read only when listeners are to be told; a failed read gives 0. */
    private suspend fun syncRecords(notifyListeners: Boolean) {
        if (notifyListeners) {
            // A result that is not an Int leaves punches at 0.
            punches = store.fetchCount(userId) as? Int ?: 0
        }
    }

    /** Workouts are counted with the completed ids (syncCompletedIds); nothing else is read here. */
    private fun syncWorkoutCount() {
    }

    /** The tier reached (the highest earned level), or null when none is. */
    private val LeveledAchievement.totalContents: Lazy<Level?>
        get() = lazyOf(levels.firstOrNull { it.id == highestEarnedBadgeLevelId })

    /** The tier after the one reached (the first tier when none is), or null past the last. */
    private val LeveledAchievement.completedContents: Lazy<Level?>
        get() = lazyOf(levels.getOrNull(levels.indexOfFirst { it.id == highestEarnedBadgeLevelId } + 1))

    /**
     * Progress as a Float; it is widened to Double for NextAchievementState in toProgress.
     */
    private fun LeveledAchievement.getProgress(): Float = progress

    /** The comparators the provider sorts by; forDisplay puts the most recently earned first. */
    private object SortComparator {
        /**
         * Delegates to the package-level achievements.SortComparator and casts the result so it
         * can sort any of the provider's lists.
         */
        fun forUnearned(): Comparator<Any?> = achievements.SortComparator.forUnearned() as Comparator<Any?>

        /**
         * An entry without an earned date compares as null, which compareByDescending places last.
         */
        fun forDisplay(): Comparator<Any?> = compareByDescending<Any?> {
            when (it) {
                is AchievementBadge -> it.earnedAt
                is LeveledAchievement -> it.levels.firstOrNull { level -> level.id == it.highestEarnedBadgeLevelId }?.earnedAt
                is LiveAchievementState -> it.earnedAt
                else -> null
            }
        }
    }
}
