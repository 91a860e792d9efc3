/*
 * Response body that returns exactly the content type, length and buffered source given at
 * construction, without reading or buffering anything itself. All three fields are final, so a
 * body never switches to another source.
 */
package app.http;

import bytestring.BufferedSource;

public final class ResponseBody extends AbstractResponseBody
{
  public final MediaType contentType;
  public final long length;
  public final BufferedSource source;

  public ResponseBody( MediaType contentType, long length, BufferedSource source )
  {
    this.contentType = contentType;
    this.length = length;
    this.source = source;
  }

  @Override
  public long contentLength()
  {
    return this.length;
  }

  @Override
  public MediaType contentType()
  {
    return this.contentType;
  }

  @Override
  public BufferedSource source()
  {
    return this.source;
  }
}
