package app.challenges

/** The session details' name of the challenges service (challenges/ChallengesService, binding 76). */
typealias ChallengesService = challenges.ChallengesService
