/*
 * Keyboard action callback whose two cases do the same thing: call g(6) on the focus manager cast
 * to u1.k, then validate the profile form.
 */
package app.profile.ui2

public class KeyboardActionHandler(
    val focusManager: u1.j,
    val viewModel: ProfileViewModel,
    val caseIndex: Int
) : Function1<i0.x0, Unit> {
    public override fun invoke(keyboardActionScope: i0.x0) {
        when (caseIndex) {
            0 -> {
                (focusManager as u1.k).g(6)
                viewModel.validateForm()
            }

            else -> {
                (focusManager as u1.k).g(6)
                viewModel.validateForm()
            }
        }
    }
}
