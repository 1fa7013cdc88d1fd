/*
 * Runs one console home action, chosen by a kind fixed at construction, so an instance can be
 * passed around as a plain click or refresh callback.
 */
package app.console4

/**
 * Written new (app/console4/ConsoleComposables.kt builds it by kind, standing nowhere in the first commit): the console
 * home's actions of the same kinds as app/console4/HomeActionCallback.java's 0 to 3 (out: see left-out.txt), which
 * ConsoleComposables' rows, refresh and retry take: 0 the Bluetooth row (the permission or enable-Bluetooth dialog),
 * 1 the activation row (the membership: the paywall or its activation), 2 the pull to refresh, 3 the retry.
 */
class PageInfoAdapter(private val state: ConsoleState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The state must be a HomeViewModel; the cast is made on every call.
        val viewModel = state as HomeViewModel
        when (kind) {
            0 -> viewModel.consoleBluetoothHandler.resolveBlocking()
            // The paywall gets whether the device is Gen2 and the subscription status, which is
            // null while no profile is loaded.
            1 -> viewModel.navigationHelper.showPaywall(
                viewModel.gen2Util.isGen2(),
                viewModel.userRepository.profileState.value?.subscription?.status
            )
            // Kind 2 refreshes with the loading state shown; kind 3, and any other kind, refreshes
            // without it.
            2 -> viewModel.setLoading(true)
            else -> viewModel.setLoading(false)
        }
    }
}
