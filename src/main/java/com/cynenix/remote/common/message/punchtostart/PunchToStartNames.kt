package com.cynenix.remote.common.message.punchtostart

/** The punch-to-start screen's clicks name the request's command PunchToStartRequestType (dalmevio/PunchToStartClickAction.kt). */
typealias PunchToStartRequestType = punch.PunchToStartCommand
