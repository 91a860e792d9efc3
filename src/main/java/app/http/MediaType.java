package app.http;

/**
 * A content type such as "text/plain; charset=utf-8", kept as given.
 */
public final class MediaType
{
  private final String mediaType;

  public MediaType( String mediaType )
  {
    this.mediaType = mediaType;
  }

  @Override
  public String toString()
  {
    return mediaType;
  }
}
