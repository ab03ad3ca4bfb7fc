package app.prefs;

/**
 * Plain holder for a cached GIF's source, local file, hashes and byte counts. It has no
 * validation, so any field may be null or zero.
 */
public class GifMetadata {
    private Long frameId;
    private String sourceUrl;
    private String localPath;
    private String checksum;
    private long offset;
    private String cachedName;
    private String digest;
    private long size;


    /**
     * Arguments map to fields by position only, because the parameter names differ from the field
     * names. hash256 goes to checksum and hashSha256 goes to digest, so swapping them goes
     * unnoticed.
     */
    public GifMetadata(Long gifId, String urlExterna, String rutaLocal,
                         String hash256, long progreso, String nombreEnDisco,
                         String hashSha256, long tamanoBytes) {
        this.frameId = gifId;
        this.sourceUrl = urlExterna;
        this.localPath = rutaLocal;
        this.checksum = hash256;
        this.offset = progreso;
        this.cachedName = nombreEnDisco;
        this.digest = hashSha256;
        this.size = tamanoBytes;
    }

    /**
     * Leaves frameId and the strings null, and offset and size 0.
     */
    public GifMetadata(){}

    public Long getFrameId(){
        return this.frameId;
    }

    public void setFrameId(Long value){
        this.frameId = value;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String value){
        this.sourceUrl = value;
    }

    public String getLocalPath(){
        return localPath;
    }

    public void setLocalPath(String value){
        this.localPath = value;
    }

    public String getChecksum(){
        return checksum;
    }

    public void setChecksum(String value){
        checksum = value;
    }

    public long getOffset(){
        return offset;
    }

    public void setOffset(long value){
        offset = value;
    }

    public String getCachedName(){
        return cachedName;
    }

    public void setCachedName(String value){
        cachedName = value;
    }

    public String getDigest () {
        return digest;
    }

    public void setDigest(String value){
        digest = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }
}
