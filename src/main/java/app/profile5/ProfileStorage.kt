/*
 * Bundles a SharedPreferences file and a Moshi JSON adapter for UserProfile. The repository stores
 * and restores the profile through them.
 */
package app.profile5

import android.content.Context
import android.content.SharedPreferences
import com.cynenix.base.model.user.UserProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Where the signed-in user's profile is kept on the device: the preferences file and the JSON
 * adapter that UserProfileRepository writes and reads the profile with.
 */
class ProfileStorage(
    val preferences: SharedPreferences,
    val jsonAdapter: JsonAdapter<UserProfile>,
) {
    /**
     * The profile lives in the private preferences file named "user_profile", and Moshi builds the
     * adapter for the UserProfile class.
     */
    constructor(context: Context, moshi: Moshi) : this(
        context.getSharedPreferences("user_profile", Context.MODE_PRIVATE),
        moshi.adapter(UserProfile::class.java),
    )
}
