package app.drilldata

import drill.info.DrillInfo
import drill.info.DrillPauseInfo

/** The drill's record as the live workout saves it: the drill's info (the loader reads an opponent's back as DrillInfo). */
typealias DrillData = DrillInfo

/** A pause in the drill's record (the result marks an open pause with one). */
typealias TimelineEvent = DrillPauseInfo
