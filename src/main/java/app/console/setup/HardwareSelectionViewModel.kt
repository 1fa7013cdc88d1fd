package app.console.setup

/**
 * Written new (stood nowhere): the type that the hardware selection's first-commit actions
 * (HardwareSelectionAction) hold their view model as; they cast it to LanveLinViewModel, which
 * implements it.
 */
interface HardwareSelectionViewModel
