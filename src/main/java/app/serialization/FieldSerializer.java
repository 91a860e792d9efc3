package app.serialization;

/**
 * Reads or writes the value of one field.
 */
public interface FieldSerializer {
}
