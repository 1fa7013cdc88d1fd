/*
 * Platform, tag and segment are plain strings under other names.
 */
package app.promo

// The personalization values are the backend's raw strings (ModelMapper maps them with rawValue).
typealias Platform = String
typealias Tag = String
typealias Segment = String
