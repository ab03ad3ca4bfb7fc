/*
 * Holds one app's saved route settings as a mutable row. PackageRecordStore.find looks the row up
 * by pkgName, and PackageRecordStore.save fills its route columns from a RouteRequest and a
 * ParcelItem before writing it back. The second set of getters at the end reads the same fields
 * under the names RouteSettingAct uses, so each column is reachable in two ways.
 */
package prefs;

/**
 * One app's route settings (table "app_route_info", also called AppRouteInfoEntity), one row per
 * package.
 */
public class PackageRecord {
    /**
     * Stays null on a record that save creates; a record that find returns keeps its id, so save's
     * insertOrReplace rewrites that row instead of adding a second one for the package.
     */
    private Long id;
    private String pkgName;
    /**
     * Written from settings.modeChoice and read back through getMode.
     */
    private int routeMode;
    private int routeSpeed;
    /**
     * Despite its name, save fills this from settings.distanceProgress, and getDistanceProgress
     * reads it back.
     */
    private int routeWaitingTime;
    /**
     * Filled from settings.rangeChoice and read back by getRange.
     */
    private int routeDoneMode;
    /**
     * Filled from settings.pathChoice and read back by getPath.
     */
    private int routePlanMode;
    /**
     * PackageRecordStore.save never sets this, so a newly created record keeps 0 here.
     */
    private int routeSoundFlag;
    /**
     * Filled from settings.extraChoice and read back by getExtra.
     */
    private int routeLoopMode;
    private int routeSpeedMode;
    /**
     * Holds the route data's first value (route.getFirstValue in save), not a street address.
     */
    private String startAddress;
    /**
     * Holds the route data's second value (route.getSecondValue in save).
     */
    private String endAddress;
    /**
     * save never touches dataVersion, cachePath or runningTmpPath, so a new record keeps 0 or null
     * in them and an existing one keeps what it had.
     */
    private int dataVersion;
    private String dataPath;
    private String cachePath;
    private String runningTmpPath;
    /**
     * This flag and the two below are filled from settings.tagOne, tagTwo and tagThree, and read
     * back by isTagOne, isTagTwo and isTagThree.
     */
    private boolean useRingtone;
    private boolean isMockWifiLoc;
    private boolean isMockBsLoc;
    /**
     * Milliseconds since 1970. save sets this once, when it creates the record; updated_at takes
     * the same clock on every save.
     */
    private long created_at;
    private long updated_at;

    /**
     * Full-row constructor that takes every column in declared order. save instead uses the empty
     * constructor and the setters.
     */
    public PackageRecord(Long id, String pkgName, int routeMode, int routeSpeed, int routeWaitingTime,
            int routeDoneMode, int routePlanMode, int routeSoundFlag, int routeLoopMode, int routeSpeedMode,
            String startAddress, String endAddress, int dataVersion, String dataPath, String cachePath,
            String runningTmpPath, boolean useRingtone, boolean isMockWifiLoc, boolean isMockBsLoc,
            long created_at, long updated_at) {
        this.id = id;
        this.pkgName = pkgName;
        this.routeMode = routeMode;
        this.routeSpeed = routeSpeed;
        this.routeWaitingTime = routeWaitingTime;
        this.routeDoneMode = routeDoneMode;
        this.routePlanMode = routePlanMode;
        this.routeSoundFlag = routeSoundFlag;
        this.routeLoopMode = routeLoopMode;
        this.routeSpeedMode = routeSpeedMode;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
        this.dataVersion = dataVersion;
        this.dataPath = dataPath;
        this.cachePath = cachePath;
        this.runningTmpPath = runningTmpPath;
        this.useRingtone = useRingtone;
        this.isMockWifiLoc = isMockWifiLoc;
        this.isMockBsLoc = isMockBsLoc;
        this.created_at = created_at;
        this.updated_at = updated_at;
    }

    public PackageRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getRouteMode() {
        return routeMode;
    }

    public void setRouteMode(int routeMode) {
        this.routeMode = routeMode;
    }

    public int getRouteSpeed() {
        return routeSpeed;
    }

    public void setRouteSpeed(int routeSpeed) {
        this.routeSpeed = routeSpeed;
    }

    public int getRouteWaitingTime() {
        return routeWaitingTime;
    }

    public void setRouteWaitingTime(int routeWaitingTime) {
        this.routeWaitingTime = routeWaitingTime;
    }

    public int getRouteDoneMode() {
        return routeDoneMode;
    }

    public void setRouteDoneMode(int routeDoneMode) {
        this.routeDoneMode = routeDoneMode;
    }

    public int getRoutePlanMode() {
        return routePlanMode;
    }

    public void setRoutePlanMode(int routePlanMode) {
        this.routePlanMode = routePlanMode;
    }

    public int getRouteSoundFlag() {
        return routeSoundFlag;
    }

    public void setRouteSoundFlag(int routeSoundFlag) {
        this.routeSoundFlag = routeSoundFlag;
    }

    public int getRouteLoopMode() {
        return routeLoopMode;
    }

    public void setRouteLoopMode(int routeLoopMode) {
        this.routeLoopMode = routeLoopMode;
    }

    public int getRouteSpeedMode() {
        return routeSpeedMode;
    }

    public void setRouteSpeedMode(int routeSpeedMode) {
        this.routeSpeedMode = routeSpeedMode;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public int getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(int dataVersion) {
        this.dataVersion = dataVersion;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getRunningTmpPath() {
        return runningTmpPath;
    }

    public void setRunningTmpPath(String runningTmpPath) {
        this.runningTmpPath = runningTmpPath;
    }

    public boolean getUseRingtone() {
        return useRingtone;
    }

    public void setUseRingtone(boolean useRingtone) {
        this.useRingtone = useRingtone;
    }

    public boolean getIsMockWifiLoc() {
        return isMockWifiLoc;
    }

    public void setIsMockWifiLoc(boolean isMockWifiLoc) {
        this.isMockWifiLoc = isMockWifiLoc;
    }

    public boolean getIsMockBsLoc() {
        return isMockBsLoc;
    }

    public void setIsMockBsLoc(boolean isMockBsLoc) {
        this.isMockBsLoc = isMockBsLoc;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    // The names that RouteSettingAct reads the row by.

    /**
     * @return the route data's file label
     */
    public String getRouteFirstValue() {
        // Alias of startAddress, so RouteSettingAct receives the value that save took from
        // route.getFirstValue.
        return startAddress;
    }

    /**
     * @return the route data's description
     */
    public String getRouteSecondValue() {
        return endAddress;
    }

    /**
     * @return the route data file's path
     */
    public String getRouteThirdValue() {
        return dataPath;
    }

    public int getMode() {
        return routeMode;
    }

    public int getSpeedProgress() {
        return routeSpeed;
    }

    /**
     * Returns routeWaitingTime, the column that save fills from distanceProgress.
     */
    public int getDistanceProgress() {
        return routeWaitingTime;
    }

    public int getSpeedType() {
        return routeSpeedMode;
    }

    public int getRange() {
        return routeDoneMode;
    }

    public int getPath() {
        return routePlanMode;
    }

    public int getExtra() {
        return routeLoopMode;
    }

    public boolean isTagOne() {
        return useRingtone;
    }

    public boolean isTagTwo() {
        return isMockWifiLoc;
    }

    public boolean isTagThree() {
        return isMockBsLoc;
    }
}
