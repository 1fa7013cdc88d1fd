/*
 * Gives the partner-detected sheet its small contracts and aliases, and the JSON codec for its
 * route params. PartnerDetectedRoute builds one Moshi adapter once, and it serves both
 * BottomSheetParamsCodec's encode and the b() decode. A round trip therefore uses the same field
 * mapping in both directions.
 */
package app.partner

import app.console6.ConsoleConnectedUser
import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import json.ParamsEncoder

/** What the partner-detected sheet can ask of its view model besides its state: take back the invite sent. */
interface ConnectedUserContext {
    fun revokeInvite()
}

/** What the partner-detected sheet shows: the partners found, or the invite sent to one. */
interface PartnerUiState

/** The partner sheet's collector of the console's session and messages, under the name its view model's coroutines give it. */
typealias SetupUpdateContinuation = PartnerInviteCollector

/** A user on the console's session, by the name the sheet shows. */
val ConsoleConnectedUser.name: String get() = userName

/**
 * The partner-detected sheet's route: its params travel as JSON (Moshi with KotlinJsonAdapterFactory, as the other
 * routes' codecs: the stack's generated adapter stands nowhere).
 */
object PartnerDetectedRoute {
    /**
     * KotlinJsonAdapterFactory reads the params class's Kotlin constructor parameters by
     * reflection, so the class needs no generated adapter.
     */
    val paramsAdapter = ParamsEncoder(Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(PartnerDetectedBottomSheetParams::class.java))
}

/** The route codec's decode, under the name the view model calls. */
fun <T> ParamsEncoder<T>.b(json: String): T? = decode(json)
