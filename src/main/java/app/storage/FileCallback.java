/*
 * Callback that receives a File once it is ready.
 */
package app.storage;

import java.io.File;

public interface FileCallback {
    void onFileReady(File f);
}
