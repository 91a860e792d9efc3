/*
 * Checks that ResponseBody, used through its AbstractResponseBody type, returns the media type,
 * length and source given to its constructor.
 */
package app.http;

import static org.junit.Assert.*;

import bytestring.BufferedSource;
import org.junit.Test;

public class ResponseBodyTest {
  @Test public void returnsTheTypeLengthAndSourceItWasGiven() {
    BufferedSource source = new BufferedSource() {};
    AbstractResponseBody body = new ResponseBody(new MediaType("image/png"), 42L, source);
    assertEquals("image/png", body.contentType().toString());
    assertEquals(42L, body.contentLength());
    assertSame(source, body.source());
  }
}
