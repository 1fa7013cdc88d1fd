package yy

/** Koin's container under the shrinker's name (navigation3.LiveNavigationManager.getKoin returns it). */
typealias d_2 = org.koin.core.Koin
