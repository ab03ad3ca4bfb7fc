/*
 * Thrift compact protocol that can also carry a fixed-width bit set as raw bytes, and that reports
 * the tuple scheme as its scheme; Factory hands out an instance for each given transport.
 * writeBitSet packs the bits with toBytes and writes the bytes in array order. readBitSet reads
 * the same number of bytes back and unpacks them with fromBytes, so both sides must pass the same
 * width.
 */
package app.prefs;

import java.util.BitSet;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TTransport;

public final class BitSetCodec
  extends TCompactProtocol
{
  public static class Factory
    implements TProtocolFactory
  {
    @Override
    public TProtocol getProtocol(TTransport paramByteSource)
    {
      return new BitSetCodec(paramByteSource);
    }
  }
  
  public BitSetCodec(TTransport paramByteSource)
  {
    super(paramByteSource);
  }
  
  // The last byte holds bits 0-7, the one before it bits 8-15, and so on.
  public static BitSet fromBytes(byte[] paramArrayOfByte)
  {
    BitSet localBitSet = new BitSet();
    for (int i = 0;; i++)
    {
      if (i >= 8 * paramArrayOfByte.length) {
        return localBitSet;
      }
      if ((paramArrayOfByte[(paramArrayOfByte.length - i / 8 - 1)] & 1 << i % 8) > 0) {
        localBitSet.set(i);
      }
    }
  }
  
  public static byte[] toBytes(BitSet paramBitSet, int paramInt)
  {
    // The width is rounded up to whole bytes, so 10 bits give 2 bytes. A set bit at or past 8
    // times that byte count indexes before the start of the array and throws. Example: bits {0, 9}
    // with width 10 give {0x02, 0x01}.
    byte[] arrayOfByte = new byte[(int)Math.ceil(paramInt / 8.0D)];
    for (int i = 0;; i++)
    {
      if (i >= paramBitSet.length()) {
        return arrayOfByte;
      }
      if (paramBitSet.get(i)) {
        arrayOfByte[(arrayOfByte.length - i / 8 - 1)] = ((byte)(arrayOfByte[(arrayOfByte.length - i / 8 - 1)] | 1 << i % 8));
      }
    }
  }
  
  @Override
  public Class getScheme()
  {
    return TupleScheme.class;
  }
  
  public BitSet readBitSet(int paramInt)
    throws TException
  {
    byte[] arrayOfByte = new byte[(int)Math.ceil(paramInt / 8.0D)];
    for (int i = 0;; i++)
    {
      if (i >= arrayOfByte.length) {
        return fromBytes(arrayOfByte);
      }
      arrayOfByte[i] = readByte();
    }
  }
  
  public void writeBitSet(BitSet paramBitSet, int paramInt)
    throws TException
  {
    byte[] arrayOfByte = toBytes(paramBitSet, paramInt);
    int i = arrayOfByte.length;
    for (int j = 0;; j++)
    {
      if (j >= i) {
        return;
      }
      writeByte(arrayOfByte[j]);
    }
  }
}
