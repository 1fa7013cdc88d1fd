package api.enums

/** The stage of the challenges to ask for (published or staging), under the name the challenges loader imports. */
typealias ChallengeStatus = Stage
