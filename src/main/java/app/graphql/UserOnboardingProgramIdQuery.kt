package app.graphql

import ui.UserProfileDataAdapter

/**
 * query UserOnboardingProgramId {
 *   userProfile {
 *     onboardingProgramId
 *   }
 * }
 */
class UserOnboardingProgramIdQuery : ka.y_2 {
    override fun a(): i.l0_2 =
        ka.c_2.c(UserProfileDataAdapter, false)

    override fun b(): String =
        "query UserOnboardingProgramId { userProfile { onboardingProgramId } }"

    override fun c(writer: oa.f_2, customScalarAdapters: ka.j) {
        // this query has no variables
    }

    override fun equals(other: Any?): Boolean {
        // All instances compare equal because the query carries no variables, so any two describe
        // the same request.
        return other != null && this.javaClass == other::class.java
    }

    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Fixed identifier sent in place of the query text when the server already knows the
     * operation; it must change whenever the text in b() changes.
     */
    override fun id(): String {
        return "22cfac3824e59441eeff746cea3fd32e5ee83549ec67bb4cff8fc62e9c17d56b"
    }

    override fun name(): String {
        return "UserOnboardingProgramId"
    }
}
