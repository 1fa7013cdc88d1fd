package app.strike

/** What a punch is: a strike, or a block (the trackers report strikes only). */
enum class PunchKind { STRIKE, BLOCK }
