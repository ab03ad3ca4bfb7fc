package top.a1024bytes.mockloc.joystick;

import android.app.Service;

import app.prefs.EngineClient;

/**
 * Moves one app's mocked location from a start point while a pad of the joystick overlay is held,
 * handing each step to the engine for that app. The overlay calls the nested Pads.
 */
public class JoystickLocationThread extends Thread {
    /**
     * Time between two steps while a pad is held.
     */
    private static final long STEP_MILLIS = 500;
    /**
     * Degrees of latitude or longitude per step, about one metre.
     */
    private static final double STEP_DEGREES = 0.00001;

    private final Service service;
    private final Object lock = new Object();
    private JoyStickView joyStickView;
    private String packageName;
    private double startLatitude;
    private double startLongitude;
    private double latitude;
    private double longitude;
    /**
     * The held pad's step; both 0 while no pad is held.
     */
    private double latitudeStep;
    private double longitudeStep;

    public JoystickLocationThread(Service service) {
        super("JoystickLocationThread");
        this.service = service;
    }

    public void setPackageName(String packageName) {
        synchronized (lock) {
            this.packageName = packageName;
        }
    }

    /**
     * Sets the start point: the location moves on from here, and reset goes back to it. The
     * engine gets it at once.
     */
    public void setLocation(double latitude, double longitude) {
        synchronized (lock) {
            this.startLatitude = latitude;
            this.startLongitude = longitude;
            this.latitude = latitude;
            this.longitude = longitude;
            EngineClient.\u02cf().setLocation(packageName, latitude, longitude);
        }
    }

    /**
     * Shows the overlay with the target app's icon; the first call also starts the thread.
     */
    public void showJoystick() {
        if (joyStickView == null) {
            joyStickView = new JoyStickView(service, new Pads());
        }
        joyStickView.setBackgroundFromPackage(service, packageName);
        if (!joyStickView.isShowing()) {
            joyStickView.show();
        }
        if (getState() == State.NEW) {
            start();
        }
    }

    /**
     * Removes the overlay and ends the thread, when the service ends.
     */
    public void quit() {
        if (joyStickView != null && joyStickView.isShowing()) {
            joyStickView.hide();
        }
        interrupt();
    }

    @Override
    public void run() {
        try {
            while (true) {
                synchronized (lock) {
                    while (latitudeStep == 0 && longitudeStep == 0) {
                        lock.wait();
                    }
                    latitude += latitudeStep;
                    longitude += longitudeStep;
                    EngineClient.\u02cf().setLocation(packageName, latitude, longitude);
                }
                sleep(STEP_MILLIS);
            }
        } catch (InterruptedException e) {
            // quit(): the service ends.
        }
    }

    private void hold(double latitudeStep, double longitudeStep) {
        synchronized (lock) {
            this.latitudeStep = latitudeStep;
            this.longitudeStep = longitudeStep;
            lock.notifyAll();
        }
    }

    /**
     * The overlay's calls: one for each pad while it is held, release when it is let go.
     */
    private class Pads implements JoyStickCallback {

        @Override
        public void moveUp() {
            hold(STEP_DEGREES, 0);
        }

        @Override
        public void moveLeft() {
            hold(0, -STEP_DEGREES);
        }

        @Override
        public void moveRight() {
            hold(0, STEP_DEGREES);
        }

        @Override
        public void moveDown() {
            hold(-STEP_DEGREES, 0);
        }

        @Override
        public void reset() {
            synchronized (lock) {
                latitude = startLatitude;
                longitude = startLongitude;
                EngineClient.\u02cf().setLocation(packageName, latitude, longitude);
            }
        }

        @Override
        public void release() {
            hold(0, 0);
        }
    }
}
