package top.a1024bytes.mockloc.joystick;

/**
 * Control hooks for a joystick; the interface fixes no calling order.
 */
public interface JoyStickCallback {

    public void start2();

    public void stop();

    public void pause();

    public void resume();

    public void reset();

    public void release();
}
