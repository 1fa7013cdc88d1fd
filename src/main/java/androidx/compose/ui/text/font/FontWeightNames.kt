/*
 * Defines three read-only extensions on FontWeight's companion that return Normal (400), Medium
 * (500) and Bold (700). Calls to FontWeight.w, .x and .z resolve through them.
 */
package androidx.compose.ui.text.font

/**
 * The shrinker's names for FontWeight's companion members that the code reads, as their uses show them:
 * `w` the normal weight (an unselected tab, body text), `x` the heavier one (the selected tab, button labels).
 */
val FontWeight.Companion.w: FontWeight get() = FontWeight.Normal
val FontWeight.Companion.x: FontWeight get() = FontWeight.Medium

/** `z`: the bold weight (a Wi-Fi or Ethernet network's name in its connection message). */
val FontWeight.Companion.z: FontWeight get() = FontWeight.Bold
