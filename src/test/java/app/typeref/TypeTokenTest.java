/*
 * Checks that a TypeToken built from an anonymous subclass and one built from a reflected field
 * type describe the same generic type. They must be equal, share a hash code and print like Gson's
 * own TypeToken, while the given type is stored in Gson's canonical form. A different type
 * argument must give an unequal token.
 */
package app.typeref;

import static org.junit.Assert.*;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class TypeTokenTest {
  Map<String, List<Integer>> sample;

  @Test public void capturesTheTypeArgumentAndCanonicalisesAGivenType() throws Exception {
    TypeToken<Map<String, List<Integer>>> captured = new TypeToken<Map<String, List<Integer>>>() {};
    // The JDK's reflection object for the field's generic type, whose class is expected to differ
    // from the canonical one the token keeps.
    Type given = TypeTokenTest.class.getDeclaredField("sample").getGenericType();
    TypeToken<?> token = new TypeToken<>(given);
    assertSame($Gson$Types.canonicalize(given).getClass(), token.type.getClass());
    assertNotSame(given.getClass(), token.type.getClass());
    assertSame(Map.class, captured.rawType);
    assertEquals(captured, token);
    assertEquals(captured.hashCode(), token.hashCode());
    assertEquals(new com.google.gson.reflect.TypeToken<Map<String, List<Integer>>>() {}.toString(), captured.toString());
    // Only the innermost argument differs, Integer against Long, so equality has to compare the
    // whole nested type.
    assertNotEquals(captured, new TypeToken<Map<String, List<Long>>>() {});
  }

  @Test public void refusesAMissingOrNullType() {
    assertEquals("Missing type parameter.",
        assertThrows(RuntimeException.class, () -> new TypeToken() {}).getMessage());
    // A raw anonymous subclass has no argument to capture, and a null type is refused with a
    // NullPointerException.
    assertThrows(NullPointerException.class, () -> new TypeToken<>(null));
  }
}
