/*
 * Pairs an experiment name with the cohort a user falls into.
 */
package app.flags

data class Experiment(val name: String, val cohort: String)
