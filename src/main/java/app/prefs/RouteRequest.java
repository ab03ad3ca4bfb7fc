package app.prefs;

/**
 * The choices made on RouteSettingAct for one app's route, as PackageRecordStore saves them.
 */
public class RouteRequest {
    public String routeName;
    public int modeChoice;
    public int speedTypeChoice;
    public int rangeChoice;
    public int pathChoice;
    public int extraChoice;
    public int speedProgress;
    public int distanceProgress;
    public boolean tagOne;
    public boolean tagTwo;
    public boolean tagThree;
}
