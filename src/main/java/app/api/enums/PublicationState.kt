package app.api.enums

/** The content stage that the path service asks for: the GraphQL enum `Stage` (PUBLISHED, STAGING). */
typealias PublicationState = api.enums.Stage
