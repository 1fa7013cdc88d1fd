package volume

/** The live settings' name for the trainer/music volume mix (app/workout2/VolumeMode.kt). */
typealias VolumeMode = app.workout2.VolumeMode
