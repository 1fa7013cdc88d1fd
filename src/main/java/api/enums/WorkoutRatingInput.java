/*
 * Immutable rating payload for one workout: an integer workout id and rating, plus an optional
 * session id and comment wrapped in Apollo Present values. Equality, hash and text cover all four
 * fields.
 */
package api.enums;

import com.apollographql.apollo.api.Optional.Present;

import app.ui.helpers.HashHelper;

import app.util3.AppUtils;

public final class WorkoutRatingInput {
    public final int workoutId;
    public final int rating;
    public final Present sessionId;
    public final Present comment;

    public WorkoutRatingInput(int workoutId, int rating, Present sessionId, Present comment) {
        this.workoutId = workoutId;
        this.rating = rating;
        this.sessionId = sessionId;
        this.comment = comment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutRatingInput)) {
            return false;
        }
        WorkoutRatingInput workoutRatingInputVar = (WorkoutRatingInput) obj;
        // The cheap int comparisons run first, so most mismatches return before the Present
        // wrappers are compared.
        return this.workoutId == workoutRatingInputVar.workoutId && this.rating == workoutRatingInputVar.rating && this.sessionId.equals(workoutRatingInputVar.sessionId) && this.comment.equals(workoutRatingInputVar.comment);
    }

    public final int hashCode() {
        // Fields fold in declaration order: workoutId's hash times 31 is mixed with rating,
        // sessionId's hash is added, that sum is multiplied by 31, and comment's hash is added
        // last.
        return this.comment.hashCode() + ((this.sessionId.hashCode() + HashHelper.mixInt(this.rating, Integer.hashCode(this.workoutId) * 31, 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = AppUtils.buildMixedSegments("WorkoutRatingInput(workoutId=", ", rating=", ", sessionId=", this.workoutId, this.rating);
        sb.append(this.sessionId);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(")");
        return sb.toString();
    }
}
