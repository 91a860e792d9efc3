/*
 * Applies trim settings from a list of t_2 entries to an android Path, walking the list from its
 * last element to its first.
 */
package app.db;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;

import r1.t_2;

public final class AnimatedPathList {
    public final ArrayList items;

    public AnimatedPathList() {
        items = new ArrayList();
    }

    public AnimatedPathList(ArrayList items) {
        this.items=items;
    }

    public final void applyToPath(Path path) {
        for (int i = items.size() - 1; i >= 0; i--) {
            t_2 trimPath = (t_2) items.get(i);
            // A null entry, or one whose flag a is true, is skipped. Each other entry passes d
            // scaled from percent, e scaled from percent and f scaled from degrees, so d.m() of 25
            // becomes 0.25.
            if (trimPath != null && !trimPath.a) {
                Utils.applyTrimPathIfNeeded(path, trimPath.d.m() / 100.0f, trimPath.e.m() / 100.0f, trimPath.f.m() / 360.0f);
            }
        }
    }
}
