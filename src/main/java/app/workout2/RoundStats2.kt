package app.workout2

interface RoundStats2 {
   /**
    * Best streak may be null when it is not tracked.
    */
   val bestStreak: Int?

   val duration: Int

   val kicks: Int

   val punches: Int

   val speed: Float

   val strikes: Int

   val power: Float

   val rounds: Int

   val output: Float

   val intensity: Float
}
