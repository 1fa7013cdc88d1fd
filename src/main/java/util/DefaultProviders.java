package util;

import app.callbacks2.ContentSerializerHolder;
import app.drill.SerializerHolder;
import app.fight.LazySerializerHolder;
import app.logging.BreadcrumbLogger;
import app.remote2.ActivityState;
import app.session.ComboLevel;
import app.session.WorkoutSubType;
import app.workout2.WorkoutType;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A single no-argument supplier covering many defaults, picked by caseIndex; indexes above 28 fall
 * to the default branch and return an ACTIVE state.
 */
public final class DefaultProviders implements qx.a_2 {
    public final int caseIndex;

    public DefaultProviders(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return new BreadcrumbLogger("EmailUtil");
            case 1:
                return new BreadcrumbLogger("UrlUtil");
            case 2:
                return new j10.a_2("com.cynenix.liveworkout.returntrackers.ReturnTrackersDestination", ContentSerializerHolder.INSTANCE, new Annotation[0]);
            case 3:
                return new ArrayList();
            case 4:
                return new ArrayList();
            case 5:
                return new b0.g0_2();
            case 6:
                b20.g_2.b.getClass();
                return a.a_2.o("ICompactFragment", b20.d_2.c);
            case 7:
                return n10.a1_2.f("com.cynenix.base.model.federation.WorkoutLevel", ComboLevel.values());
            case 8:
                return n10.a1_2.f("com.cynenix.base.model.federation.WorkoutSubType", WorkoutSubType.values());
            case 9:
                return new j10.a_2("com.cynenix.liveworkout.screen.LiveWorkoutDestination", SerializerHolder.INSTANCE, new Annotation[0]);
            case 10:
                // Case 10 always throws, for a provider that must be supplied before use.
                c1.u_2.d("Unexpected call to default provider");
                throw new androidx.fragment.app.i0_2(0);
            case 11:
                return o10.d_2.d;
            case 12:
                return new d0.y_2(0, 0);
            case 13:
                return new BreadcrumbLogger("BluetoothService");
            case 14: {
                // pairs each index with 10 raised to the exponents 1..10
                int index = 0;
                // Walks exponents 1 through 10, so it yields ten entries.
                wx.f_2 progression = new wx.h_2(1, 10, 1);
                ArrayList destination = new ArrayList(bx.q.l0(progression, 10));
                Iterator iterator = progression.iterator();
                while (((wx.g_2) iterator).s) {
                    int exponent = ((bx.b0_2) iterator).nextInt();
                    int nextIndex = index + 1;
                    // index starts at 0 and only increases, so this branch guards only against int
                    // overflow.
                    if (index < 0) {
                        u20.l_2.d0();
                        throw null;
                    }
                    Integer key = index;
                    // Pairs index 0 with 10.0 and index 9 with 10^10 = 1.0E10.
                    Double power = Math.pow(10.0, exponent);
                    destination.add(new ax.l_2(key, power));
                    index = nextIndex;
                }
                return bx.d0_2.g0(destination);
            }
            case 15:
                return new l20.f0_2();
            case 16: {
                yu.a_2 current = ev.b_2.a;
                return current == null ? s1.f_2.j() : current;
            }
            case 17:
                // Case 17 returns null as its default value.
                return null;
            case 18:
                return new BreadcrumbLogger("DevTools");
            case 19:
                return new j10.a_2("com.cynenix.liveworkout.talberex.PunchToStartDestination", LazySerializerHolder.INSTANCE, new Annotation[0]);
            case 20:
                return c1.b_2.u(Boolean.FALSE);
            case 21:
                return c1.b_2.u(null);
            case 22: {
                // Cases 22 to 25 each map a fixed list of WorkoutType constants to their value
                // fields, keeping the listed order.
                Iterable types = u20.l_2.T(new WorkoutType[]{WorkoutType.BOXING, WorkoutType.KICKBOXING, WorkoutType.CORE, WorkoutType.STRENGTH, WorkoutType.CONDITIONING, WorkoutType.MOBILITY});
                ArrayList values = new ArrayList(bx.q.l0(types, 10));
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.value);
                }
                return values;
            }
            case 23: {
                Iterable types = u20.l_2.T(new WorkoutType[]{WorkoutType.BOXING, WorkoutType.KICKBOXING, WorkoutType.SHADOW_BOXING, WorkoutType.SHADOW_KICKBOXING, WorkoutType.SPRINT, WorkoutType.DRILL});
                ArrayList values = new ArrayList(bx.q.l0(types, 10));
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.value);
                }
                return values;
            }
            case 24: {
                Iterable types = u20.l_2.T(new WorkoutType[]{WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING});
                ArrayList values = new ArrayList(bx.q.l0(types, 10));
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.value);
                }
                return values;
            }
            case 25: {
                Iterable types = u20.l_2.T(new WorkoutType[]{WorkoutType.STRENGTH, WorkoutType.CONDITIONING, WorkoutType.CORE, WorkoutType.MOBILITY});
                ArrayList values = new ArrayList(bx.q.l0(types, 10));
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.value);
                }
                return values;
            }
            case 26: {
                c1.x2_2 compositionLocal = i0.w_2.a;
                // Reads the composition local but always returns null.
                return null;
            }
            case 27:
                return new m3.j(0L);
            case 28:
                return new m3.j(0L);
            default:
                return c1.b_2.u(ActivityState.ACTIVE);
        }
    }
}
