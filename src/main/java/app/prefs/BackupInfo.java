package app.prefs;

/**
 * One app backup (table "app_backup"). Fields carry the column names; the accessors keep the names
 * AppBackupInfoEntityDao and BackupInfoRepository call, so getTimestamp is the row id, getName the
 * shown name, getTitle the package name, getCreatedAt the update time and getExpires the creation
 * time.
 */
public class BackupInfo {
    private Long id;
    private String showName;
    private String pkgName;
    private String appName;
    private int appVercode;
    private String appVersion;
    private String settings;
    private long backupSize;
    private String dataDir;
    private String propPath;
    private String dataPath;
    private String sdcardPath;
    private String deviceId;
    private String deviceInfoPath;
    private long deviceFlags;
    private String locInfoPath;
    private String locAddress;
    private long updatedAt;
    private long createdAt;

    public BackupInfo(Long id, String showName, String pkgName, String appName, int appVercode,
            String appVersion, String settings, long backupSize, String dataDir, String propPath,
            String dataPath, String sdcardPath, String deviceId, String deviceInfoPath,
            long deviceFlags, String locInfoPath, String locAddress, long updatedAt, long createdAt) {
        this.id = id;
        this.showName = showName;
        this.pkgName = pkgName;
        this.appName = appName;
        this.appVercode = appVercode;
        this.appVersion = appVersion;
        this.settings = settings;
        this.backupSize = backupSize;
        this.dataDir = dataDir;
        this.propPath = propPath;
        this.dataPath = dataPath;
        this.sdcardPath = sdcardPath;
        this.deviceId = deviceId;
        this.deviceInfoPath = deviceInfoPath;
        this.deviceFlags = deviceFlags;
        this.locInfoPath = locInfoPath;
        this.locAddress = locAddress;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    public Long getTimestamp() {
        return id;
    }

    public void setTimestamp(Long id) {
        this.id = id;
    }

    public String getName() {
        return showName;
    }

    public void setName(String showName) {
        this.showName = showName;
    }

    public String getTitle() {
        return pkgName;
    }

    public void setTitle(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getAuthor() {
        return appName;
    }

    public void setAuthor(String appName) {
        this.appName = appName;
    }

    public int getCount() {
        return appVercode;
    }

    public void setCount(int appVercode) {
        this.appVercode = appVercode;
    }

    public String getUrl() {
        return appVersion;
    }

    public void setUrl(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPath() {
        return settings;
    }

    public void setPath(String settings) {
        this.settings = settings;
    }

    public long getLength() {
        return backupSize;
    }

    public void setLength(long backupSize) {
        this.backupSize = backupSize;
    }

    public String getLabel() {
        return dataDir;
    }

    public void setLabel(String dataDir) {
        this.dataDir = dataDir;
    }

    public String getSummary() {
        return propPath;
    }

    public void setSummary(String propPath) {
        this.propPath = propPath;
    }

    public String getDescription() {
        return dataPath;
    }

    public void setDescription(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getCategory() {
        return sdcardPath;
    }

    public void setCategory(String sdcardPath) {
        this.sdcardPath = sdcardPath;
    }

    public String getMimeType() {
        return deviceId;
    }

    public void setMimeType(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSubject() {
        return deviceInfoPath;
    }

    public void setSubject(String deviceInfoPath) {
        this.deviceInfoPath = deviceInfoPath;
    }

    public long getModified() {
        return deviceFlags;
    }

    public void setModified(long deviceFlags) {
        this.deviceFlags = deviceFlags;
    }

    public String getOwner() {
        return locInfoPath;
    }

    public void setOwner(String locInfoPath) {
        this.locInfoPath = locInfoPath;
    }

    public String getRegion() {
        return locAddress;
    }

    public void setRegion(String locAddress) {
        this.locAddress = locAddress;
    }

    public long getCreatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getExpires() {
        return createdAt;
    }

    public void setExpires(long createdAt) {
        this.createdAt = createdAt;
    }
}
