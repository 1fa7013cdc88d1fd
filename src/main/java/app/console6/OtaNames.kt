/*
 * Gives the update step and status enums shorter names, as the same types.
 */
package app.console6

/** The console update's step and its state, under the names the live workout's setup reads them. */
typealias OtaStep = OtaUpdateType
typealias OtaState = OtaUpdateStatus
