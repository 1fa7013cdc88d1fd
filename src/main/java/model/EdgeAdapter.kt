package model

/** Written new (read only by app.http.HeaderFactory.fromPairs): one header's name and value. */
class EdgeAdapter(val name: String, val value: String)
