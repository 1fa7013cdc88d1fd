package app

/**
 * What the console app update sheet is handed: the view model that follows the console's update
 * state ([AppUpdateViewModel]).
 */
interface AppUpdateModel
