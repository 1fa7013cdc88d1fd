package service

/** The pro workouts' service under the name the pro launch's view model imports (ServiceProvider hands it binding 92). */
typealias ProWorkoutService = app.workout4.BillingRepository
