/*
 * Apollo query result holding one list of equipments; two results are equal when their lists hold
 * equal elements in the same order.
 */
package app.graphql;

import java.util.ArrayList;

public final class EquipmentData implements com.apollographql.apollo.api.Query.Data {
    public final ArrayList equipments;

    public EquipmentData(ArrayList equipments) {
        this.equipments = equipments;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EquipmentData) {
                EquipmentData that = (EquipmentData) obj;
                if (this.equipments.equals(that.equipments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.equipments.hashCode();
    }

    public final String toString() {
        // Prints with the generic Data( prefix, so the text does not name this class.
        return "Data(equipments=" + this.equipments + ")";
    }
}
