/*
 * The main screen of the app: on creation it gets a cloud storage reference, signs in anonymously
 * if no user is signed in, stores some views in shared statics and attaches a click listener to
 * each control. The camera, gallery and speech screens are started with request codes, and
 * onActivityResult sorts their results by code. Recognised speech opens SearchResultActivity with
 * the text. Picked or captured images go as a URI string in a bundle to a
 * ReverseImageSearchFragment shown over the ad area, and the back handler undoes that swap.
 * openCamera must set photoUri before it starts the camera, because the camera result reads it.
 */
package com.elmevia.searchbylens.activities

import navigation.DrawerItemSelectedListener

import app.dispatch.PickImageContract

import app.splash.ImagePickedCallback

import app.ui.listeners.MainClickListener
import app.ui.listeners.QrScanClickListener

import databinding.MainActivityBinding

import permissions.PermissionChecker

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding

import com.elmevia.searchbylens.R
import com.google.android.gms.activity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.zipoapps.premiumhelper.d_2

import java.io.File

import app.ui.listeners.BaseActivity
import app.ui.listeners.VoiceSearchClickListener
import app.ui.listeners.ActivityEventHandler
import app.ui.listeners.SuccessListenerAdapter
import app.ui.listeners.SignInFailureHandler
import app.ui.listeners.NavigationClickListener

import app.logs.LogsClickHandler

import app.alledor.listeners.DialogActionClickListener

import app.storage.PremiumGate

import ui.imagesearch.ReverseImageSearchFragment

import callbacks.ContextSupplier

class MainActivity : BaseActivity<MainActivityBinding>() {

    /**
     * Each request code must differ from the others, or onActivityResult would send a result down
     * the wrong branch.
     */
    val cameraRequestCode = 101
    val galleryRequestCode = 102
    @JvmField val speechRequestCode = 103

    /**
     * This is the file the camera writes to through EXTRA_OUTPUT. A null value reaches the
     * fragment as the string "null", since Kotlin's toString on null gives that text.
     */
    var photoUri: Uri? = null

