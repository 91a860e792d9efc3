// Stand-in for Kotlin's internal match-group collection of a regex match (kotlin.text): it holds the match result,
// which holds the java.util.regex.Matcher the groups are read from.
package s9;

import java.util.regex.Matcher;

public final class f_2 {
    public final Match b;

    public f_2(Matcher matcher) {
        b = new Match(matcher);
    }

    public static final class Match {
        public final Matcher a;

        Match(Matcher matcher) {
            a = matcher;
        }
    }
}
