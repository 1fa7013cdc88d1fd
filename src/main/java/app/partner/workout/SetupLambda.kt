/*
 * Bundles many unrelated one-argument functions into one class, where the id given at construction
 * picks which branch each invoke runs. Every branch casts the Any? argument to the type it
 * expects, so handing a value of another type to a given id throws ClassCastException. Some
 * branches only cast and return Unit, and some set fields on the argument. Others compute a value
 * (name checks, a label, halved negatives, transition pairs), and two register singleton
 * definitions into a module. Branch 24 builds a nested SetupLambda(25), so ids in this class can
 * call into one another.
 */
package app.partner.workout

import app.convert2.DefinitionDispatcher
import app.details.DetailsRepository
import app.exercise.separator.Separator
import app.flow.PopUpToLambda
import app.callbacks2.ItemHolder
import app.logging.LoggingService
import app.flow2.PlayerEventHandler
import app.flow2.PlayerTrackerAssigner
import app.profile2.SwitchLambda
import app.remote.LookupService
import app.remote.RemoteApi
import app.remote.RemoteCache
import app.remote.RemoteClient
import app.remote.RemoteConfig
import app.remote.RemoteDataSource
import app.remote.RemoteSettings
import app.remote.RemoteStore
import app.remote.RemoteSync
import app.remote.SessionRepository
import app.remote.SoundPlayer
import app.remote.WorkoutRepository
import achievements.ScreenDependencies
import app.fight.SoundSettings
import app.summary.SummaryRepository
import app.survey2.SurveyOption
import app.tracking.TrackingService
import app.util2.ScreenComposableHost
import app.network.bandwidth.VideoPlayerHolder
import app.presenter.WorkoutController
import java.util.regex.Pattern
import util.UserNameStatus

/**
 * Runs one of several small lambdas, chosen by [id].
 */
class SetupLambda(val id: Int) : (Any?) -> Any? {

