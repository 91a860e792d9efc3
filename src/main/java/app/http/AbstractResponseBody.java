package app.http;

import bytestring.BufferedSource;

/**
 * The body of a response: its type, its length in bytes (-1 if unknown) and the source to read it from.
 */
public abstract class AbstractResponseBody
{
  public abstract MediaType contentType();

  public abstract long contentLength();

  public abstract BufferedSource source();
}
