package app.compose5

// Written new: the loaded program's badge image under the name that the program screen's mapping (toUiModel, in
// app/compose5/ProgramScreenKt.kt) reads.
val app.program.Badge.imageUrl: String get() = emptyImageUrl
