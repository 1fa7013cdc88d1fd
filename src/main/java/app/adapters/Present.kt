/*
 * Holds one value, possibly null, as a FieldFilter subclass with data-class equality.
 */
package app.adapters

import app.api.FieldFilter

data class Present(val value: Any?) : FieldFilter()
