/*
 * Holds one recommendation as its __typename plus three optional fragment views, for path, program
 * and workout recommendations. Nothing here links the type name to which view is filled, so a
 * reader has to test each view for null. All four fields feed equals, hashCode and toString.
 */
package app.graphql

class Recommendation {
    constructor(__typename: kotlin.String, onPathRecommendation: OnPathRecommendation?, onProgramRecommendation: OnProgramRecommendation?, onWorkoutRecommendation: OnWorkoutRecommendation?) {
        this.__typename = __typename
        this.onPathRecommendation = onPathRecommendation
        this.onProgramRecommendation = onProgramRecommendation
        this.onWorkoutRecommendation = onWorkoutRecommendation
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Recommendation) {
            return false
        }
        // The type name is non-null and checked first, so recommendations with different
        // __typename values never compare equal.
        if (this.__typename != other.__typename) {
            return false
        }
        if (this.onPathRecommendation != other.onPathRecommendation) {
            return false
        }
        if (this.onProgramRecommendation != other.onProgramRecommendation) {
            return false
        }
        return this.onWorkoutRecommendation == other.onWorkoutRecommendation
    }

    override fun hashCode(): kotlin.Int {
        var result = __typename.hashCode()
        // A null view adds 0; with only the workout view set, the result is the typename hash *
        // 29791 + the workout view hash, since 31 cubed is 29791.
        result = result * 31 + (onPathRecommendation?.hashCode() ?: 0)
        result = result * 31 + (onProgramRecommendation?.hashCode() ?: 0)
        result = result * 31 + (onWorkoutRecommendation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Recommendation(__typename=" + __typename + ", onPathRecommendation=" + onPathRecommendation + ", onProgramRecommendation=" + onProgramRecommendation + ", onWorkoutRecommendation=" + onWorkoutRecommendation + ")"
    }

    val __typename: kotlin.String

    val onPathRecommendation: OnPathRecommendation?

    val onProgramRecommendation: OnProgramRecommendation?

    val onWorkoutRecommendation: OnWorkoutRecommendation?

}
