/*
 * Gives the survey summary's names to members of InviteSheetHost and to the summary route. Each
 * one is a plain forwarding property.
 */
package app.routes.survey

import app.invite.state.InviteState
import app.invite.ui.InviteSheetHost

/*
 * The names SurveySummaryViewModel gives the invite sheet host's members (the sheet that floats over the screens):
 * the state it shows (its MutableStateFlow), the last one shown, and the summary's route (the screens it shows on).
 */
internal val InviteSheetHost.floatingViewContent get() = originToJourney

/**
 * Reads and writes go straight to addPauseCounterActivityPermission, so both names share one
 * stored value.
 */
internal var InviteSheetHost.floatingViewData: InviteState?
    get() = addPauseCounterActivityPermission
    set(value) { addPauseCounterActivityPermission = value }

/**
 * Every read returns the same SurveySummaryRoute.INSTANCE.
 */
internal val BadgeType: SurveySummaryRoute get() = SurveySummaryRoute.INSTANCE
