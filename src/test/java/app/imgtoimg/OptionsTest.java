/*
 * Robolectric tests for CreateImgToImgActivity, where the user picks how many images to generate,
 * enters a prompt and starts generation. Tabs one to four are read back as nav state 1 to 4. open
 * writes a 64x48 black photo, makes it ImgSelectActivity's temp file and passes its URI in
 * "imageUri", the same inputs the photo screen produces; ImgToImgRulesTest reuses it. Tab one is
 * free. Tabs two to four go to the premium helper's paywall unless the test marks the user as
 * paying, and each selection recolours the tab cards.
 */
package app.imgtoimg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.net.Uri;
import android.util.Base64;
import androidx.cardview.widget.CardView;
import app.databinding.AiActivityBinding;
import com.elmevia.searchbylens.AI.activities.*;
import com.elmevia.searchbylens.R;
import com.zipoapps.premiumhelper.PremiumHelper;
import java.io.File;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The options screen: the free and the paid image-count tabs, and generate. */
public class OptionsTest extends ImgToImgBase {

    static CreateImgToImgActivity open() throws Exception {
        File photo = png(64, 48, Color.BLACK);
        ImgSelectActivity.Companion.setTempFile(photo);
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(photo).toString());
        return Robolectric.buildActivity(CreateImgToImgActivity.class, intent).setup().get();
    }

    /** Each card's background is the colour id at the same place. */
    private static void colours(CardView[] cards, int... ids) {
        // Resource ids are resolved to colours, because a card stores a colour state list; ids
        // must have at least as many entries as cards.
        for (int i = 0; i < cards.length; i++)
            assertEquals(cards[i].getContext().getColor(ids[i]), cards[i].getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void tabOneIsFree() throws Exception {
        AiActivityBinding b = open().binding;
        // Setting nav state to 3 first makes the change back to 1 by the tap observable.
        M.setNavState(3);
        b.tabOneCard.performClick();
        assertEquals(1, M.getNavState());
        colours(new CardView[] {b.tabOneCard, b.tabThreeCard}, R.color.bottom_nav_icon_active_bg, R.color.bottom_nav_icon_inactive_bg);
        // A free tab must record no paywall show.
        assertTrue(PremiumHelper.getInstance().paywallShows.isEmpty());
    }

    @Test
    public void tabsTwoToFourOpenPaywallForNonPayingUser() throws Exception {
        AiActivityBinding b = open().binding;
        // Each of the three paid tabs records one paywall show with the same placement name, and
        // nav state stays 1, so a refused tab is never selected.
        for (CardView tab : new CardView[] {b.tabTwoCard, b.tabThreeCard, b.tabFourCard}) tab.performClick();
        assertEquals(Collections.nCopies(3, "create_img_to_img_activity"), PremiumHelper.getInstance().paywallShows);
        assertEquals(1, M.getNavState());
    }

    @Test
    public void payingUserTabBecomesOnlyActive() throws Exception {
        // Premium is set before open so the screen starts in the paying state.
        PremiumHelper.getInstance().setPremiumForTest(true);
        AiActivityBinding b = open().binding;
        CardView[] cards = {b.tabOneCard, b.tabTwoCard, b.tabThreeCard, b.tabFourCard};
        int on = R.color.bottom_nav_icon_active_bg, off = R.color.bottom_nav_icon_inactive_bg;
        b.tabTwoCard.performClick();
        assertEquals(2, M.getNavState());
        colours(cards, off, on, off, off);
        b.tabThreeCard.performClick();
        assertEquals(3, M.getNavState());
        colours(cards, off, off, on, off);
        b.tabFourCard.performClick();
        assertEquals(4, M.getNavState());
        // Tab four recolours differently from the others: the first three cards turn dark grey and
        // the fourth gets its premium shade, instead of the active/inactive pair.
        colours(cards, R.color.dark_grey, R.color.dark_grey, R.color.dark_grey, R.color.dark_grey_prem);
    }

    @Test
    public void generateSendsPhotoAndPromptAndOpensResults() throws Exception {
        serve();
        PremiumHelper.getInstance().setPremiumForTest(true);
        CreateImgToImgActivity a = open();
        // Tab three asks for three images, which is why three results come back.
        a.binding.tabThreeCard.performClick();
        a.binding.promptInput.setText("a cat");
        a.binding.generateButton.performClick();
        // Generation runs off the main thread, so the test waits until the results screen has been
        // started.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ImgToImgResultActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, M.getImgToImgList().size());
        // Results are stored as Base64 strings; the first decodes to an image as wide as the
        // 64-pixel input.
        byte[] png = Base64.decode(M.getImgToImgList().get(0), Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(64, image.getWidth());
        // the black photo tinted 40 % by the prompt's colour
        int h = "a cat".hashCode();
        // Bits 16–23, 8–15 and 0–7 of the prompt's hash give red, green and blue; integer 2/5 of
        // each is 40 % over black, so a byte of 255 becomes 102, and the OR sets alpha so only
        // colour is compared.
        assertEquals(Color.rgb((h >> 16 & 0xff) * 2 / 5, (h >> 8 & 0xff) * 2 / 5, (h & 0xff) * 2 / 5), image.getPixel(0, 0) | 0xff000000);
    }
}
