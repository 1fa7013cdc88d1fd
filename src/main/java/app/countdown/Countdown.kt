package app.countdown

import jb.DeviceProfile

/** Counts [seconds] down before the drill starts. */
fun DeviceProfile.startCountdown(seconds: Double) = startCountdown(seconds)
