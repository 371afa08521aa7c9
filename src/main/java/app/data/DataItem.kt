package app.data

import app.almanac.model.AlmanacInfo

/** The almanac screens name the day's almanac entry DataItem too. */
typealias DataItem = AlmanacInfo
