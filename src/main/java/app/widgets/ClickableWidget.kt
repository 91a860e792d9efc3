package app.widgets

/** A widget that handles a click forwarded to it (LogsClickHandler kind 9). */
interface ClickableWidget {
    fun handleClick()
}
