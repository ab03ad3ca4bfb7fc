package app.prefs;

import java.io.IOException;
import java.io.Reader;

/**
 * Simple tokenizer for words, integers, quoted strings and single characters.
 */
public class JsonStreamTokenizer {

    /* token type definitions */
    public final static int TT_WORD = -3;
    public final static int TT_EOF = -1;
    public final static int TT_NUMBER = -2;
    private final static int TT_WHITESPACE = -5;
    private final static int TT_RETURN = -6;

    public int tokenType = Integer.MIN_VALUE; // current token type
    public int numberValue = Integer.MIN_VALUE; // number value
    public String stringValue = ""; // word or quoted string value

    // internal members
    private final StringBuffer buffer = new StringBuffer(); // characters read
    /**
     * The character that ends a token already starts the next one; its type waits here and becomes
     * tokenType on the following call.
     */
    private int lastToken; // type of the token started by the last character read

    /**
     * Indexed by raw character code, so input must stay below 256; a larger char throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] charTypes = new int[256];

    private boolean pushedBack = false;

    private char quoteChar = (char) 0;

    private final Reader reader;


    public JsonStreamTokenizer(Reader reader) throws IOException {

        this.reader = reader;

        // initialize default lexing rules
        for (char c = 0; c < this.charTypes.length; c++) {
            // Minus is a word character, so "-5" yields the word "-" and then the number 5.
            if ('A' <= c && c <= 'Z' || 'a' <= c && c <= 'z' || c == '-') {
                // alphabetic characters (and minus) for words
                this.charTypes[c] = JsonStreamTokenizer.TT_WORD;
            } else if ('0' <= c && c <= '9') {
                // numeric digits for numbers
                this.charTypes[c] = JsonStreamTokenizer.TT_NUMBER;
            } else if ('\000' <= c && c <= ' ') {
                // whitespace for white space
                this.charTypes[c] = JsonStreamTokenizer.TT_WHITESPACE;
            } else {
                // ordinary character return its character code as token value
                this.charTypes[c] = c;
            }
        }

        // Primes lastToken with the first character; this call itself returns 0, so construction
        // reads input and may throw.
        nextToken(); // fetch the first token
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
        switch (this.tokenType) {
            case JsonStreamTokenizer.TT_EOF:
                return "(EOF)";
            case JsonStreamTokenizer.TT_NUMBER:
                return Integer.toString(this.numberValue);
            case JsonStreamTokenizer.TT_WORD:
            case '"':
                return "\"" + this.stringValue + "\"";
            case '\'':
                return "'" + this.stringValue + "'";
            default:
                return "'" + (char) this.tokenType + "'";
        }
    }

    /**
     * Makes the next call of nextToken return the current token again.
     */
    public void pushBack() {
        // Only one level: pushing back twice still replays the current token once.
        this.pushedBack = true;
    }

    /**
     * Fetches the next token from the stream and handles some syntactic
     * elements while parsing (quoting and numbers).
     *
     * @return The token type.
     * @throws IOException if reading fails or a quote is not terminated
     */
    public int nextToken() throws IOException {

        if (this.pushedBack) {
            this.pushedBack = false;
            return this.tokenType;
        }

        this.tokenType = this.lastToken;

        int currentChar;
        int currentType;
        boolean finish, whitespace, separated;
        do {
            separated = false; // whether whitespace preceded the current character
            do {
                currentChar = this.reader.read(); // get current character
                if (currentChar == -1) {
                    // End of input inside quotes throws, so a dangling quote never yields a token.
                    if (this.quoteChar != (char) 0) {
                        throw new IOException("Unterminated quote");
                    }
                    currentType = JsonStreamTokenizer.TT_EOF; // get EOF type
                } else {
                    currentType = this.charTypes[currentChar];
                }

                // skip whitespace outside of quotes
                whitespace = this.quoteChar == (char) 0
                        && currentType == JsonStreamTokenizer.TT_WHITESPACE;
                separated = separated || whitespace;
            } while (whitespace);

            if (currentType == '"' || currentType == '\'') {
                if (this.quoteChar == 0) { // start quoted string
                    this.quoteChar = (char) currentType;
                } else if (this.quoteChar == currentType) { // end quoted
                    // string
                    this.quoteChar = 0;
                }
            }

            // Inside quotes every character, including whitespace and the other quote kind, takes
            // the quote's type and joins the string.
            if (this.quoteChar != 0) { // quoted
                currentType = this.quoteChar;
            }

            // a word, number or quoted string goes on while characters of
            // its type follow without whitespace in between
            finish = separated
                    || !(this.tokenType < JsonStreamTokenizer.TT_EOF
                            || this.tokenType == '\'' || this.tokenType == '"')
                    || this.tokenType != currentType;

            if (finish) {
                // commit results to token type and value
                switch (this.tokenType) {
                    case JsonStreamTokenizer.TT_WORD:
                        this.stringValue = this.buffer.toString();
                        this.buffer.setLength(0); // clear buffer
                        break;
                    case JsonStreamTokenizer.TT_NUMBER:
                        // A digit run beyond int range, e.g. 3000000000, throws
                        // NumberFormatException.
                        this.numberValue = Integer.parseInt(this.buffer.toString());
                        this.buffer.setLength(0); // clear buffer
                        break;
                    case '\'':
                    case '"':
                        // The buffer holds both quotes, so "ab" becomes ab; adjacent strings
                        // without whitespace merge, "a""b" gives a""b.
                        this.stringValue = this.buffer.toString().substring(1, this.buffer.length() - 1);
                        this.buffer.setLength(0); // clear buffer
                        break;
                }

                if (currentType != JsonStreamTokenizer.TT_WHITESPACE) {
                    this.lastToken = currentType == JsonStreamTokenizer.TT_RETURN ? currentChar : currentType;
                }
            }

            // append char to buffer if appropriate
            switch (currentType) {
                case JsonStreamTokenizer.TT_NUMBER:
                case JsonStreamTokenizer.TT_WORD:
                case '\'':
                case '"':
                    this.buffer.append((char) currentChar);
                    break;
            }

        } while (!finish); // parse all tokens

        return this.tokenType; // return the token type
    }

    /**
     * Allows the parser to parse the specified range as additional word
     * characters.
     *
     * @param low  the first character in the range
     * @param high the last character in the range
     */
    public void setWordChars(char low, char high) {
        // Both ends must be below 256 to stay inside charTypes.
        for (char c = low; c <= high; c++) {
            this.charTypes[c] = JsonStreamTokenizer.TT_WORD;
        }
    }

    /**
     * Makes the specified character an ordinary single-character token.
     *
     * @param character the character
     */
    public void ordinaryChar(char character) {
        // Must be below 256; a letter set here becomes a one-character token.
        this.charTypes[character] = character;
    }
}
