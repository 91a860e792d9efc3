// Stand-in for Retrofit's Invocation tag (not served): the interface method a call was made for.
package la;

import java.lang.reflect.Method;

public class Invocation {
    public final Method method;

    public Invocation(Method method) {
        this.method = method;
    }
}
