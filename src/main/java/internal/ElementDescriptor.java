package internal;

/**
 * Describes an element of a serial type.
 */
public interface ElementDescriptor {
}
