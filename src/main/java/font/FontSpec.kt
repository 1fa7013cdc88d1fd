package font

import d3.v_2

/**
 * The family, name and style are constructor parameters only and are not kept as properties.
 */
class FontSpec(family: String,
							 name: String,
							 val id: Int,
							 val weight: v_2,
							 style: FontSlant?,
							 val size: Float)
