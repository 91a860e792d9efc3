package app.connection;

import app.http.Call;

/**
 * The concrete call a Call.Factory returns.
 */
public abstract class RealCall implements Call
{
}
