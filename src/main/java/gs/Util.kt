package gs

/** The code's spelling of Moshi's internal Util (see renames.md). */
typealias Util = com.squareup.moshi.internal.Util
