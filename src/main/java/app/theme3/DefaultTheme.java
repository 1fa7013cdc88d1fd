/*
 * Fixed ThemeSpec values held in one shared instance. Most getters return int literals, theme19
 * returns the boolean false, theme24 returns the float 4.0, and theme22 returns a shared
 * ThemeShape. Every getter returns a constant and reads no state.
 */
package app.theme3;

import app.shape.ThemeShape;

public final class DefaultTheme implements ThemeSpec {

   public static final DefaultTheme INSTANCE = new DefaultTheme();
   /**
    * Captured once, when this class is initialized, from ThemeShape.instance.
    */
   public static final ThemeShape shape = ThemeShape.instance;

   @Override
   public int theme1() {
      return 30;
   }

   @Override
   public int theme2() {
      return 11;
   }

   @Override
   public int theme3() {
      return 24;
   }

   @Override
   public int theme4() {
      return 10;
   }

   @Override
   public int theme5() {
      return 2;
   }

   @Override
   public int theme6() {
      // theme6 and theme10 both return 204 as separate literals, so changing one does not change
      // the other. The same applies to 24 in theme3, theme7 and theme12, and to 140 in theme8 and
      // theme16.
      return 204;
   }

   @Override
   public int theme7() {
      return 24;
   }

   @Override
   public int theme8() {
      return 140;
   }

   @Override
   public int theme9() {
      return 10;
   }

   @Override
   public int theme10() {
      return 204;
   }

   @Override
   public int theme11() {
      return 120;
   }

   @Override
   public int theme12() {
      return 24;
   }

   @Override
   public int theme13() {
      return 32;
   }

   @Override
   public int theme14() {
      // Zero is a valid value here, so callers cannot assume every theme value is positive.
      return 0;
   }

   @Override
   public int theme15() {
      return 198;
   }

   @Override
   public int theme16() {
      return 140;
   }

   @Override
   public int theme17() {
      // The only negative value in this theme.
      return -8;
   }

   @Override
   public int theme18() {
      return 18;
   }

   @Override
   public boolean theme19() {
      return false;
   }

   @Override
   public int theme20() {
      return 34;
   }

   @Override
   public int theme21() {
      return 18;
   }

   @Override
   public ThemeShape theme22() {
      return shape;
   }

   @Override
   public int theme23() {
      return 160;
   }

   @Override
   public float theme24() {
      // The only float value among the getters.
      return 4.0F;
   }

   @Override
   public int theme25() {
      return 6;
   }

   @Override
   public int theme26() {
      return 32;
   }

   @Override
   public int theme27() {
      return 90;
   }

   @Override
   public int theme28() {
      return 70;
   }

   @Override
   public int theme29() {
      return 56;
   }

   @Override
   public int theme30() {
      return 10;
   }

   @Override
   public int theme31() {
      return 142;
   }
}
