// Stand-in for OkHttp's Request as Retrofit sees it (not served): tags holds the request's tags.
package la;

import java.util.HashMap;
import java.util.Map;

public class Request {
    public final Map<Class<?>, Object> tags = new HashMap<>();
}
