/*
 * Encodes the partner-detected sheet's params to the JSON string its route carries, through the
 * same adapter that PartnerDetectedRoute decodes with.
 */
package app.partner

import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams

/** The partner-detected sheet's params as its route carries them (the codec its view model decodes with). */
object BottomSheetParamsCodec {
    fun encode(params: PartnerDetectedBottomSheetParams): String = PartnerDetectedRoute.paramsAdapter.encode(params)
}
