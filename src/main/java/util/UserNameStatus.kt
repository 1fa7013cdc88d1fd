/*
 * Each status carries the string resource the form shows, so callers read messageRes instead of
 * mapping statuses themselves; the two EMAIL values mean the enum also covers the e-mail field.
 */
package util

import androidx.annotation.StringRes
import com.cynenix.android.R

/** Why an entered name (or the profile's e-mail) is rejected, with the message the form shows. */
enum class UserNameStatus(@StringRes val messageRes: Int) {
    REQUIRED(R.string.error_name_required),
    TOO_SHORT(R.string.error_name_too_short),
    TOO_LONG(R.string.error_name_too_long),
    INVALID(R.string.error_name_invalid),
    NOT_AVAILABLE(R.string.error_name_not_available),
    EMAIL_REQUIRED(R.string.error_email_required),
    EMAIL_INVALID(R.string.error_email_invalid),
}
