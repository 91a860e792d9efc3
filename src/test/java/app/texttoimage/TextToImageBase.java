/*
 * Shared setup for the text-to-image Robolectric tests. Before each test, static style, size,
 * count, premium and paywall state is reset. After each test, a server that startServer brought up
 * is stopped and the generation URL cleared. Helpers run the main looper, poll with a deadline
 * while worker threads finish, fake network capabilities, count fragments, pull laid-out
 * RecyclerView items and build single-colour PNGs as Base64 strings.
 */
package app.texttoimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.storage.PremiumGate;
import com.elmevia.searchbylens.AI.activities.AlleDorActivity;
import com.zipoapps.premiumhelper.PremiumHelper;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stability.GenerationServer;
import ui.imagesearch.StyleSheetFragment;

/** What the issue-4 tests share: statics reset, the local generation server, the looper, network state, list items. */
public abstract class TextToImageBase {
    static GenerationServer server;

    @Before
    public void reset() {
        // These values are statics that outlive a test, so each test starts non-premium with the
        // photographic style, one image, 1024×1024, no recorded request body and no paywall shows.
        PremiumHelper.getInstance().setPremiumForTest(false);
        AlleDorActivity.Companion.setStyle("photographic");
        AlleDorActivity.Companion.setImageCount(1);
        AlleDorActivity.Companion.setWidth(1024);
        AlleDorActivity.Companion.setHeight(1024);
        GenerationServer.lastTextToImageBody = null;
        PremiumHelper.getInstance().paywallShows.clear();
    }

    @After
    public void stop() {
        // Null-checked because most tests never start a server.
        if (server != null) server.stop();
        server = null;
        // Cleared so no later test inherits a port from a stopped server.
        PremiumGate.setTextToImageUrl(null);
    }

    static void startServer() throws Exception {
        server = GenerationServer.start(0);
        // Port 0 lets the server take any free port; the URL is built from the port it reports.
        PremiumGate.setTextToImageUrl("http://127.0.0.1:" + server.port() + GenerationServer.TEXT_TO_IMAGE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks done first, then fails with "timed out" once 10 s have passed, then idles the
        // main looper so callbacks posted from worker threads run, then sleeps 20 ms before the
        // next round.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    public static void online(Context context, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new capabilities object starts empty, so offline means a network without the INTERNET
        // capability, not a missing network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static long count(AlleDorActivity a, Class<?> kind) {
        return a.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).count();
    }

    static StyleSheetFragment openStyles(AlleDorActivity a) {
        a.binding.dialogStyles.performClick();
        idle();
        return (StyleSheetFragment) a.getSupportFragmentManager().findFragmentByTag("styles");
    }

    static View item(RecyclerView list, int position) {
        // View holders exist only after measure and layout, and findViewHolderForAdapterPosition
        // gives null for a position that is not laid out, so the list is sized 1080×1920 exactly
        // first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int shown(ImageView view) throws InterruptedException {
        // The image may be set asynchronously, so this waits for a BitmapDrawable before reading
        // pixel (0,0).
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static String png(int colour) {
        // An 8×8 bitmap filled with one colour, so any pixel decoded later equals that colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
