/*
 * Apollo query result wrapping one trainers list, with equality and hashing taken directly from
 * ArrayList, so element order matters.
 */
package app.graphql;

import java.util.ArrayList;

public final class TrainersData implements com.apollographql.apollo.api.Query.Data {
    public final ArrayList trainers;

    public TrainersData(ArrayList trainers) {
        this.trainers = trainers;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TrainersData) {
                TrainersData that = (TrainersData) obj;
                if (this.trainers.equals(that.trainers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.trainers.hashCode();
    }

    public final String toString() {
        // Uses the same Data( prefix as EquipmentData, so the class is not visible in the printed
        // text.
        return "Data(trainers=" + this.trainers + ")";
    }
}
