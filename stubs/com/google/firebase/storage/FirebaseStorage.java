// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served): a small
// working replacement over a local folder, the system property "firebase.storage.dir" if set, else
// <filesDir>/firebase-storage. A folder listed while empty or missing is first seeded from the assets
// folder "firebase-storage/<folder>".
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FirebaseStorage {

    final Context context;
    final File root;

    private FirebaseStorage(Context context) {
        this.context = context;
        String dir = System.getProperty("firebase.storage.dir");
        root = dir != null ? new File(dir) : new File(context.getFilesDir(), "firebase-storage");
    }

    /** A storage over the folder of the running application (looked up on each call). */
    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(ActivityThread.currentApplication());
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** "gs://bucket/path" gives the reference to path; the bucket is this machine's folder. */
    public StorageReference getReferenceFromUrl(String url) {
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        return getReference().child(slash < 0 ? "" : rest.substring(slash + 1));
    }

    /** Copies the assets seed of a folder into it when it holds no file yet. */
    void seed(String path, File dir) throws IOException {
        File[] files = dir.listFiles(File::isFile);
        if (files != null && files.length > 0) {
            return;
        }
        String assets = "firebase-storage/" + path;
        String[] names = context.getAssets().list(assets);
        if (names == null) {
            return;
        }
        dir.mkdirs();
        for (String name : names) {
            try (InputStream in = context.getAssets().open(assets + "/" + name);
                 OutputStream out = new FileOutputStream(new File(dir, name))) {
                in.transferTo(out);
            }
        }
    }
}
