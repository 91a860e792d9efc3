package callbacks

/** An item of a list was chosen. The adapters call [onItemClick]; screens override whichever name they use. */
interface ResultViewCallback {
    fun onItemClick(position: Int): Unit = onImageSelected(position)
    fun onImageSelected(position: Int): Unit = onStyleSelected(position)
    fun onStyleSelected(position: Int) {}
}
