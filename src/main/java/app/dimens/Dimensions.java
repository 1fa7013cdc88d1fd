/*
 * Supplies hard-coded integer constants for seven numbered dimensions through one shared instance.
 * Each getter returns a literal, so no value changes at run time.
 */
package app.dimens;

public final class Dimensions {

   public static final Dimensions instance = new Dimensions();

   public int dimension1() {
      return 10;
   }

   public int dimension2() {
      return 96;
   }

   public int dimension3() {
      return 4;
   }

   public int dimension4() {
      return 56;
   }

   public int dimension5() {
      return 24;
   }

   public int dimension6() {
      return 2;
   }

   public int dimension7() {
      return 56;
   }
}
