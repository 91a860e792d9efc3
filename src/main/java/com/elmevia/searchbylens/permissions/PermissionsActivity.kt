/*
 * Shows the permission screen: builds request objects for storage, camera and, from Android 13,
 * notifications, then loads permission state through a view model and lists it. The permission
 * list is observed before the check runs, and the adapter is attached and the proceed button wired
 * after the view model is set up. The view hierarchy is built by inflateBinding, which fails fast
 * if a required view is missing.
 */
package com.elmevia.searchbylens.permissions

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.BaseActivity
import binding.ViewBinder
import com.elmevia.searchbylens.R
import databinding.PermissionsBinding
import app.alledor.listeners.ClickDispatcher
import permissions.PermissionsAdapter
import permissions.PermissionsObserver
import permissions.PermissionsViewModel
import requests.PermissionRequest
import app.storage.StoragePermissions

class PermissionsActivity : BaseActivity<PermissionsBinding>() {

    lateinit var viewModel: PermissionsViewModel
    lateinit var adapter : PermissionsAdapter
    lateinit var storagePermissionRequest : PermissionRequest
    lateinit var cameraPermissionRequest : PermissionRequest
    /**
     * Stays null below API 33 (TIRAMISU), where POST_NOTIFICATIONS is not a runtime permission, so
     * callers must handle null.
     */
    var notificationPermissionRequest : PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The request objects are created before super.onCreate, ahead of the binding and view
        // model setup.
        storagePermissionRequest = PermissionRequest(this, StoragePermissions.getStoragePermissions())
        cameraPermissionRequest = PermissionRequest(this, arrayOf(Manifest.permission.CAMERA))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionRequest = PermissionRequest(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PermissionsViewModel::class.java]
        // Registered before checkPermissions, so each permission list the check posts reaches
        // PermissionsObserver.
        viewModel.permissions.observe(this, PermissionsObserver(this))
        viewModel.checkPermissions(this)
        adapter = PermissionsAdapter()
        // Looked up by ID because PermissionsBinding is built without a recycler view field.
        findViewById<RecyclerView>(R.id.permission_recyclerView).adapter = adapter
        binding.permissionButton.setOnClickListener(ClickDispatcher(this, 6))
    }

    override fun layoutId(): Int = R.color.status_bar_main

    /**
     * Inflates with no parent and checks each required child; the first missing one throws with
     * its resource name.
     */
    override fun inflateBinding(): androidx.viewbinding.ViewBinding {
        val root = layoutInflater.inflate(R.layout.activity_permissions, null, false)
        val storagePermissionContainer = ViewBinder.findChildView(R.id.storage_permission_container, root) as CardView?
        if(storagePermissionContainer == null){
            val missingId = root.resources.getResourceName(R.id.storage_permission_container)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Presence is required here even though the binding below is built only from the container
        // and the button.
        val permissionRecyclerView = ViewBinder.findChildView(R.id.permission_recyclerView, root) as RecyclerView?
        if (permissionRecyclerView == null) {
            val missingId = root.resources.getResourceName(R.id.permission_recyclerView)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val permissionButton = ViewBinder.findChildView(R.id.proceed_button, root) as TextView?
        if (permissionButton == null) {
            val missingId = root.resources.getResourceName(R.id.proceed_button)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // Casting the root assumes the layout's top-level element is a LinearLayout; otherwise
        // this throws ClassCastException.
        return PermissionsBinding(root as LinearLayout, storagePermissionContainer, permissionButton)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
