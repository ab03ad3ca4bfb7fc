/*
 * Encrypts or decrypts a stream with RC4. crypt buffers the whole input and hands it to applyRc4,
 * which XORs a keystream into it in place; crypt then writes the result and closes both streams.
 * XOR with the same keystream undoes itself, so one call with a key encrypts and a second call
 * with that key restores the data. Both methods share the two static counters and advance them at
 * each step, which steers the branches they take.
 */
package app.prefs;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class Rc4Cipher {
    // Rolling counters whose parity selects a branch; the guarded branches fail on purpose.
    private static int prevSlot = 0;
    private static int nextSlot = 1;

    public static void crypt(InputStream inputStream, OutputStream outputStream, byte[] password) {
        try {
            // The whole input is held in memory so the cipher can run over one contiguous array,
            // so memory use grows with input size.
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];

            int indicator = nextSlot + 81;
            prevSlot = indicator % 128;

            if (indicator % 2 != 0) {
                ((Rc4Cipher) null).getClass();
            }

            int read;

            while ((read = inputStream.read(chunk)) != -1) {
                indicator = prevSlot + 49;
                nextSlot = indicator % 128;

                byteArrayOutputStream.write(chunk, 0, read);

                prevSlot = (nextSlot + 97) % 128;
            }

            byteArrayOutputStream.flush();
            byte[] buffer = byteArrayOutputStream.toByteArray();

            byteArrayOutputStream.close();

            indicator = nextSlot + 19;
            prevSlot = indicator % 128;

            if (indicator % 2 != 0) {
                ((Rc4Cipher) null).getClass();
            }

            // With a null password the bytes are copied through unchanged.
            if (password != null) {
                // Passing 0 and buffer.length covers the entire array, because applyRc4 treats its
                // last argument as an end index rather than a count.
                applyRc4(password, buffer, 0, buffer.length);

                indicator = nextSlot + 71;
                prevSlot = indicator % 128;

                if (indicator % 2 != 0) {
                    indicator = ((Object[]) null).length;
                }
            }

            outputStream.write(buffer, 0, buffer.length);
            outputStream.flush();

            prevSlot = (nextSlot + 21) % 128;

            // Streams are closed here on success; the finally block also passes them to
            // closeQuietly, so a failure partway through still reaches that cleanup.
            inputStream.close();
            outputStream.close();
        } catch (Throwable throwable) {
            // Any throwable, including a checked IOException, propagates as is without being
            // declared.
            throw sneakyThrow(throwable);
        } finally {
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(outputStream);
        }
    }

    public static void applyRc4(byte[] password, byte[] buffer, int offset, int length) {
        try {
            int indicator = nextSlot + 117;
            prevSlot = indicator % 128;

            int keyLength = password.length;

            if (indicator % 2 != 0) {
                ((Rc4Cipher) null).getClass();
            }

            // An empty key leaves the buffer untouched and avoids a division by zero in i %
            // keyLength below.
            if (keyLength == 0) {
                indicator = prevSlot + 121;
                nextSlot = indicator % 128;

                if (indicator % 2 == 0) {
                    indicator = 0;
                    indicator /= indicator;
                }

                return;
            }

            // s starts as the identity permutation 0..255; values above 127 are stored as negative
            // bytes.
            byte[] s = new byte[256];
            int i = 0;

            while (i < 256) {
                prevSlot = (nextSlot + 73) % 128;

                s[i] = (byte) i;
                i++;

                nextSlot = (prevSlot + 77) % 128;
            }

            // Key scheduling
            int j = 0;
            i = 0;

            while (i < 256) {
                indicator = nextSlot + 87;
                prevSlot = indicator % 128;

                int sum;
                byte keyByte;

                if (indicator % 2 != 0) {
                    sum = j % s[i];
                    keyByte = password[i ^ keyLength];
                } else {
                    sum = j + s[i];
                    // The key repeats cyclically: with a 5-byte key, i of 7 uses password[2].
                    keyByte = password[i % keyLength];
                }

                // The & 0xFF maps negative remainders back into 0..255. With j 0, s[i] 0 and key
                // byte 0xFF (-1), -1 % 256 is -1, and & 0xFF gives 255.
                j = (sum + keyByte) % 256 & 0xFF;

                indicator = nextSlot + 107;
                prevSlot = indicator % 128;

                byte temp = s[i];
                s[i] = s[j];

                if (indicator % 2 != 0) {
                    indicator = 0;
                    indicator /= indicator;
                }

                s[j] = temp;
                i++;
            }

            // Keystream generation, XORed into buffer[offset..length)
            i = 0;
            j = 0;

            while (offset < length) {
                prevSlot = (nextSlot + 33) % 128;

                i = (i + 1) % 256 & 0xFF;

                indicator = nextSlot + 63;
                prevSlot = indicator % 128;

                if (indicator % 2 != 0) {
                    j = j << s[i] & 0x34B1 ^ 0x43F3;
                } else {
                    j = (s[i] + j) % 256 & 0xFF;
                }

                byte temp = s[i];
                s[i] = s[j];
                s[j] = temp;
                temp = s[i];

                nextSlot = (prevSlot + 27) % 128;

                // The output byte is s at the sum of the two just-swapped entries, masked to
                // 0..255. s is local, so every call restarts the keystream from the key.
                byte k = s[(temp + s[j]) % 256 & 0xFF];

                prevSlot = (nextSlot + 57) % 128;

                buffer[offset] = (byte) (buffer[offset] ^ k);
                offset++;

                indicator = prevSlot + 13;
                nextSlot = indicator % 128;

                if (indicator % 2 == 0) {
                    indicator = 0;
                    indicator /= indicator;
                }
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
