package qq

/** Gson's field-name annotation, under the name the Feed.fm SDK's web service responses (fm/) import. */
typealias b_2 = com.google.gson.annotations.SerializedName
