/*
 * Declares a large set of numbered layout sizes that an implementation must supply, most as plain
 * ints and a few as richer types. Three of them are Compose Dp values for a tracker. Callers read
 * each value through its own getter. The interface holds no state and needs no order of calls, so
 * every value can be read on its own at any time. The int entries carry no unit in their type, so
 * what a number means is fixed only by the implementation and its callers.
 */
package app.dimens;

import app.theme5.SizeSpec;
import app.theme5.Sized;
import androidx.compose.ui.unit.Dp;

/**
 * Every member is abstract and has no default, so an implementation must provide all 110 getters:
 * dimension1 to dimension107 plus the three tracker values.
 */
public interface DimensionSource {

   public abstract int dimension1();

   public abstract int dimension2();

   public abstract int dimension3();

   public abstract int dimension4();

   public abstract int dimension5();

   /**
    * This is one of only three numbered entries that do not return int. It gives a SizeSpec from
    * app.theme5.
    */
   public abstract SizeSpec dimension6();

   public abstract int dimension7();

   public abstract int dimension8();

   public abstract int dimension9();

   public abstract int dimension10();

   public abstract int dimension11();

   public abstract int dimension12();

   public abstract int dimension13();

   public abstract int dimension14();

   public abstract int dimension15();

   public abstract int dimension16();

   public abstract int dimension17();

   public abstract int dimension18();

   public abstract int dimension19();

   public abstract int dimension20();

   public abstract int dimension21();

   public abstract int dimension22();

   public abstract int dimension23();

   public abstract int dimension24();

   public abstract int dimension25();

   /**
    * Returns a Sized value from app.theme5 instead of an int.
    */
   public abstract Sized dimension26();

   public abstract int dimension27();

   public abstract int dimension28();

   public abstract int dimension29();

   public abstract int dimension30();

   public abstract int dimension31();

   public abstract int dimension32();

   public abstract int dimension33();

   public abstract int dimension34();

   public abstract int dimension35();

   public abstract int dimension36();

   public abstract int dimension37();

   public abstract int dimension38();

   public abstract int dimension39();

   public abstract int dimension40();

   public abstract int dimension41();

   public abstract int dimension42();

   public abstract int dimension43();

   public abstract int dimension44();

   public abstract int dimension45();

   public abstract int dimension46();

   public abstract int dimension47();

   public abstract int dimension48();

   public abstract int dimension49();

   public abstract int dimension50();

   public abstract int dimension51();

   public abstract int dimension52();

   public abstract int dimension53();

   public abstract int dimension54();

   public abstract int dimension55();

   public abstract int dimension56();

   public abstract int dimension57();

   public abstract int dimension58();

   public abstract int dimension59();

   public abstract int dimension60();

   public abstract int dimension61();

   public abstract int dimension62();

   public abstract int dimension63();

   public abstract int dimension64();

   /**
    * Returns a Dimensions object rather than a number. Dimensions exposes its own fixed dimension1
    * to dimension7 constants through a shared instance.
    */
   public abstract Dimensions dimension65();

   public abstract int dimension66();

   public abstract int dimension67();

   public abstract int dimension68();

   public abstract int dimension69();

   public abstract int dimension70();

   public abstract int dimension71();

   public abstract int dimension72();

   public abstract int dimension73();

   public abstract int dimension74();

   public abstract int dimension75();

   public abstract int dimension76();

   public abstract int dimension77();

   public abstract int dimension78();

   public abstract int dimension79();

   public abstract int dimension80();

   public abstract int dimension81();

   public abstract int dimension82();

   public abstract int dimension83();

   public abstract int dimension84();

   public abstract int dimension85();

   public abstract int dimension86();

   public abstract int dimension87();

   public abstract int dimension88();

   public abstract int dimension89();

   public abstract int dimension90();

   public abstract int dimension91();

   public abstract int dimension92();

   public abstract int dimension93();

   public abstract int dimension94();

   public abstract int dimension95();

   public abstract int dimension96();

   public abstract int dimension97();

   public abstract int dimension98();

   public abstract int dimension99();

   public abstract int dimension100();

   public abstract int dimension101();

   public abstract int dimension102();

   public abstract int dimension103();

   public abstract int dimension104();

   public abstract int dimension105();

   public abstract int dimension106();

   public abstract int dimension107();

   /** The tracker's size and how far it slides up while started (app/achievements/ui/TrackerOffsetContent.kt). */
   public abstract Dp getTrackerSlideDistance();

   /**
    * Returned as a Compose Dp, unlike the numbered int entries, so the unit travels with the
    * value.
    */
   public abstract Dp getTrackerWidth();

   /**
    * Paired with getTrackerWidth, and also returned as a Dp.
    */
   public abstract Dp getTrackerHeight();
}
