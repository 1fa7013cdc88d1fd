package app.workout2;

public enum TeamMode {
   SOLO,
   /**
    * Whether a workout is done alone or with the community.
    */
   COMMUNITY;

   private static final ix.a_2 $ENTRIES = k20.b_2.I(values());
}
