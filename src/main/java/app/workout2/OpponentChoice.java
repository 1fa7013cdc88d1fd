/*
 * Memberless base shared by the custom, default and random opponent choices.
 */
package app.workout2;

public abstract class OpponentChoice {
}