    /**
     * The id never changes after construction, so one instance always runs the same branch; any id
     * outside 0 to 28, negative ones included, falls to the else branch.
     */
    override fun invoke(o: Any?): Any? {
        // Read before the switch on every call, but only branch 28 and the else branch use it, as
        // the qualifier shared by all their registrations.
        val scopeQualifier = i40.a_2.c
        return when (id) {
            0 -> {
                // Branches 0, 4, 6, 7, 8, 9 and 17 only cast, so their sole effect is to throw
                // when the argument is null or of the wrong type; the casts to Map and List check
                // only the raw type.
                o as o10.g_2
                Unit
            }
            1 -> {
                (o as j8.j).a.a = j8.j0_2.n
                Unit
            }
            2 -> {
                // Returns a Boolean; the availability test runs first and short-circuits, so
                // bx.p_2.B0 is called only when every origin passes, and for an empty list the
                // answer rests on B0 alone.
                val items = o as List<Separator>
                val origins = items.map { it.origin }
                // More than one distinct item, or any origin that is not available
                if (origins.any { !ScreenComposableHost.isAvailable(it) }) {
                    true
                } else {
                    bx.p_2.B0(items).size > 1
                }
            }
            3 -> {
                (o as j8.j).a.a = j8.j0_2.n
                Unit
            }
            4 -> {
                o as String
                Unit
            }
            5 -> {
                (o as o10.g_2).c = true
                Unit
            }
            6 -> {
                o as Map<*, *>
                Unit
            }
            7 -> {
                o as Boolean
                Unit
            }
            8 -> {
                o as List<*>
                Unit
            }
            9 -> {
                o as e3.j
                Unit
            }
            10 -> {
                // Adds the three elements in this order, all with the same descriptor; only
                // localPart passes 12 as the last argument, the other two pass 4.
                val builder = o as l10.a_2
                val stringDescriptor = n10.n1_2.b
                l10.a_2.b(builder, "namespace", stringDescriptor, 4)
                l10.a_2.b(builder, "localPart", stringDescriptor, 12)
                l10.a_2.b(builder, "prefix", stringDescriptor, 4)
                Unit
            }
            11 -> {
                // Formats d, then " = ", then b, ending with a space: d "reps" and b 10 give "reps
                // = 10 ".
                val entry = o as r10.a0_2
                "${entry.d} = ${entry.b} "
            }
            12 -> {
                (o as j8.j).a.a = j8.j0_2.b
                Unit
            }
            13 -> {
                // Returns null when the name is accepted, and also whenever l00.m_2.R0 holds for
                // it, in which case neither length nor pattern is checked.
                val newName = o as String
                if (!l00.m_2.R0(newName)) {
                    // The length cap is tested before the pattern, so a 51-character name reports
                    // TOO_LONG even if its characters would also fail.
                    if (newName.length > 50) {
                        return UserNameStatus.TOO_LONG
                    }
                    // The name must start with a letter (ASCII or one of the listed accented
                    // letters), may hold spaces only between letters, and must end with a letter:
                    // "Ann Lee" and "A" pass, while "Ann " and "J2" give INVALID.
                    if (!Pattern.compile("^([a-z]|[A-Z\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00e2\u00ea\u00ee\u00f4\u00fb\u00c2\u00ca\u00ce\u00d4\u00db\u00e3\u00f1\u00f5\u00c3\u00d1\u00d5\u00e4\u00eb\u00ef\u00f6\u00fc\u00ff\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00e7\u00c7\u00df\u00d8\u00f8\u00c5\u00e5\u00c6\u00e6\u0153])((([a-z]| |[A-Z\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00e2\u00ea\u00ee\u00f4\u00fb\u00c2\u00ca\u00ce\u00d4\u00db\u00e3\u00f1\u00f5\u00c3\u00d1\u00d5\u00e4\u00eb\u00ef\u00f6\u00fc\u00ff\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00e7\u00c7\u00df\u00d8\u00f8\u00c5\u00e5\u00c6\u00e6\u0153])*([a-z]|[A-Z\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00e2\u00ea\u00ee\u00f4\u00fb\u00c2\u00ca\u00ce\u00d4\u00db\u00e3\u00f1\u00f5\u00c3\u00d1\u00d5\u00e4\u00eb\u00ef\u00f6\u00fc\u00ff\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00e7\u00c7\u00df\u00d8\u00f8\u00c5\u00e5\u00c6\u00e6\u0153]))|([a-z]|[A-Z\u00e0\u00e8\u00ec\u00f2\u00f9\u00c0\u00c8\u00cc\u00d2\u00d9\u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd\u00e2\u00ea\u00ee\u00f4\u00fb\u00c2\u00ca\u00ce\u00d4\u00db\u00e3\u00f1\u00f5\u00c3\u00d1\u00d5\u00e4\u00eb\u00ef\u00f6\u00fc\u00ff\u00c4\u00cb\u00cf\u00d6\u00dc\u0178\u00e7\u00c7\u00df\u00d8\u00f8\u00c5\u00e5\u00c6\u00e6\u0153])*)$").matcher(newName).matches()) {
                        return UserNameStatus.INVALID
                    }
                }
                null
            }
            14 -> {
                // Checked in order: under 5 characters gives TOO_SHORT, over 20 gives TOO_LONG,
                // and otherwise only ASCII letters, digits, underscore and hyphen pass. For
                // example, "run_42" gives null and "run 42" gives INVALID. By the pattern step the
                // length is already between 5 and 20.
                val it3 = o as String
                val status: UserNameStatus?
                if (it3.length < 5) {
                    status = UserNameStatus.TOO_SHORT
                }
                else if (it3.length > 20) {
                    status = UserNameStatus.TOO_LONG
                }
                else {
                    if (!Pattern.compile("^[a-zA-Z0-9_-]{5,30}$").matcher(it3).matches()) {
                        status = UserNameStatus.INVALID
                    }
                    else {
                        status = null
                    }
                }
                status
            }
            // Branches 15 and 16 both map an option to its title.
            15 -> (o as SurveyOption).title
            16 -> (o as SurveyOption).title
            17 -> {
                o as String
                Unit
            }
            18 -> {
                (o as o10.g_2).c = true
                Unit
            }
            // Negates and then divides with truncation toward zero: 300 gives -150 and 7 gives -3;
            // branch 22 does the same.
            19 -> -(o as Int) / 2
            20 -> {
                o as t.n_2
                // Branches 20, 21 and 23 build the same pair and use the argument only for its
                // cast.
                val enterTransition = t.g0_2.c(null, 3)
                val exitTransition = t.g0_2.d(null, 3)
                androidx.compose.animation.a_2.b
                t.v_2(enterTransition, exitTransition)
            }
            21 -> {
                o as t.n_2
                val enterTransition2 = t.g0_2.c(null, 3)
                val exitTransition2 = t.g0_2.d(null, 3)
                androidx.compose.animation.a_2.b
                t.v_2(enterTransition2, exitTransition2)
            }
            22 -> -(o as Int) / 2
            23 -> {
                o as t.n_2
                val enterTransition3 = t.g0_2.c(null, 3)
                val exitTransition3 = t.g0_2.d(null, 3)
                androidx.compose.animation.a_2.b
                t.v_2(enterTransition3, exitTransition3)
            }
            24 -> {
                val options = o as j8.d0_2
                options.b = true
                options.c = true
                // The block handed over for "/home" is branch 25 of this class, which sets b to
                // true on the object it receives.
                options.a("/home", SetupLambda(25))
                Unit
            }
            25 -> {
                (o as j8.n0_2).b = true
                Unit
            }
            26 -> {
                val options2 = o as j8.d0_2
                options2.c = true
                // Unlike branch 24, leaves b untouched and hands PopUpToLambda(22) for "/home"
                // instead of branch 25.
                options2.a("/home", PopUpToLambda(22))
                Unit
            }
            27 -> {
                o as t.n_2
                // Unlike branches 20, 21 and 23, the pair gets values built by u.c_2.r, and the
                // result has d replaced before it is returned.
                val enterTransition4 = t.g0_2.c(u.c_2.r(1400, 0, null, 4), 2)
                val exitTransition4 = t.g0_2.d(u.c_2.r(200, 1400, null, 4), 2)
                androidx.compose.animation.a_2.b
                val transform = t.v_2(enterTransition4, exitTransition4)
                transform.d = t.v0(false)
                transform
            }
            28 -> {
                val module = o as f40.a_2
                // Registers twenty definitions, all marked Singleton under the same qualifier.
                // Their factories are DefinitionDispatcher ids 19 to 29 and SwitchLambda ids 0 to
                // 8, so changing an id here changes which factory builds that type.
                val kind = b40.b_2.Singleton
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteClient::class, DefinitionDispatcher(29), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteDataSource::class, DefinitionDispatcher(21), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteStore::class, DefinitionDispatcher(22), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, WorkoutRepository::class, DefinitionDispatcher(23), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, SessionRepository::class, DefinitionDispatcher(24), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteCache::class, DefinitionDispatcher(25), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, SoundPlayer::class, DefinitionDispatcher(26), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteConfig::class, DefinitionDispatcher(27), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteApi::class, DefinitionDispatcher(28), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteSync::class, SwitchLambda(0), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, VideoPlayerHolder::class, SwitchLambda(1), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, RemoteSettings::class, SwitchLambda(2), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, SoundSettings::class, SwitchLambda(3), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, PlayerEventHandler::class, SwitchLambda(4), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, WorkoutController::class, SwitchLambda(5), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, LookupService::class, SwitchLambda(6), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, ItemHolder::class, SwitchLambda(7), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, SummaryRepository::class, SwitchLambda(8), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, DetailsRepository::class, DefinitionDispatcher(19), kind)))
                module.a(d40.d_2(b40.a_2(scopeQualifier, ScreenDependencies::class, DefinitionDispatcher(20), kind)))
                Unit
            }
            else -> {
                // Reached by every id not matched above; the argument must be a module, and four
                // more Singleton definitions are registered, built by SwitchLambda ids 9 to 12.
                val module2 = o as f40.a_2
                val kind2 = b40.b_2.Singleton
                module2.a(d40.d_2(b40.a_2(scopeQualifier, p00.b0_2::class, SwitchLambda(9), kind2)))
                module2.a(d40.d_2(b40.a_2(scopeQualifier, TrackingService::class, SwitchLambda(10), kind2)))
                module2.a(d40.d_2(b40.a_2(scopeQualifier, LoggingService::class, SwitchLambda(11), kind2)))
                module2.a(d40.d_2(b40.a_2(scopeQualifier, PlayerTrackerAssigner::class, SwitchLambda(12), kind2)))
                Unit
            }
        }
    }
}
