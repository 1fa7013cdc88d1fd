package app.live

/** What uploads the live workout's result (a session payload): the session service. */
typealias ResultUploader = app.federation.FederationSessionService
