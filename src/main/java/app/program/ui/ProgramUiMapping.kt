/*
 * Copies a program overview-and-detail into the screen state. Scalar fields are copied one to one,
 * and each nested list is mapped element by element into its UI type.
 */
package app.program.ui

import app.program.ProgramOverviewAndDetail

/**
 * This maps the domain model onto the screen state field by field. Every list keeps its order and
 * its size, and an empty source list gives an empty list here.
 */
fun ProgramOverviewAndDetail.toProgramUi(): ProgramOverviewScreenState =
    ProgramOverviewScreenState(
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
        optedIn = optedIn,
        sections = sections.map { Section(it.name) },
        trainers = trainers.map {
            // Trainers keep first name, last name, nickname and image URL.
            Trainer(
                firstName = it.firstName,
                lastName = it.lastName,
                nickName = it.nickName,
                imageUrl = it.imageUrl,
            )
        },
        equipment = equipment.map {
            // Equipment keeps only name and image URL.
            Equipment(
                name = it.name,
                imageUrl = it.imageUrl,
            )
        },
        levels = levels.map {
            // Level carries requirement along with requirementDescription, although LevelLine only
            // displays the description.
            Level(
                name = it.name,
                requirement = it.requirement,
                level = it.level,
                imageUrl = it.imageUrl,
                requirementDescription = it.requirementDescription
            )
        },
        recommendedSchedule = recommendedSchedule.map {
            // Schedules keep name and time commitment.
            Schedule(
                name = it.name,
                timeCommitment = it.timeCommitment,
            )
        }
    )
