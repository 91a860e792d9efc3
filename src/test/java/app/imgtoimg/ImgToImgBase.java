package app.imgtoimg;

import android.graphics.Bitmap;
import app.storage.PremiumGate;
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import java.io.*;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import app.texttoimage.TextToImageBase;
import stability.GenerationServer;

/** Shared set-up of the image-to-image screens' tests: online, unpaid, empty shared lists, no server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ImgToImgBase {
    static final ModelImgToImgActivity.Companion M = ModelImgToImgActivity.Companion;
    private GenerationServer server;

    @Before
    public void reset() {
        M.getImageUris().clear();
        M.getImageBase64List().clear();
        M.setImgToImgList(new ArrayList<>());
        M.setNavState(1);
        PremiumHelper.getInstance().setPremiumForTest(false);
        PremiumHelper.getInstance().paywallShows.clear();
        online(true);
    }

    @After
    public void stop() {
        if (server != null) server.stop();
        PremiumGate.setImageToImageUrl(null);
    }

    /** Starts the generation server and points the image-to-image setting at it. */
    void serve() throws IOException {
        server = GenerationServer.start(0);
        PremiumGate.setImageToImageUrl("http://127.0.0.1:" + server.port() + GenerationServer.IMAGE_TO_IMAGE);
    }

    static void online(boolean on) {
        TextToImageBase.online(RuntimeEnvironment.getApplication(), on);
    }

    /** A w x h PNG of one colour, as a file in the cache. */
    static File png(int w, int h, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        TextToImageBase.idle();
    }

    /** Idles the main looper until done holds (Volley and Glide answer from their own threads), at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        TextToImageBase.waitFor(done);
    }
}
