package app.compose5

import app.program.ProgramOverviewAndDetail

// Written new: the program detail's mapping from the loaded program to its screen state (the first commit's load,
// app/callbacks2/StatefulSuspendLambda.kt kind 8, calls it as toScreenState; its body as app/compose5/ProgramScreenKt.kt's
// toUiModel gives it, both out). Sections stay the loaded ones: the state's sections are untyped.
fun ProgramOverviewAndDetail.toScreenState() = ProgramDetailScreenState(
    id = id,
    title = title,
    description = description,
    numberOfWeeks = numberOfWeeks,
    skillLevel = skillLevel,
    heroImage = heroImage,
    trailerUrl = trailerUrl,
    fitnessLevel = fitnessLevel,
    numberOfActiveDays = numberOfActiveDays,
    minutesPerDayMin = minutesPerDayMin,
    minutesPerDayMax = minutesPerDayMax,
    sections = sections,
    badge = Badge(badge.emptyImageUrl),
    trainers = trainers.map { Trainer(it.firstName, it.lastName, it.nickName, it.imageUrl) },
    equipment = equipment.map { Equipment(it.name, it.imageUrl) },
    levels = levels.map { Level(it.name, it.level, it.requirement, it.requirementDescription, it.imageUrl) },
    stats = Stats(stats.totalCompletedWorkouts, stats.totalOutput, stats.totalPunchCount, stats.totalCompletedRounds, stats.totalTime, stats.totalCalorie),
    recommendedSchedule = recommendedSchedule.map { Schedule(it.name, it.timeCommitment) },
)

/** The badge's image, as the progress report names it. */
val Badge.imageUrl: String get() = emptyImageUrl
