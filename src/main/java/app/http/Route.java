package app.http;

/**
 * The route a connection took to reach a server.
 */
public class Route
{
}
