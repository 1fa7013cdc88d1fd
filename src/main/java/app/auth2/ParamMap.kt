package app.auth2

/** Request parameters by name, kept in the order they are put. */
class ParamMap(val values: MutableMap<String, String>)
