/*
 * Launches a given intent for a result by handing both steps to Activity Result's
 * StartActivityForResult contract. createIntent returns the input intent as it is. parseResult
 * packs the result code and any returned intent into an ActivityResult, which the registered
 * callback then receives.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Written new: the activity-result contract that the settings' Google Fit row registers as `e1_2(6)` (the shrinker's
 * merged contracts; the row hands it the sign-in intent and reads the result): kind 6 starts an activity for its
 * result, as activity's StartActivityForResult does, to which it hands on.
 */
class e1_2(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val contract = ActivityResultContracts.StartActivityForResult()

    override fun createIntent(context: Context, input: Intent): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = contract.parseResult(resultCode, intent)
}
