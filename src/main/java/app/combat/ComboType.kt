package app.combat

/** The kind of combo a player is asked for: a punch combo or a kick combo. */
enum class ComboType { PUNCH, KICK }
