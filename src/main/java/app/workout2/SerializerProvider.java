/*
 * Supplier whose variant, fixed at construction, selects one value to build: a companion
 * serializer, an n10 helper result, or an animation spec from the t and u packages. Several
 * variants share a branch; for example, 0, 7 and 11 all return the BotDifficulty serializer, and
 * 9, 15, 17, 18, 19, 22 and 23 share one n10.d_2 form. Branches that use new build a fresh object
 * on each call.
 */
package app.workout2;

import app.chat.BubbleContent;
import app.config2.ConfigDispatcher;
import app.session.ComboEntry;
import app.session.ComboLevel;

public final class SerializerProvider implements qx.a_2 {
   public final int variant;

   public SerializerProvider(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
      case 7:
      case 11:
         return BotDifficulty.Companion.serializer();
      case 1:
         return HardwareType.Companion.serializer();
      case 2:
         return DeviceOutput.Companion.serializer();
      case 3:
      case 10:
         return UserPlatform.Companion.serializer();
      case 4:
         // Passes a fixed type name together with every DeviceOutput constant from values(), so
         // constants added later are included.
         return n10.a1_2.f("com.cynenix.base.model.CreateSessionPayload.DeviceOutput", DeviceOutput.values());
      case 5:
         return n10.a1_2.f("com.cynenix.base.model.CreateSessionPayload.HardwareType", HardwareType.values());
      case 6:
         return n10.a1_2.f("com.cynenix.base.model.FcBotDifficultyLevel", BotDifficulty.values());
      case 8:
         // The trailing 0 is shared by most n10.d_2 branches, and only variant 16 passes 2.
         return new n10.d_2(LiveWorkoutWorkoutSerializer.instance, 0);
      case 9:
      case 15:
      case 17:
      case 18:
      case 19:
      case 22:
      case 23:
         return new n10.d_2(n10.j0_2.a, 0);
      case 12:
         return n10.a1_2.f("com.cynenix.base.model.OpponentType", OpponentType.values());
      case 13:
         return n10.a1_2.f("com.cynenix.base.model.UserPlatform", UserPlatform.values());
      case 14:
         return n10.a1_2.f("com.cynenix.base.model.WorkoutType", WorkoutType.values());
      case 16:
         // Wraps the WorkoutType serializer through k20.b_2.N before handing it to n10.d_2.
         return new n10.d_2(k20.b_2.N(WorkoutType.Companion.serializer()), 2);
      case 20:
         return new n10.d_2(ComboLevel.Companion.serializer(), 0);
      case 21:
         return new n10.d_2(ComboEntry.Companion.serializer(), 0);
      case 24:
         return new n10.d_2(n10.n1_2.a, 0);
      case 25:
         // Packs x = 1 and y = 1 into a single offset value.
         long one = 1;
         // With one = 1, the low half is 1 and the high half is 1 << 32, so the OR gives
         // 0x0000000100000001, which is 4294967297.
         m3.j threshold = new m3.j(one & 0xffffffffL | one << 32);
         return new u.a1_2(0.5F, 400.0F, threshold);
      case 26:
         // Cases 26, 27, 28 and the default share this pattern. They differ only in the
         // ConfigDispatcher number (7, 8, 10, 9), the first t.f0_2 argument (2 or 4), and whether
         // t.l0_2 or t.m0_2 wraps the result.
         u.a1_2 spec = (u.a1_2)BubbleContent.fadeSpec.getValue();
         ConfigDispatcher offset = new ConfigDispatcher(7);
         u.v1_2 converter = t.g0_2.a;
         t.f0_2 slide = new t.f0_2(2, offset);
         return new t.l0_2(new t.y0(null, new t.w0(slide, spec), null, null, null, 61));
      case 27:
         spec = (u.a1_2)BubbleContent.fadeSpec.getValue();
         offset = new ConfigDispatcher(8);
         converter = t.g0_2.a;
         slide = new t.f0_2(4, offset);
         return new t.m0_2(new t.y0(null, new t.w0(slide, spec), null, null, null, 61));
      case 28:
         spec = (u.a1_2)BubbleContent.fadeSpec.getValue();
         offset = new ConfigDispatcher(10);
         converter = t.g0_2.a;
         slide = new t.f0_2(2, offset);
         return new t.l0_2(new t.y0(null, new t.w0(slide, spec), null, null, null, 61));
      default:
         // Any variant above 28 or below 0 also lands here.
         spec = (u.a1_2)BubbleContent.fadeSpec.getValue();
         offset = new ConfigDispatcher(9);
         converter = t.g0_2.a;
         slide = new t.f0_2(4, offset);
         return new t.m0_2(new t.y0(null, new t.w0(slide, spec), null, null, null, 61));
      }
   }
}
