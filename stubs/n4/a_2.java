// Stand-in for Firebase's Deferred (obfuscated, not served); a_3 is its DeferredHandler.
package n4;

public interface a_2 {
    interface a_3 {
        void a(b_2 availability);
    }
}
