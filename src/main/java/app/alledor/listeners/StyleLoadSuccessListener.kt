package app.alledor.listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.ListResult

/** A storage folder's listing arrived: it goes to [handler] (kind [kind] names the same screen as the handler). */
class StyleLoadSuccessListener(private val handler: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<ListResult> {
    override fun onSuccess(result: ListResult) {
        handler(result)
    }
}
