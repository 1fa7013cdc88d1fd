/*
 * Records a failure position with its expectation message computed only on demand.
 */
package app.parser

class PositionedFailure(val position: Int, val expectation: () -> String)
