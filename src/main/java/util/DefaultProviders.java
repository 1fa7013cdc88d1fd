/*
 * A Function0 whose invoke result depends on caseIndex, fixed at construction: each value from 0
 * to 28 yields one default, and any other value yields a mutable state holding
 * ActivityState.ACTIVE. The results include tagged BreadcrumbLogger instances,
 * kotlinx.serialization object and enum serializers, empty lists, Compose state holders,
 * Json.Default, an OkHttpClient and lists of workout type keys. Four cases throw instead of
 * returning and two return null, so callers must pass only the index whose type they expect.
 */
package util;

import app.callbacks2.ContentSerializerHolder;
import app.drill.DrillInfoCompanion;
import app.fight.LazySerializerHolder;
import app.logging.BreadcrumbLogger;
import app.remote2.ActivityState;
import app.session.ComboLevel;
import app.session.WorkoutSubType;
import app.workout2.WorkoutType;
import java.lang.annotation.Annotation;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import java.util.ArrayList;
import java.util.Iterator;

public final class DefaultProviders implements Function0<Object> {
    public final int caseIndex;

    /**
     * No range check happens here; an unknown index only shows up in invoke, where it falls to the
     * default branch.
     */
    public DefaultProviders(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached in this class between calls; cases using new build a fresh object
        // every time.
        switch (this.caseIndex) {
            case 0:
                return new BreadcrumbLogger("EmailUtil");
            case 1:
                return new BreadcrumbLogger("UrlUtil");
            case 2:
                // Object serializers take a serial name, the singleton instance and annotations;
                // here and in cases 9 and 19 the annotation array is empty.
                return new ObjectSerializer<>("com.cynenix.liveworkout.returntrackers.ReturnTrackersDestination", ContentSerializerHolder.INSTANCE, new Annotation[0]);
            case 3:
                // Cases 3 and 4 each return a fresh empty ArrayList, so no two callers share a
                // list.
                return new ArrayList();
            case 4:
                return new ArrayList();
            case 5:
                // Cases 5, 6 and 16 are library defaults (6: xmlutil's ICompactFragment descriptor) that no caller asks for.
            case 6:
                // Cases 5, 6 and 16 throw UnsupportedOperationException with the case index in the
                // message, for example library default 5.
                throw new UnsupportedOperationException("library default " + this.caseIndex);
            case 7:
                // Enum serializers are built from values(), so their order follows the declaration
                // order of ComboLevel and WorkoutSubType.
                return EnumsKt.createSimpleEnumSerializer("com.cynenix.base.model.federation.WorkoutLevel", ComboLevel.values());
            case 8:
                return EnumsKt.createSimpleEnumSerializer("com.cynenix.base.model.federation.WorkoutSubType", WorkoutSubType.values());
            case 9:
                return new ObjectSerializer<>("com.cynenix.liveworkout.screen.LiveWorkoutDestination", DrillInfoCompanion.INSTANCE, new Annotation[0]);
            case 10:
                // Case 10 throws IllegalStateException instead of supplying a value.
                throw new IllegalStateException("Unexpected call to default provider");
            case 11:
                return Json.Default;
            case 12:
                // Starts the list state at first visible item 0 with scroll offset 0.
                return new androidx.compose.foundation.lazy.LazyListState(0, 0);
            case 13:
                return new BreadcrumbLogger("BluetoothService");
            case 14: {
                // pairs each index with 10 raised to the exponents 1..10
                int index = 0;
                // Exponents run from 1 to 10 while the key counts from 0, so key 0 maps to 10.0,
                // key 1 to 100.0 and key 9 to 1.0E10.
                IntRange progression = new IntRange(1, 10);
                ArrayList<Pair<Integer, Double>> destination = new ArrayList<>(10);
                Iterator<Integer> iterator = progression.iterator();
                while (iterator.hasNext()) {
                    int exponent = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    Integer key = index;
                    Double power = Math.pow(10.0, exponent);
                    destination.add(new Pair<>(key, power));
                    index = nextIndex;
                }
                // The keys are distinct, so toMap keeps all 10 pairs.
                return MapsKt.toMap(destination);
            }
            case 15:
                // A new OkHttpClient on every call, each with its own connection pool and
                // dispatcher.
                return new OkHttpClient();
            case 16:
                throw new UnsupportedOperationException("library default " + this.caseIndex);
            case 17:
                return null;
            case 18:
                return new BreadcrumbLogger("DevTools");
            case 19:
                return new ObjectSerializer<>("com.cynenix.liveworkout.talberex.PunchToStartDestination", LazySerializerHolder.INSTANCE, new Annotation[0]);
            case 20:
                // Cases 20, 21 and the default use structural equality, so writing an equal value
                // does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 22: {
                // Cases 22 to 25 map fixed WorkoutType lists to their getKey values in list order;
                // for example, case 24 yields the key of KICKBOXING, then that of
                // SHADOW_KICKBOXING.
                Iterable<WorkoutType> types = CollectionsKt.listOf(new WorkoutType[]{WorkoutType.BOXING, WorkoutType.KICKBOXING, WorkoutType.CORE, WorkoutType.STRENGTH, WorkoutType.CONDITIONING, WorkoutType.MOBILITY});
                ArrayList<String> values = new ArrayList<>();
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.getKey());
                }
                return values;
            }
            case 23: {
                Iterable<WorkoutType> types = CollectionsKt.listOf(new WorkoutType[]{WorkoutType.BOXING, WorkoutType.KICKBOXING, WorkoutType.SHADOW_BOXING, WorkoutType.SHADOW_KICKBOXING, WorkoutType.SPRINT, WorkoutType.DRILL});
                ArrayList<String> values = new ArrayList<>();
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.getKey());
                }
                return values;
            }
            case 24: {
                Iterable<WorkoutType> types = CollectionsKt.listOf(new WorkoutType[]{WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING});
                ArrayList<String> values = new ArrayList<>();
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.getKey());
                }
                return values;
            }
            case 25: {
                Iterable<WorkoutType> types = CollectionsKt.listOf(new WorkoutType[]{WorkoutType.STRENGTH, WorkoutType.CONDITIONING, WorkoutType.CORE, WorkoutType.MOBILITY});
                ArrayList<String> values = new ArrayList<>();
                Iterator iterator = types.iterator();
                while (iterator.hasNext()) {
                    WorkoutType type = (WorkoutType) iterator.next();
                    values.add(type.getKey());
                }
                return values;
            }
            case 26: {
                // Always returns null.
                return null;
            }
            case 27:
                // Cases 27 and 28 return the same UnitDefaults.zeroIntOffset() call.
                return UnitDefaults.zeroIntOffset();
            case 28:
                return UnitDefaults.zeroIntOffset();
            default:
                // Every caseIndex outside 0 to 28, including negative ones, lands here.
                return SnapshotStateKt.mutableStateOf(ActivityState.ACTIVE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
