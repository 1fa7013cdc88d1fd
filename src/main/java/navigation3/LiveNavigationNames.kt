/*
 * Gives Koin's getOrNull, scope registry, root scope and get the short names that other navigation
 * code calls, and names the enter and exit hooks of live-route view models.
 */
package navigation3

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * A live-workout route's view model that the live navigation tells when its route is entered and left: the
 * fight setup's (screen.ScreenLifecycle) and the drill's (app.screen.ScreenLifecycle, which extends it).
 */
typealias BadgeType = screen.ScreenLifecycle

/**
 * onEnter and onExit only forward to the screen lifecycle's start and stop callbacks.
 */
fun BadgeType.onEnter() = onScreenStart()

fun BadgeType.onExit() = onScreenStop()

/** The members of Koin that LiveNavigationManager and RouteViewModelFactory call under the shrinker's names. */
val GlobalContext.b: Koin? get() = getOrNull()

/**
 * scopeRegistry and rootScope are Koin internal API, hence the opt-in.
 */
@OptIn(KoinInternalApi::class)
val Koin.a: ScopeRegistry get() = scopeRegistry

@OptIn(KoinInternalApi::class)
val ScopeRegistry.b: Scope get() = rootScope

/** The root scope's instance of [type] (Koin's `get`, with no qualifier or parameters). */
fun Scope.a(type: KClass<*>): Any = get<Any>(type)
