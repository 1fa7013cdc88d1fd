// Stand-in: what ArgumentHolder.bindTo is handed (a library type that the shrinker merged into
// app/annotation/ArgumentHolder.kt; the library cannot be told from the code). No member is called.
package bindings

interface BindingTarget
