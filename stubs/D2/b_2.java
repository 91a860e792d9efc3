// Stand-in for datatransport's Dagger factory interface (obfuscated D2.b_2): builds its object on get().
package D2;

public interface b_2 {
    Object get();
}
