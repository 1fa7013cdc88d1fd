// Stand-in for the Google Fit data model (play-services-fitness is served in no version; Google Fit is an
// outside service). Plain holders of what the app builds. Only the members the app calls.
package com.google.android.gms.fitness.data

import android.content.Context
import java.util.concurrent.TimeUnit

class DataType private constructor(val name: String) {
    companion object {
        @JvmField val TYPE_CALORIES_EXPENDED = DataType("com.google.calories.expended")
        @JvmField val TYPE_HEART_POINTS = DataType("com.google.heart_minutes")
    }
}

class Field private constructor(val name: String) {
    companion object {
        @JvmField val FIELD_CALORIES = Field("calories")
        @JvmField val FIELD_INTENSITY = Field("intensity")
    }
}

class DataSource private constructor(val packageName: String?, val dataType: DataType?, val streamName: String?, val type: Int) {
    class Builder {
        private var packageName: String? = null
        private var dataType: DataType? = null
        private var streamName: String? = null
        private var type = TYPE_RAW
        fun setAppPackageName(context: Context) = apply { packageName = context.packageName }
        fun setDataType(dataType: DataType) = apply { this.dataType = dataType }
        fun setStreamName(name: String) = apply { streamName = name }
        fun setType(type: Int) = apply { this.type = type }
        /**
         * A missing data type or type passes here, and the type falls back to raw; the real
         * builder throws unless both are set.
         */
        fun build() = DataSource(packageName, dataType, streamName, type)
    }

    companion object {
        const val TYPE_RAW = 0
    }
}

class DataPoint private constructor(val dataSource: DataSource, val values: Map<Field, Float>, val startSeconds: Long, val endSeconds: Long) {
    class Builder(private val dataSource: DataSource) {
        private val values = mutableMapOf<Field, Float>()
        private var start = 0L
        private var end = 0L
        fun setField(field: Field, value: Float) = apply { values[field] = value }
        /**
         * Times are cut to whole seconds here, while the real data point keeps them to the
         * nanosecond.
         */
        fun setTimeInterval(start: Long, end: Long, unit: TimeUnit) = apply {
            this.start = unit.toSeconds(start)
            this.end = unit.toSeconds(end)
        }
        fun build() = DataPoint(dataSource, values.toMap(), start, end)
    }

    companion object {
        @JvmStatic fun builder(dataSource: DataSource) = Builder(dataSource)
    }
}

class DataSet private constructor(val dataSource: DataSource, val dataPoints: List<DataPoint>) {
    class Builder(private val dataSource: DataSource) {
        private val points = mutableListOf<DataPoint>()
        fun add(point: DataPoint) = apply { points += point }
        fun build() = DataSet(dataSource, points.toList())
    }

    companion object {
        @JvmStatic fun builder(dataSource: DataSource) = Builder(dataSource)
    }
}

class Session private constructor(
    val name: String?, val identifier: String?, val description: String?, val activity: String?,
    val startSeconds: Long, val endSeconds: Long,
) {
    class Builder {
        private var name: String? = null
        private var identifier: String? = null
        private var description: String? = null
        private var activity: String? = null
        private var start = 0L
        private var end = 0L
        fun setName(name: String) = apply { this.name = name }
        fun setIdentifier(identifier: String) = apply { this.identifier = identifier }
        fun setDescription(description: String) = apply { this.description = description }
        fun setActivity(activity: String) = apply { this.activity = activity }
        fun setStartTime(time: Long, unit: TimeUnit) = apply { start = unit.toSeconds(time) }
        fun setEndTime(time: Long, unit: TimeUnit) = apply { end = unit.toSeconds(time) }
        /**
         * Nothing is checked here; the real builder throws when no start time is set or the end is
         * not after the start.
         */
        fun build() = Session(name, identifier, description, activity, start, end)
    }
}
