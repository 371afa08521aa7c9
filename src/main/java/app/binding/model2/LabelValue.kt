package app.binding.model2

/**
 * One history entry as the history lists show it: a label (such as the year) over its text.
 */
data class LabelValue(val label: Int, val value: String)
