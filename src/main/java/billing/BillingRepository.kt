package billing

/** The pro workouts' repository (binding 92) under the name that ServiceProvider gives it. */
typealias BillingRepository = app.workout4.BillingRepository
