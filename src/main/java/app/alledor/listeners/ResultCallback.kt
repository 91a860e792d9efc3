/*
 * Gathers the callbacks that run when asynchronous work finishes. vari picks the handler, and
 * target and extra carry the objects that handler needs, with types that differ by branch.
 * Branches 0 and 2 run once per downloaded URL, append it to a list and rebuild the host's
 * adapter; branch 1 follows an upload by fetching a download URL for DownloadUrlCallback. Branch 3
 * checks runtime permissions and either reports the result or shows a settings dialog, and the
 * last branch handles a rating result. The secondary constructors fix the branch number, so their
 * callers cannot pick the wrong one.
 */
package app.alledor.listeners

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import com.elmevia.searchbylens.R
import com.elmevia.searchbylens.activities.MainActivity
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import adapters.ImageSampleAdapter
import adapters.StyleImagesAdapter
import fragments.DownloadUrlCallback
import ui.imagesearch.ReverseImageSearchFragment
import ui.imagesearch.StyleSheetFragment

/**
 * Shared one-argument callback; [vari] selects which handler runs for [target] and [extra].
 */
class ResultCallback(
    @JvmField val vari: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any
) : (Any?) -> Any? {

    /**
     * Arguments are swapped on purpose: branch 2 reads the StorageReference from target and the
     * fragment from extra.
     */
    constructor(self: StyleSheetFragment, storageRef: StorageReference) : this(2, storageRef, self)
    /**
     * Stores only host and perms under branch 3; when invoked, branch 3 builds its own a8.c_2 from
     * host.
     */
    constructor(
        host: AppCompatActivity,
        hostRef: a8.c_2,
        perms: List<String>
    ) : this(3, host, perms)

    override fun invoke(input: Any?): Any? {

        return when (vari) {
            0 -> {
                val storageRef = target as StorageReference
                val self = extra as ModelImgToImgActivity
                val uri = input as Uri

                // The Uri and the name from storageRef.name are appended in the same step, so both
                // shared lists grow together index by index.
                ModelImgToImgActivity.imageUris.add(uri)
                ModelImgToImgActivity.imageBase64List.add(storageRef.name)

                // Each arrival creates a new adapter over the whole shared list, so the list
                // always shows every image loaded so far. With N items, the adapter is rebuilt N
                // times.
                self.imageSampleAdaptor = ImageSampleAdapter()
                self.imageSampleAdaptor.imageList = ModelImgToImgActivity.imageUris
                self.imageSampleAdaptor.listener = self

                self.binding.samplesRecyclerView.adapter = self.imageSampleAdaptor
                self.imageSampleAdaptor.notifyDataSetChanged()

                // Hide the loading view once an image has arrived
                self.binding.loadingLayout.visibility = View.INVISIBLE
                Unit
            }

            1 -> {
                val self = target as ReverseImageSearchFragment
                val inputDocStr = extra as String
                // The !! operators throw NullPointerException if the snapshot has no metadata or
                // no reference.
                val downloadUrl = (input as UploadTask.TaskSnapshot).metadata!!.reference!!.downloadUrl

                // MainActivity.backupStorageRef must be set by the time the upload succeeds, or
                // this !! throws. Its URL, with inputDocStr, is what DownloadUrlCallback receives.
                val task = MainActivity.backupStorageRef!!.downloadUrl
                val callback = DownloadUrlCallback(0, self, inputDocStr)
                task.addOnSuccessListener { callback(it) }
                Unit
            }

            2 -> {
                val self = extra as StyleSheetFragment
                val storageRef = target as StorageReference

                val style = input as Uri

                // Names and Uris are appended together, so index i in both lists refers to the
                // same stored file. The adapter below reads both lists.
                self.imageUris.add(style)
                self.imageNames.add(storageRef.name)

                self.styleImagesAdaptor = StyleImagesAdapter()
                self.styleImagesAdaptor.imageList = self.imageUris
                self.styleImagesAdaptor.imageNames = self.imageNames
                self.styleImagesAdaptor.listener = self

                (self.binding.stylesRecyclerView as RecyclerView).adapter = self.styleImagesAdaptor
                self.styleImagesAdaptor.notifyDataSetChanged()

                // Hide the loading view once an image has arrived
                (self.binding.loadingLayout as LinearLayout).visibility = View.INVISIBLE
                Unit
            }
            3 -> {
                val self = target as AppCompatActivity
                @Suppress("UNCHECKED_CAST")
                val perms = extra as List<String>
                val requester = a8.c_2(self)
                val permissionArray = perms.toTypedArray()
                val hostRef = requester.b
                // The activity is read back through the requester's reference. If get() returns
                // null, nothing is checked, no callback is called and requester.a() is not called.
                val activity = hostRef.get() as AppCompatActivity?
                if (activity != null) {
                    val missing = ArrayList<String>()
                    for (permission in permissionArray) {
                        // Collects each permission for which a8.m_2.a returns false, keeping the
                        // input order.
                        if (!a8.m_2.a(activity, permission)) {
                            missing.add(permission)
                        }
                    }
                    val callbacks = requester.a
                    if (missing.isNotEmpty()) {
                        var rationaleNeeded = false
                        for (permission in missing) {
                            // The first missing permission that needs a rationale ends the loop
                            // and reports the missing list with false to callbacks.b, if that is
                            // set. The dialog below is then skipped.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                                callbacks.b?.f(missing, false)
                                rationaleNeeded = true
                                break
                            }
                        }
                        // Shown only when no missing permission needs a rationale.
                        // setCancelable(false) means back presses and outside taps do not close
                        // it, so the user has to press one of the two buttons, and both buttons
                        // are built around the same onConfirm.
                        if (!rationaleNeeded) {
                            val dialogActivity = hostRef.get() as AppCompatActivity?
                            if (dialogActivity != null) {
                                val title = dialogActivity.getString(R.string.permission_needed_title)
                                val message = dialogActivity.getString(R.string.permission_needed_message)
                                val positiveText = dialogActivity.getString(R.string.permission_go_to_settings)
                                val negativeText = dialogActivity.getString(R.string.permission_not_now)
                                val onConfirm = a8.a_2(dialogActivity, requester, missing, permissionArray)
                                val builder = androidx.appcompat.app.AlertDialog.Builder(dialogActivity, 0)
                                builder.setCancelable(false)
                                builder.setTitle(title)
                                builder.setMessage(message)
                                builder.setPositiveButton(positiveText, a8.b_2(builder, onConfirm, dialogActivity))
                                val negativeListener = NegativeButtonListener(builder, onConfirm)
                                builder.setNegativeButton(negativeText, negativeListener)
                                builder.create().show()
                            }
                        }
                        // requester.a() runs at the end of both the missing and the all-held
                        // paths.
                        requester.a()
                    } else {
                        // Nothing is missing, so the full input list is reported with true.
                        callbacks.b?.f(permissionArray.toList(), true)
                        requester.a()
                    }
                }
                Unit
            }

            else -> {
                // Any rating result other than NONE sets h to true on the target; NONE sets it to
                // false. Then w8.h_2.f runs with extra as the Activity and 2.
                with(input as com.zipoapps.premiumhelper.ui.rate.f_2.c_2) {
                    (target as w8.h_2)
                        .h = this != com.zipoapps.premiumhelper.ui.rate.f_2.c_2.NONE
                    w8.h_2.f(target as w8.h_2, extra as Activity, 2)
                }
                Unit
            }

        }



    }

}
