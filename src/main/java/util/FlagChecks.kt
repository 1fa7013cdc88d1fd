package util

/**
 * Reads a state flag where a constructor needs it read; the flag is handed back unchanged.
 */
fun checkFlag(flag: Boolean): Boolean = flag