    /**
     * These statics are shared by the whole process and are set only in onCreate, so reading a
     * lateinit one before that throws UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var firebaseAuth: FirebaseAuth
        @JvmField var searchText: String? = null
        lateinit var storageRef: StorageReference
        lateinit var backupStorageRef: StorageReference
        lateinit var fragmentContainer:FrameLayout
        lateinit var adContainer : ConstraintLayout
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int,
                                         data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, or one with an unknown code, does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == speechRequestCode) {
                PremiumGate.prepareSearch(this)

                // This is the recogniser's list of matches, and the first match becomes the search
                // text.
                val result = data?.getStringArrayListExtra("android.speech.extra.RESULTS")
                val intentPhotoPick = Intent(this, SearchResultActivity::class.java)
                intentPhotoPick.putExtra("text", result!![0])
                startActivity(intentPhotoPick)
            }
            else if (requestCode == cameraRequestCode) {
                // Hiding the ads and showing the container here is the state the back callback
                // checks and reverses.
                getBinding().adContainer.visibility = View.GONE

                val bundle = Bundle()
                // The camera branch ignores data, because the photo is at photoUri and not in the
                // returned intent.
                bundle.putString("imageUri", photoUri.toString())

                val fragment = ReverseImageSearchFragment()
                fragment.arguments = bundle
                getBinding().fragmentContainer.visibility = View.VISIBLE
                // The call uses add and not replace, so each new result puts another fragment on
                // top of the ones already in the container.
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit()

            }
            else if (requestCode == galleryRequestCode) {
                // If there is no returned intent, no URI can be read, so nothing is shown.
                if (data != null) {

                    getBinding().adContainer.visibility = View.GONE

                    val bundle = Bundle()
                    // data.data holds the content URI of the chosen image.
                    bundle.putString("imageUri", data.data.toString())

                    val fragment = ReverseImageSearchFragment()
                    fragment.arguments = bundle

                    getBinding().fragmentContainer.visibility = View.VISIBLE
                    supportFragmentManager.beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .commit()
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        activity.onCreate(this)
        super.onCreate(savedInstanceState)

        PremiumGate.trackScreen("main_screen")

        // This uses a fixed bucket URL, and it runs again on every creation.
        storageRef = FirebaseStorage.getInstance().getReferenceFromUrl("gs://storage-bucket.example/")
        firebaseAuth = FirebaseAuth.getInstance()

        // Sign-in runs only when no user is already signed in. Listeners added with an activity
        // are removed when that activity stops.
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously()
                .addOnSuccessListener(this, SuccessListenerAdapter(ActivityEventHandler(this)))
                .addOnFailureListener(this, SignInFailureHandler())
        }

        // Each new MainActivity overwrites these static view references.
        fragmentContainer = findViewById(R.id.fragment_container)
        adContainer = findViewById<ConstraintLayout>(R.id.adContainer)

        // The int argument selects which action the shared listener performs
        getBinding().tvSearch.setOnClickListener(VoiceSearchClickListener(this, 0))

        // Result contracts have to be registered before the activity starts, and registering in
        // onCreate meets that.
        val getImageFromUriContract = registerForActivityResult(PickImageContract(0), ImagePickedCallback(this, 3))

        getBinding().ivProfile.setOnClickListener(MainClickListener(this, 0))
        getBinding().ivHistory.setOnClickListener(LogsClickHandler(this, 4))
        getBinding().ivTranslate.setOnClickListener(DialogActionClickListener(this, 4))
        getBinding().ivQr.setOnClickListener(QrScanClickListener(this,getImageFromUriContract))
        getBinding().ivHamburger.setOnClickListener(NavigationClickListener(this, 1))
        getBinding().ivSpeech.setOnClickListener(VoiceSearchClickListener(this, 1))
        getBinding().btCamera.setOnClickListener(MainClickListener(this, 1))

        getBinding().navigationView.setNavigationItemSelectedListener(DrawerItemSelectedListener(this, 3))
        getBinding().ivClose.setOnClickListener(NavigationClickListener(this, 0))

        // This callback is always enabled, so it takes every back press away from the default
        // handling.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(getBinding().fragmentContainer.visibility == View.VISIBLE){
                    getBinding().fragmentContainer.visibility = View.GONE
                    getBinding().adContainer.visibility = View.VISIBLE
                }else{
                    // finishAffinity also finishes the activities below this one in the task that
                    // share its affinity.
                    finishAffinity()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a premium status gained on another screen shows here on return.
        if (PremiumGate.isPremium()) {
            getBinding().ivSpeech.visibility = View.GONE
            getBinding().ivPremium.visibility = View.VISIBLE
            getBinding().navigationView.menu.findItem(R.id.nav_premium).isVisible = false
            getBinding().navigationView.menu.findItem(R.id.nav_support).title = getString(R.string.nav_support_vip)
        }

        // The privacy settings item is shown or hidden again on each resume.
        val item = getBinding().navigationView.menu.findItem(R.id.nav_privacy_settings)
        item.isVisible = d_2.a().g()
    }

    override fun getLayoutId(): Int {
        return R.color.status_bar_main
    }

    override fun inflateBinding(): ViewBinding {
        return MainActivityBinding.inflate(layoutInflater)
    }

    public fun openCamera() {
        getBinding().spPlans.error = null

        // On API 30 and later the photo goes in the external cache directory. Older versions use
        // the app's external "download" directory.
        val storageDir: File? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                applicationContext.externalCacheDir
            }
            else -> getExternalFilesDir("download")
        }
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException. The file name is fixed, so each photo overwrites the
        // last one.
        photoUri = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.applicationContext.packageName + ".provider", File(storageDir!!.absolutePath + "/tempImage.jpg")
        )

        if (PermissionChecker.hasPermission(this, Manifest.permission.CAMERA)){
            d_2.a().f()

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // This lets the camera app read the content URI it was given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, cameraRequestCode)

        }else {
            // The camera opens from the permission callback once the user allows it; denying opens
            // nothing.
            PremiumGate.requestPermissions(this, listOf(Manifest.permission.CAMERA), ContextSupplier(this))
            // The toast appears at the same moment as the permission request, not after the user
            // answers it.
            Toast.makeText(applicationContext, resources.getString(R.string.allow_premission), Toast.LENGTH_LONG).show()
        }
    }

    public fun openGallery() {
        d_2.a().f()

        // Hides the soft keyboard of the focused window before the picker opens.
        val imm =  getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, galleryRequestCode)
    }
}
