package timing

/** The background timer under the name that AppModule.provideHbManager gives it. */
typealias HbManager = TimingService
