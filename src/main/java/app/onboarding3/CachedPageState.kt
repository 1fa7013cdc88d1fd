/*
 * Groups a source, loader, WindowInsetsHelper and cached page event as read-only values.
 */
package app.onboarding3

import app.holder.MultiRoleHolder
import app.util3.WindowInsetsHelper

class CachedPageState(
    val source: s00.h_2<*>,
    val loader: MultiRoleHolder,
    val scope: WindowInsetsHelper,
    val cachedPageEvent: Function0<*>,
)
