package com.cynenix.base.model.home

import com.squareup.moshi.JsonClass

/**
 * Only index is required. Title and subtitle may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class ProgramHomeSection(
	val index: Int,
	val title: String?,
	val subtitle: String?
) {
	// Hash and text list the fields as title, subtitle, index, not in constructor order
	override fun hashCode(): Int {
		// Equal instances still hash equally, because this uses the same three fields as the
		// generated equals.
		var result = title?.hashCode() ?: 0
		result = result * 31 + (subtitle?.hashCode() ?: 0)
		return result * 31 + index.hashCode()
	}

	override fun toString(): String = "ProgramHomeSection(title=$title, subtitle=$subtitle, index=$index)"
}
