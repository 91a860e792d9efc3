package app.db;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

import r1.t_2;

public final class AnimatedPathList {
    public final ArrayList items;

    public AnimatedPathList() {
        items = new ArrayList();
    }

    /**
     * The given list is stored as is, not copied, so later changes to it show here.
     */
    public AnimatedPathList(ArrayList arrayList) {
        this.items=arrayList;
    }

    public final void applyToPath(Path path) {
        ArrayList arrayList = this.items;
        // Runs from last to first, so entries apply in reverse list order.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            t_2 gestureTransformation = (t_2) arrayList.get(i);
            Matrix matrix = C1.t_2.a;
            // Null entries and entries with flag a set are skipped.
            if (gestureTransformation != null && !gestureTransformation.a) {
                // d and e are divided by 100 and f by 360: d of 50 gives 0.5, f of 90 gives 0.25.
                C1.t_2.a(path, gestureTransformation.d.m() / 100.0f, gestureTransformation.e.m() / 100.0f, gestureTransformation.f.m() / 360.0f);
            }
        }
    }
}
