/*
 * Lists saved images from one of two public folders, newest first, and opens a
 * reverse-image-search preview above the list for a chosen file. onCreate picks the folder from
 * the "ai" extra, shows a loading view and starts loadAdaptorWithContext on an IO coroutine. That
 * coroutine lists the folder and switches to Main to attach a DownloadsAdapter, which is given
 * this activity as its FileCallback. onFileReady shows the preview container, and back hides it
 * before leaving. A successful result with request code 215 removes the entry at the shared
 * selectedPosition.
 */
package com.elmevia.searchbylens.activities

import adapters.DownloadsAdapter
import app.storage.FileCallback
import app.ui.listeners.BaseActivity

import com.elmevia.searchbylens.R

import databinding.ActivityShowDownloadsBinding

import ui.imagesearch.ReverseImageSearchFragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowDownloadsActivity : BaseActivity<ActivityShowDownloadsBinding>(),
    FileCallback {
    /**
     * Replaced as a whole by loadAdaptorWithContext; onActivityResult removes items from it by
     * position.
     */
    var downloadedFiles: ArrayList<File> = ArrayList()

    /**
     * Assigned only when the folder has files, so any use of it must come after a non-empty load.
     */
    lateinit var allDownloadsAdaptor: DownloadsAdapter

    var isAiMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        downloadedFiles = ArrayList()

        isAiMode = intent.getBooleanExtra("ai", false)
        if (isAiMode) {
            binding.titleText.text = getString(R.string.ai_art_generation_history_text)
        } else {
            binding.titleText.text = getString(R.string.downloaded_images_text)
        }

        // Closes an open preview first, else the screen.
        binding.backButton.setOnClickListener(app.alledor.listeners.ClickDispatcher(this, 4))

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.fragmentContainer.visibility == View.VISIBLE) {
                    binding.fragmentContainer.visibility = View.GONE
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })


        binding.loadingLayout.visibility = View.VISIBLE

        // Listing runs off the main thread; the loading layout stays visible until the Main block
        // hides it.
        CoroutineScope(Dispatchers.IO).launch {
            loadAdaptorWithContext()
        }
    }

    override fun createBinding(): ActivityShowDownloadsBinding {
        return ActivityShowDownloadsBinding.inflate(layoutInflater)
    }

    override fun getThemeResId(): Int {
        return R.style.Theme_SearchByLens
    }

    /**
     * The authority is the package name plus ".provider" and has to match a FileProvider declared
     * for the app. The fragment receives the content URI as a string under "imageUri" and is added
     * into addressFragment. The container is made visible so that back can hide it again.
     */
    override fun onFileReady(file: File) {
        val uri: Uri = FileProvider.getUriForFile(
            applicationContext, applicationContext
                .packageName + ".provider", file
        )
        val fragment: Fragment = ReverseImageSearchFragment()
        val bundle = Bundle()
        bundle.putString("imageUri", uri.toString())
        fragment.arguments = bundle
        binding.fragmentContainer.visibility = View.VISIBLE

        supportFragmentManager.commit {
            add(R.id.addressFragment, fragment)
        }
    }

    suspend fun loadAdaptorWithContext() {
        delay(50)

        // Generated images are saved to Pictures/AI_Generated, downloads to Download/Reverse Image Search.
        // The folder is listed on the caller's IO thread; only the views are set on Main.
        downloadedFiles = getDownloadedFiles(
            if (isAiMode) File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AI_Generated")
            else File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                ),
                "/Reverse Image Search")
        )

        withContext(Dispatchers.Main) {
            // With no files, only the loading view is hidden; the recycler keeps its layout
            // visibility and no adapter is set.
            if (downloadedFiles.isEmpty()) {
                binding.loadingLayout.visibility = View.GONE
            } else {
                allDownloadsAdaptor = DownloadsAdapter(downloadedFiles, this@ShowDownloadsActivity, this@ShowDownloadsActivity)

                binding.recyclerView.adapter = allDownloadsAdaptor

                binding.recyclerView.visibility = View.VISIBLE

                binding.loadingLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Returns an empty list for a null or missing directory, one whose listFiles is null, or an
     * empty one. Subdirectories are listed as entries too. The ascending sort by lastModified is
     * reversed by inserting each file at index 0; for example, times 1, 3, 2 sort to 1, 2, 3 and
     * end as 3, 2, 1.
     */
    fun getDownloadedFiles(appDir: File?): ArrayList<File> {
        val arrayList: ArrayList<File> = ArrayList()
        if (appDir != null) {
            if (appDir.exists() && appDir.listFiles() != null) {
                val files = appDir.listFiles()
                if (files.size == 0) {
                    return arrayList
                }
                // Newest entries first
                for (file in appDir.listFiles().sortedBy { it.lastModified() }) {
                    if (file != null) {
                        if (isAiMode) {
                            arrayList.add(0, file)
                        } else {
                            arrayList.add(0, file)
                        }
                    }
                }
            }
        }
        return arrayList
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the result code and request code 215 must match; the removed index is whatever
        // selectedPosition last held when the result arrives.
        if (resultCode == Activity.RESULT_OK && requestCode == 215) {
            downloadedFiles.removeAt(selectedPosition)
            allDownloadsAdaptor.notifyItemRemoved(selectedPosition)
            allDownloadsAdaptor.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * A companion field shared by all instances of the activity; it starts at 0.
         */
        var selectedPosition: Int = 0
    }
}
