package annualupgrade

import androidx.compose.runtime.Composable
import app.membership.AnnualUpgradeContent

/** The view model of the annual upgrade under the name the screen dispatcher (app/navigation4) imports. */
typealias AnnualUpgradeViewModel = app.membership.AnnualUpgradeViewModel

/** Written new (app/navigation4's ScreenComposable names it, no file declares it): the route shows the sheet's content. */
@Composable
fun AnnualUpgradeScreen(viewModel: AnnualUpgradeViewModel) = AnnualUpgradeContent(viewModel)
