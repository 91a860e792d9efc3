package app.http;

/**
 * An HTTP request as a call and an interceptor chain carry it.
 */
public class RetrofitBuilder
{
}
