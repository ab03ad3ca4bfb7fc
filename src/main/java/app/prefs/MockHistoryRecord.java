package app.prefs;

/**
 * One row of an app's mock history, as MHAct lists it: MockHistoryEntityDao keeps sourceUrl as
 * the row's NAME, localPath as its PKG_NAME, checksum as CUSTOM_NAME and offset as TIMESTAMP. It
 * has no validation, so any field may be null or zero.
 */
public class MockHistoryRecord {
    private Long frameId;
    private String sourceUrl;
    private String localPath;
    private String checksum;
    private long offset;
    private String cachedName;
    private String digest;
    private long size;


    public MockHistoryRecord(Long frameId, String sourceUrl, String localPath,
                         String checksum, long offset, String cachedName,
                         String digest, long size) {
        this.frameId = frameId;
        this.sourceUrl = sourceUrl;
        this.localPath = localPath;
        this.checksum = checksum;
        this.offset = offset;
        this.cachedName = cachedName;
        this.digest = digest;
        this.size = size;
    }

    /**
     * Leaves frameId and the strings null, and offset and size 0.
     */
    public MockHistoryRecord(){}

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
