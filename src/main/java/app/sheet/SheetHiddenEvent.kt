package app.sheet

/**
 * Written new (named by app/profile/ui2/ProfileLoadCoroutine.kt, which stands nowhere else): the event the profile edit
 * publishes on its view model's sheetEvent once its avatar sheet has been hidden.
 */
object SheetHiddenEvent
