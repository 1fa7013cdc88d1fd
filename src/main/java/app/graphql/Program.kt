package app.graphql

import api.enums.ComboLevelValue

/**
 * The program query's program: its details, media, people, schedule, sections and the user's progress in it.
 */
data class Program(
    val id: String,
    val identifier: Int,
    val title: String,
    val description: String,
    val skillLevel: ComboLevelValue,
    val fitnessLevel: Double,
    val numberOfWeeks: Int,
    val numberOfActiveDays: Int,
    val minutesPerDayMin: Int,
    val minutesPerDayMax: Int,
    val trailer: Trailer?,
    val heroImage: HeroImageDetail,
    val trainers: List<TrainerSummary2>,
    val equipment: List<Equipment>,
    val badge: Badge?,
    val recommendedSchedule: List<RecommendedSchedule>,
    val sections: List<SectionDetail>,
    val progress: Double,
    val optInDate: String?,
    val optOutDate: String?,
    val isOptedIn: Boolean,
    val stats: Stats,
    val contentIds: List<String?>,
    val completedContentIds: List<String?>,
    val nextRecommendedContent: NextRecommendedContent4?,
    val hidden: Boolean?,
)
