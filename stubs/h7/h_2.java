// Stand-in for DivKit's list validator (Yandex, not served).
package h7;

import java.util.List;

public interface h_2<T> {
    boolean c(List<T> list);
}
