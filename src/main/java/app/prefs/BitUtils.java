/*
 * Packs and unpacks 32-bit ints as four big-endian bytes, and tests, sets or clears single bits.
 * The byte and short variants widen to the int versions and narrow the result back.
 */
package app.prefs;

public class BitUtils
{
    public static final void writeInt(final int n, final byte[] array) {
        writeIntAt(n, array, 0);
    }
    
    public static final void writeIntAt(final int n, final byte[] array, final int n2) {
        // The most significant byte goes first, so 0x01020304 writes 01 02 03 04 at n2..n2+3. The
        // array needs four slots from n2 on, or indexing throws.
        array[n2 + 0] = (byte)((n >> 24 & 0xFF) & 0xFF);
        array[n2 + 1] = (byte)((n >> 16 & 0xFF) & 0xFF);
        array[n2 + 2] = (byte)((n >> 8 & 0xFF) & 0xFF);
        array[n2 + 3] = (byte)((n & 0xFF) & 0xFF);
    }
    
    public static final int readInt(final byte[] array) {
        return readIntAt(array, 0);
    }
    
    public static final int readIntAt(final byte[] array, final int n) {
        // Each byte is masked with 0xFF before shifting, so a byte of 0x80 contributes 128 instead
        // of sign-extending into the upper bits.
        return (0xFF & array[n + 0]) << 24 | (0xFF & array[n + 1]) << 16 | (0xFF & array[n + 2]) << 8 | (0xFF & array[n + 3]);
    }
    
    public static final boolean testByteBit(final byte b, final int n) {
        // The byte is sign-extended to int first, so for a negative byte, bit positions 8 to 31
        // read as set.
        return testIntBit(b, n);
    }
    
    public static final boolean testShortBit(final short n, final int n2) {
        return testIntBit(n, n2);
    }
    
    public static final boolean testIntBit(final int n, final int n2) {
        // Java masks an int shift distance to its low five bits, so n2 = 32 tests bit 0; the long
        // version uses the low six bits.
        return (1 << n2 & n) != 0x0;
    }
    
    public static final boolean testLongBit(final long n, final int n2) {
        return (1L << n2 & n) != 0x0L;
    }
    
    public static final byte clearByteBit(final byte b, final int n) {
        return (byte)clearIntBit(b, n);
    }
    
    public static final short clearShortBit(final short n, final int n2) {
        return (short)clearIntBit(n, n2);
    }
    
    public static final int clearIntBit(final int n, final int n2) {
        // Example: clearing bit 2 of 7 (binary 111) gives ~4 & 7 = 3.
        return ~(1 << n2) & n;
    }
    
    public static final long clearLongBit(final long n, final int n2) {
        return ~(1L << n2) & n;
    }
    
    public static final byte setByteBit(final byte b, final int n, final boolean b2) {
        return (byte)setIntBit(b, n, b2);
    }
    
    public static final short setShortBit(final short n, final int n2, final boolean b) {
        return (short)setIntBit(n, n2, b);
    }
    
    public static final int setIntBit(final int n, final int n2, final boolean b) {
        // Example: setting bit 3 of 1 gives 9. A false flag delegates to clearIntBit.
        return b ? (1 << n2 | n) : clearIntBit(n, n2);
    }
    
    public static final long setLongBit(final long n, final int n2, final boolean b) {
        return b ? (1L << n2 | n) : clearLongBit(n, n2);
    }
}
