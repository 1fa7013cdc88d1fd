package model

/** A tracker's link state. */
enum class ConnectionStatus { DISCONNECTED, CONNECTING, CONNECTED }
