/*
 * Stand-in for an id-tracking item of the Umeng SDK (the SDK ships as AARs that no registry here serves): how many sensors the device has.
 */
package app.prefs;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

class SensorInfoCollector extends ConfigItem {
    private final Context context;

    SensorInfoCollector(Context context) {
        super("sensor");
        this.context = context;
    }

    @Override
    protected String read() {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager == null ? null : String.valueOf(manager.getSensorList(Sensor.TYPE_ALL).size());
    }
}
