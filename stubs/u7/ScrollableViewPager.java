// Stand-in for DivKit's scrollable view pager (Yandex, not served).
package u7;

public class ScrollableViewPager {
}
