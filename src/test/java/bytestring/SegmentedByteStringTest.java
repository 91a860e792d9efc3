/*
 * Checks that a byte string split over several arrays behaves like the same bytes held in one
 * array. Reading, hex and base64, hashes, slicing, range comparison, equality, lowercasing and
 * stream writing are covered. Writing into a Buffer must produce shared segments, and out-of-range
 * calls must either throw or answer false.
 */
package bytestring;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SegmentedByteStringTest {
  private static ByteString bytes(String s) { return new ByteString(s.getBytes()); }

  // "ab" stored from index 1, "cde" from 0, "f" from 2: ends 2, 5, 6 then starts 1, 0, 2.
  private static SegmentedByteString segmented() {
    // The int array holds all end offsets first, then all start positions, one of each per
    // segment.
    return new SegmentedByteString(new byte[][] {"xab".getBytes(), "cde".getBytes(), "yzf".getBytes()},
        new int[] {2, 5, 6, 1, 0, 2});
  }

  @Test public void readsEncodesAndComparesAcrossSegments() {
    SegmentedByteString s = segmented();
    ByteString plain = bytes("abcdef");
    assertEquals(6, s.size());
    assertEquals('d', s.get(3));
    assertEquals("616263646566", s.hex());
    assertEquals("YWJjZGVm", s.base64());
    assertEquals(plain.md5(), s.md5());
    assertEquals(plain.sha1(), s.sha1());
    assertEquals("bef57ec7f53a6d40beb640a780a639c83bc29ac8a9816f1fc6c5c6dcd93c4721", s.sha256().hex());
    assertEquals(bytes("bcd"), s.substring(1, 4));
    assertArrayEquals("abcdef".getBytes(), s.toByteArray());
    // Four bytes from offset 1 of s are "bcde", crossing from the first segment into the second,
    // and match "bcde" at offset 1 of the array.
    assertTrue(s.rangeEquals(1, "zbcdez".getBytes(), 1, 4));
    // The X stands where s holds d, so the same range must now differ.
    assertFalse(s.rangeEquals(1, "zbcXez".getBytes(), 1, 4));
    // Equality and hash are checked in both directions against a plain string, so neither side
    // depends on how the bytes are stored.
    assertTrue(s.equals(plain) && plain.equals(s) && s.hashCode() == plain.hashCode());
    // Only ASCII capitals change, so "ABCdef" becomes the plain "abcdef".
    assertEquals(plain, bytes("ABCdef").toAsciiLowercase());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    s.write(out);
    assertEquals("abcdef", out.toString());
  }

  @Test public void writeToLinksOneSharedSegmentPerChunk() {
    Buffer buffer = new Buffer();
    bytes("abcdef").writeTo(buffer, 1);
    // The 4 bytes take "ab" from the first array and "cd" from the second, giving two chunks; with
    // the one byte "a" written before them, the buffer holds 5 bytes.
    segmented().writeTo(buffer, 4);
    List<String> chunks = new ArrayList<>();
    Segment seg = buffer.head;
    do {
      // The segment list is a ring, so the walk stops on returning to head. Every segment must be
      // marked shared and linked back to the previous one.
      assertTrue(seg.shared && seg.next.prev == seg);
      chunks.add(new String(seg.data, seg.pos, seg.limit - seg.pos));
      seg = seg.next;
    } while (seg != buffer.head);
    assertEquals(Arrays.asList("a", "ab", "cd"), chunks);
    assertEquals(5L, buffer.size);
  }

  @Test public void outOfRangeReadsThrowButRangeChecksAnswerFalse() {
    SegmentedByteString s = segmented();
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.get(6));
    assertThrows(IllegalArgumentException.class, () -> s.substring(4, 2));
    // Offset 4 leaves only 2 bytes, fewer than the 3 asked for, so the answer is false instead of
    // an exception.
    assertFalse(s.rangeEquals(4, "abc".getBytes(), 0, 3));
    // Asking for 7 bytes of a 6-byte string is also answered false.
    assertFalse(s.startsWith(bytes("abcdefg"), 7));
    assertNotEquals(s, bytes("abcdeg"));
  }
}
