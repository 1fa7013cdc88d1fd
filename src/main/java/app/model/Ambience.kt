package app.model

/** The console's light effect that plays around the workout (the live workout's name for it). */
typealias Ambience = lights.LightEffect
