/*
 * Groups several single-argument callbacks in one function object, with branch choosing how input
 * is read. Branches 0 and 1 take a Firebase Storage ListResult and request each item's download
 * URL. Each URL that arrives goes to its own ResultCallback, which appends it to the host's list,
 * so images can appear in any order. The remaining branch reads input as a regex group index and
 * returns a MatchGroup, or null.
 */
package app.alledor.listeners

import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import ui.imagesearch.StyleSheetFragment

/**
 * Shared one-argument callback; [branch] selects which handler runs for [host].
 */
class LambdaDispatcher(
    @JvmField val host: Any,
    @JvmField val branch: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {

        return when (branch) {

            0 -> {

                val self = host as ModelImgToImgActivity
                val listResult = input as com.google.firebase.storage.ListResult
                listResult.items.forEach { item ->
                    val storageRef = item as com.google.firebase.storage.StorageReference
                    // Using one callback per item keeps each URL paired with its own
                    // StorageReference, whose name ResultCallback stores beside the Uri.
                    val callback = ResultCallback(0, storageRef, self)
                    storageRef.downloadUrl.addOnSuccessListener { callback(it) }
                }
                Unit
            }
            1 -> {
                val self = host as StyleSheetFragment
                (input as com.google.firebase.storage.ListResult).items.forEach { item ->
                    val storageRef = item as com.google.firebase.storage.StorageReference
                    // This constructor puts the reference in target and the fragment in extra,
                    // which is the layout branch 2 of ResultCallback reads.
                    val callback = ResultCallback(self, storageRef)
                    storageRef.downloadUrl.addOnSuccessListener { callback(it) }
                }
                Unit
            }

            else -> {

                // Maps a group index to its match group, or null when the group took no part in the match
                val groups = host as s9.f_2
                val groupIndex = input as Int
                val matcher = groups.b.a
                // The range ends before end: start 3 and end 7 give 3..6. A negative start makes
                // range.first negative, and that selects the null result.
                val range = matcher.start(groupIndex) until matcher.end(groupIndex)
                if (range.first >= 0) {
                    MatchGroup(matcher.group(groupIndex), range)
                } else {
                    null
                }
            }
        }
    }

}
