package app.injection2

/** The account's session (the view models' `essentialsProvider`) under the name that ServiceProvider gives it. */
typealias SetupUpdateContinuation = AccountSessionManager

/** The environment's addresses and the sign-in refresh (FederationSessionService's `appMediator`), as ServiceProvider names them. */
typealias AppMediator = AuthSession
