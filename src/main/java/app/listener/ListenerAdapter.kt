package app.listener

import app.storage.StoragePermissions

/** [kind] 2: the upload may go on once every permission is granted. */
class ListenerAdapter(private val listener: StoragePermissions.Listener, private val kind: Int) {
    fun onResult(allGranted: Boolean) {
        if (kind == 2 && allGranted) listener.onDone()
    }
}
