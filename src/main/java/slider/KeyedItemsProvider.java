/*
 * Builds lookup maps from the spec held by a ResolvedContent, with the source list and key picked
 * by mode. Mode 0 wraps each IdentifiedItem among the interpreters in a LayerInfo keyed by id.
 * Mode 1 keys layerList by name, and any other mode keys it by index. Each result is a
 * LinkedHashMap, so iteration follows list order, and a later element with the same key replaces
 * the earlier value but keeps the earlier position.
 */
package slider;

import fentevia.serializers.IdentifiedItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import layers.Layer;
import layers.LayerInfo;

public final class KeyedItemsProvider implements Function0 {
    public final int mode;
    public final ResolvedContent config;

    public KeyedItemsProvider(ResolvedContent resolvedContent, int mode) {
        this.mode = mode;
        this.config = resolvedContent;
    }

    @Override
    public final Object invoke() {
        int i;
        Map rawTimer;
        switch (this.mode) {
            case 0:
                Iterable iterable = this.config.spec.interpreters;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    if (obj2 instanceof IdentifiedItem) {
                        arrayList.add(obj2);
                    }
                }
                // collectionSizeOrDefault gives the size for a Collection and 10 otherwise; the
                // capacity is then raised to at least 16.
                int iMapCapacity = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                int i2 = MapsKt.mapCapacity(iMapCapacity);
                if (i2 < 16) {
                    i2 = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(i2);
                for (Object obj3 : arrayList) {
                    IdentifiedItem item = (IdentifiedItem) obj3;
                    String id = item.id;
                    // A null id is stored under the empty string, so several items without an id
                    // collapse to the last one.
                    String str = id == null ? "" : id;
                    linkedHashMap.put(str, obj3);
                }
                // The second pass keeps the keys and order but wraps each value in a LayerInfo;
                // this map gets no 16 floor.
                Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    linkedHashMap2.put(entry.getKey(), new LayerInfo((IdentifiedItem) entry.getValue()));
                }
                return linkedHashMap2;
            case 1:
                Iterable iterable2 = this.config.spec.layerList;
                i = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                if (i < 16) {
                    i = 16;
                }
                rawTimer = new LinkedHashMap(i);
                for (Object obj : iterable2) {
                    // The cast throws ClassCastException if layerList holds anything other than a
                    // Layer.
                    Layer layer = (Layer) obj;
                    String name = layer.getName();
                    if (name == null) {
                        name = "";
                    }
                    rawTimer.put(name, obj);
                }
                return rawTimer;
            default:
                Iterable iterable3 = this.config.spec.layerList;
                i = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                if (i < 16) {
                    i = 16;
                }
                rawTimer = new LinkedHashMap(i);
                for (Object obj4 : iterable3) {
                    Layer layer2 = (Layer) obj4;
                    Integer num = layer2.getIndex();
                    // A null index becomes the key Integer.MIN_VALUE; for example, indexes 2,
                    // null, null give keys 2 and MIN_VALUE, with the second null overwriting the
                    // first.
                    rawTimer.put(num != null ? num.intValue() : Integer.MIN_VALUE, obj4);
                }
                return rawTimer;
        }
    }
}
