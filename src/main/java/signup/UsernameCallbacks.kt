/*
 * Routes one UI callback into UsernameViewModel: kind 0 forwards a done click, while any other
 * kind casts the argument to String, stores it, revalidates it, and clears nameUnavailable once
 * valid.
 */
package signup

internal class UsernameCallbacks(
    private val viewModel: UsernameViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when(this.kind) {
            0 -> viewModel.onDoneClicked()

            else -> {
                val userName = arg as String
                viewModel.userName.value = userName
                viewModel.userNameError.value = UsernameViewModel.validateUserName(userName)
                if (viewModel.userNameError.value == null) {
                    viewModel.nameUnavailable.value = false
                }
            }
        }
    }
}
