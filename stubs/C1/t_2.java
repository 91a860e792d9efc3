// Stand-in for Lottie's com.airbnb.lottie.utils.Utils (obfuscated C1.t_2): its shared Matrix a has
// no public form; a(Path, start, end, offset) is Utils.applyTrimPathIfNeeded.
package C1;

import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

public final class t_2 {
    public static final Matrix a = new Matrix();

    public static void a(Path path, float start, float end, float offset) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
