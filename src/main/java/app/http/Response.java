package app.http;

/**
 * An HTTP response as handed to callbacks and interceptors.
 */
public class Response
{
}
