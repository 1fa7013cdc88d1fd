// Stand-in for the Google Fit session insert request (play-services-fitness is served in no version;
// Google Fit is an outside service). Only the members the app calls.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

class SessionInsertRequest private constructor(val session: Session?, val dataSets: List<DataSet>) {
    class Builder {
        private var session: Session? = null
        private val dataSets = mutableListOf<DataSet>()
        fun setSession(session: Session) = apply { this.session = session }
        fun addDataSet(dataSet: DataSet) = apply { dataSets += dataSet }
        /**
         * A missing session passes here; the real builder's build throws.
         */
        fun build() = SessionInsertRequest(session, dataSets.toList())
    }
}
