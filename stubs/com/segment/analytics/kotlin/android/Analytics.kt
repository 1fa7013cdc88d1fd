// Stand-in for Segment's analytics-kotlin Android artifact (no version served): its one entry point that the app
// calls, on the served core library.
package com.segment.analytics.kotlin.android

import android.content.Context
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Configuration

/** Segment's client for [writeKey]; like the Android artifact's, it refuses a blank key. */
fun Analytics(writeKey: String, context: Context): Analytics = Analytics(Configuration(writeKey, context.applicationContext))
