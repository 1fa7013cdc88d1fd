package app.strikes

/** Written new: the tracker game's board step; app/events/filter/TrackerViewModel.java starts its board at INITIAL. */
enum class GameStep { INITIAL }

/** Written new: the tool a tracker game starts with (app/events/filter/TrackerViewModel.java's selectedTool). */
object DefaultTool
