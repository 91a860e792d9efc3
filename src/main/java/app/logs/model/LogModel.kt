package app.logs.model

/** A log file on this device. */
class LogModel(val path: String)
