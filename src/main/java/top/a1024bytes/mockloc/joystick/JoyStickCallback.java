/*
 * Receives joystick input as four direction moves plus reset and release.
 */
package top.a1024bytes.mockloc.joystick;

public interface JoyStickCallback {

    public void moveUp();

    public void moveLeft();

    public void moveRight();

    public void moveDown();

    public void reset();

    public void release();
}
