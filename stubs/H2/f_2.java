// Stand-in for datatransport's SchedulerConfig (obfuscated H2.f_2), the scheduling settings.
package H2;

public interface f_2 {
}
