/*
 * Same paths as AnnualUpgradeDestination and AnnualUpgradeSheetDestination; change them together.
 */
package destinations

/**
 * The annual membership upgrade offer, as a full screen.
 */
object AnnualUpgradeRoute {
    const val path = "/annualUpgrade"
}

/**
 * The annual membership upgrade offer, as a bottom sheet.
 */
object AnnualUpgradeSheetRoute {
    const val path = "/annualUpgradeBottomSheet"
}
