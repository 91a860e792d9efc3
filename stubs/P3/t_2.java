// Stand-in for Firebase's ComponentContainer (obfuscated, not served): a gets an instance, c the
// set of a qualified type, e a provider, g a qualified instance.
package P3;

import java.util.Set;

public interface t_2 {
    <T> T a(Class<T> type);

    Set<?> c(s_2 qualified);

    n4.b_2 e(Class<?> type);

    Object g(s_2 qualified);
}
