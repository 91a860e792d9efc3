package app.core;

/**
 * Listener for the events of a call.
 */
public abstract class Base
{
}
