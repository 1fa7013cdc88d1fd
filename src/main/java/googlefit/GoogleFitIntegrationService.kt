package googlefit

import app.googlefit.GoogleFitService

/** The Google Fit service under the name MainActivity imports (app/googlefit/GoogleFitService.kt holds it). */
typealias GoogleFitIntegrationService = GoogleFitService

/** The sign-in options of the Google Fit account (its fitness scope). */
val GoogleFitService.Companion.signInOptions get() = SIGN_IN_OPTIONS
