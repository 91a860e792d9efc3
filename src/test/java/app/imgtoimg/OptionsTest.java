package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import app.databinding.AiActivityBinding;
import app.storage.PremiumGate;
import com.elmevia.searchbylens.AI.activities.CreateImgToImgActivity;
import com.elmevia.searchbylens.AI.activities.ImgSelectActivity;
import com.elmevia.searchbylens.AI.activities.ImgToImgResultActivity;
import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.PremiumHelper;
import java.io.File;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import stability.GenerationServer;

/** The options screen: the free and the paid image-count tabs, and generate. */
public class OptionsTest extends ImgToImgBase {

    private CreateImgToImgActivity open() throws Exception {
        File photo = png(64, 48, Color.BLACK);
        ImgSelectActivity.Companion.setTempFile(photo);
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(photo).toString());
        return Robolectric.buildActivity(CreateImgToImgActivity.class, intent).setup().get();
    }

    private static int bg(CardView card) {
        return card.getCardBackgroundColor().getDefaultColor();
    }

    private static int color(int id) {
        return ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), id);
    }

    @Test
    public void tabOneIsFree() throws Exception {
        AiActivityBinding b = open().binding;
        M.setNavState(3);
        b.tabOneCard.performClick();
        assertEquals(1, M.getNavState());
        assertEquals(color(R.color.bottom_nav_icon_active_bg), bg(b.tabOneCard));
        assertTrue(PremiumHelper.getInstance().paywallShows.isEmpty());
    }

    @Test
    public void tabsThreeAndFourOpenPaywallForNonPayingUser() throws Exception {
        AiActivityBinding b = open().binding;
        b.tabThreeCard.performClick();
        b.tabFourCard.performClick();
        assertEquals(Arrays.asList("create_img_to_img_activity", "create_img_to_img_activity"),
                PremiumHelper.getInstance().paywallShows);
        assertEquals(1, M.getNavState());
    }

    @Test
    public void payingUserTabBecomesOnlyActive() throws Exception {
        PremiumHelper.getInstance().setPremiumForTest(true);
        AiActivityBinding b = open().binding;
        b.tabThreeCard.performClick();
        assertEquals(3, M.getNavState());
        assertEquals(color(R.color.bottom_nav_icon_active_bg), bg(b.tabThreeCard));
        for (CardView c : new CardView[] {b.tabOneCard, b.tabTwoCard, b.tabFourCard})
            assertEquals(color(R.color.bottom_nav_icon_inactive_bg), bg(c));
        b.tabFourCard.performClick();
        assertEquals(4, M.getNavState());
        assertEquals(color(R.color.dark_grey_prem), bg(b.tabFourCard));
        for (CardView c : new CardView[] {b.tabOneCard, b.tabTwoCard, b.tabThreeCard})
            assertEquals(color(R.color.dark_grey), bg(c));
    }

    @Test
    public void generateSendsPhotoAndPromptAndOpensResults() throws Exception {
        GenerationServer server = GenerationServer.start(0);
        PremiumGate.setImageToImageUrl("http://127.0.0.1:" + server.port() + GenerationServer.IMAGE_TO_IMAGE);
        try {
            PremiumHelper.getInstance().setPremiumForTest(true);
            CreateImgToImgActivity a = open();
            a.binding.tabThreeCard.performClick();
            a.binding.promptInput.setText("a cat");
            a.binding.generateButton.performClick();
            await(() -> shadowOf(a).peekNextStartedActivity() != null);
            assertEquals(ImgToImgResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(3, M.getImgToImgList().size());
            byte[] png = Base64.decode(M.getImgToImgList().get(0), Base64.DEFAULT);
            Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
            assertEquals(64, image.getWidth());
            // a black photo tinted 40 % by the prompt's colour
            int hash = "a cat".hashCode();
            assertEquals(Color.rgb((hash >> 16 & 0xff) * 2 / 5, (hash >> 8 & 0xff) * 2 / 5, (hash & 0xff) * 2 / 5),
                    image.getPixel(0, 0) | 0xff000000);
        } finally {
            server.stop();
            PremiumGate.setImageToImageUrl(null);
        }
    }
}
