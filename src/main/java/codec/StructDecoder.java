/*
 * Declares how a structured value is read element by element. Each read takes the enclosing
 * descriptor and the element index, and endStructure closes the structure when reading is done.
 * readValue and readObject decode through a FieldSerializer and also receive the current value.
 */
package codec;

import descriptors.TypeDescriptor;

import internal.ElementDescriptor;

import modules.SerializerLookup;

import app.serialization.FieldSerializer;

/** A decoder for struct. */
public interface StructDecoder {
  public SerializerLookup getModule();

  public ValueDecoder beginNested(ElementDescriptor descriptor, int index);

  public boolean readBoolean(TypeDescriptor descriptor, int index);

  /**
   * Byte, char and short reads and beginNested take an ElementDescriptor, while the other reads
   * take a TypeDescriptor.
   */
  public byte readByte(ElementDescriptor descriptor, int index);

  public char readChar(ElementDescriptor descriptor, int index);

  public short readShort(ElementDescriptor descriptor, int index);

  public int readInt(TypeDescriptor descriptor, int index);

  public long readLong(TypeDescriptor descriptor, int index);

  public float readFloat(TypeDescriptor descriptor, int index);

  public double readDouble(TypeDescriptor descriptor, int index);

  public String readString(TypeDescriptor descriptor, int index);

  public int readCount(TypeDescriptor descriptor);

  public void endStructure(TypeDescriptor descriptor);

  public <T> T readValue(TypeDescriptor descriptor, int index, FieldSerializer serializer, T current);

  public <T> T readObject(TypeDescriptor descriptor, int index, FieldSerializer serializer, T current);
}
