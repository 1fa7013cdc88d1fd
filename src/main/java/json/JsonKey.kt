package json

/** Gson's field-name annotation, under the name the Feed.fm SDK's models (fm/) import. */
typealias JsonKey = com.google.gson.annotations.SerializedName
