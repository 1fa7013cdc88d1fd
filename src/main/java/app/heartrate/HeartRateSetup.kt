package app.heartrate

/** The heart rate monitor's setup item, under the name the live workout's setup builds it. */
typealias HeartRateSetup = HrmSetupViewModel
