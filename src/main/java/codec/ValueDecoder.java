/*
 * Declares reads of single values, returned directly rather than by element index. beginStructure
 * switches to a StructDecoder for compound values, readInline gives a nested ValueDecoder, and
 * readSerializable decodes through a FieldSerializer.
 */
package codec;

import descriptors.TypeDescriptor;

import modules.SerializerLookup;

import app.serialization.FieldSerializer;

/** A decoder for single values. */
public interface ValueDecoder {
  public SerializerLookup getModule();

  public boolean readNotNull();

  public byte readByte();

  public short readShort();

  public int readInt();

  public long readLong();

  public float readFloat();

  public double readDouble();

  public char readChar();

  public boolean readBoolean();

  public String readString();

  public ValueDecoder readInline(TypeDescriptor descriptor);

  public int readElementIndex(TypeDescriptor descriptor);

  public <T> T readSerializable(FieldSerializer deserializer);

  public StructDecoder beginStructure(TypeDescriptor descriptor);
}
