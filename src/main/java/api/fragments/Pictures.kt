/*
 * Holds two optional picture strings, small and medium.
 */
package api.fragments

data class Pictures(val small: String?, val medium: String?)
