/*
 * Pairs an optional list of tags, whose entries may be null, with an optional segment.
 */
package api.fragments

data class Segmentation(val tags: List<String?>?, val segment: String?)
