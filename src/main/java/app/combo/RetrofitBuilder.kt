package app.combo

/** The live workout's banner under the name that its reset reads. */
typealias RetrofitBuilder = app.banner.BannerState
