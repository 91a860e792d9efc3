/*
 * Declares how a structured value is written element by element, mirroring StructDecoder. Each
 * write takes the enclosing descriptor, the element index and the value. Objects go through a
 * FieldSerializer, and endStructure closes the structure.
 */
package codec;

import descriptors.TypeDescriptor;

import internal.ElementDescriptor;

import app.serialization.FieldSerializer;

/** An encoder for struct. */
public interface StructEncoder {
  public void writeBoolean(TypeDescriptor descriptor, int index, boolean value);

  /**
   * As in StructDecoder, byte, short and char writes and beginNested take an ElementDescriptor,
   * not a TypeDescriptor.
   */
  public void writeByte(ElementDescriptor descriptor, int index, byte value);

  public void writeShort(ElementDescriptor descriptor, int index, short value);

  public void writeChar(ElementDescriptor descriptor, int index, char value);

  public void writeLong(TypeDescriptor descriptor, int index, long value);

  public void writeFloat(TypeDescriptor descriptor, int index, float value);

  public void writeDouble(TypeDescriptor descriptor, int index, double value);

  public ValueEncoder beginNested(ElementDescriptor descriptor, int index);

  /**
   * Unlike the other methods, this one takes the size first and the descriptor last.
   */
  public void writeSize(int size, int index, TypeDescriptor descriptor);

  public <T> void writeObject(TypeDescriptor descriptor, int index, FieldSerializer serializer, T value);

  /** Whether the field at the given index should be written. */
  public boolean shouldWriteDefault(TypeDescriptor descriptor, int index);

  public <T> void writeNullableObject(TypeDescriptor descriptor, int index, FieldSerializer serializer, T value);

  public void writeString(TypeDescriptor descriptor, int index, String value);

  public void endStructure(TypeDescriptor descriptor);
}
