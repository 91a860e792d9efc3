package locks;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

// A lock shared by every process of the app, held on a file in the files folder.
public final class ProcessLock {
    private final FileChannel channel;
    private final FileLock lock;

    private ProcessLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    // Returns null when the lock file cannot be opened or locked.
    public static ProcessLock acquire(Context context) {
        try {
            File file = new File(context.getFilesDir(), "installation.lock");
            FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
            return new ProcessLock(channel, channel.lock());
        } catch (IOException e) {
            Log.e("ProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            return null;
        }
    }

    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException e) {
            Log.e("ProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
