package app.actions

/** Holds an action run on a click (LogsClickHandler kind 5). */
class ActionHolder(@JvmField val action: () -> Unit)
