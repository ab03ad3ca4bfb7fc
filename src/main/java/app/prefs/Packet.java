/*
 * A serializable message holding a ByteCodes type plus either a text payload or a boolean marker,
 * never both. The text constructor sets textual and leaves the marker false, while the other
 * constructors leave text null.
 */
package app.prefs;

import java.io.Serializable;

public class Packet implements Serializable{
    public final byte type;
    private final boolean textual;
    private final String text;
    private final boolean someMarker;

    public Packet(byte type, boolean marker){
        this.type = type;
        this.textual = false;
        this.text = null;
        someMarker = marker;
    }

    public Packet(byte type){
        this(type, false);
    }

    public Packet(byte type, String text){
        this.type = type;
        this.textual = true;
        this.text = text;
        someMarker = false;
    }

    public boolean isTextual(){
        return textual;
    }

    public String getText(){
        return text;
    }

    public boolean isCode12(){
        return type == ByteCodes.CODE_12;
    }

    /**
     * True only for codes 13, 14 and 15.
     */
    public boolean isHighCode() {
        return type == ByteCodes.CODE_15 || type == ByteCodes.CODE_13 || type == ByteCodes.CODE_14;
    }

    public boolean isFlagged(){
        return someMarker;
    }
}
