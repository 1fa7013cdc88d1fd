/*
 * Parses one part of a birthday typed as text and pushes it into the matching field of
 * BirthdayProfileViewModel. An inputType of 0 means month, 1 means day, and any other value means
 * year. Each accepted value is stored as a new IdWrapper. Month and day edits, and clearing or
 * accepting a year, are followed by validateBirthday(false), so the view model's error state
 * follows the edit. The result is true only for a month above 1 or a day above 3. Year input and
 * every rejected or cleared entry return false.
 */
package app.profile4

class BirthdayInputValidator(val viewModel: BirthdayProfileViewModel, val inputType: Int) : (String) -> Boolean {
    override fun invoke(input: String): Boolean {
        when (inputType) {
            0 -> {
                if (input.isEmpty()) {
                    // allow the field to be cleared out
                    viewModel.monthField.value = IdWrapper(null)
                    viewModel.validateBirthday(false)
                    return false
                }
                try {
                    val month = input.toInt()
                    // The range admits 0, which LocalDate.of later rejects, so validateBirthday
                    // sets INVALID. For example, input "1" stores 1 and returns false, while "2"
                    // stores 2 and returns true.
                    if (month in 0..12) {
                        viewModel.monthField.value = IdWrapper(month)
                        viewModel.validateBirthday(false)
                        return month > 1
                    }
                    // toss out this input
                    viewModel.monthField.value = IdWrapper(viewModel.monthField.value.value)
                } catch (e: Exception) {
                    // do nothing
                }
                // For non-numeric input, toInt throws and the catch leaves the field as it was,
                // but the field is still revalidated.
                viewModel.validateBirthday(false)
                return false
            }

            1 -> {
                if (input.isEmpty()) {
                    // allow the field to be cleared out
                    viewModel.dayField.value = IdWrapper(null)
                    viewModel.validateBirthday(false)
                    return false
                }
                try {
                    val day = input.toInt()
                    if (day in 0..31) {
                        viewModel.dayField.value = IdWrapper(day)
                        viewModel.validateBirthday(false)
                        return day > 3
                    }
                    // toss out this input
                    viewModel.dayField.value = IdWrapper(viewModel.dayField.value.value)
                } catch (e: Exception) {
                    // do nothing
                }

                viewModel.validateBirthday(false)
                return false
            }

            else -> {
                if (input.isEmpty()) {
                    // allow the field to be cleared out
                    viewModel.yearField.value = IdWrapper(null)
                    viewModel.validateBirthday(false)
                } else {
                    try {
                        val year = input.toInt()
                        // Unlike month and day, a year outside yearRange, or non-numeric year
                        // input, returns without calling validateBirthday.
                        if (year in viewModel.yearRange) {
                            viewModel.yearField.value = IdWrapper(year)
                            viewModel.validateBirthday(false)
                        } else {
                            viewModel.yearField.value = IdWrapper(viewModel.yearField.value.value)
                        }
                    } catch (e: Exception) {
                        // do nothing
                    }
                }
                return false
            }
        }
    }
}
