/*
 * Makes two app.json types usable unqualified from this package under the same names.
 */
package oa

// The generated adapters' second spelling of Apollo's JSON reader and writer (see app.json.e_2 / f_2).
typealias e_2 = app.json.e_2
typealias f_2 = app.json.f_2
