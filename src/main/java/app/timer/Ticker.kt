package app.timer

/** A drill controller's ticks (its scheduler). */
typealias Ticker = app.scheduler.Scheduler
