/*
 * Decrypts a two-char block in place using four char key parts; the caller's array holds the
 * result.
 */
package app.prefs;

public class XteaCipher
{

    // TEA decryption of two 16-bit words over 16 rounds
    public static void decrypt(char block[], char key0, char key1, char key2, char key3)
    {
        char sum = '\uE370';
        for(int i = 0; i < 16; i++)
        {
            int target = block[1];
            int source = block[0];
            block[1] = (char)(target - ((source + sum) ^ ((source << 4) + key2) ^ ((source >>> 5) + key3)));
            target = block[0];
            source = block[1];
            block[0] = (char)(target - ((source + sum) ^ ((source << 4) + key0) ^ ((source >>> 5) + key1)));
            sum = (char)(sum - 40503);
        }

    }
}
