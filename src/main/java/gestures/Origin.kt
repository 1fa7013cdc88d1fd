package gestures

/**
 * Base of the exercise kinds that a drill move is made of (punches, kicks, defences, footwork...).
 */
abstract class Origin
