// Stand-in for datatransport's EventStore (obfuscated I2.d_2), the store a job scheduler reads.
package I2;

public interface d_2 {
}
