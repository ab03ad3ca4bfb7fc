/*
 * Turns touches on the joystick's four direction pads and its knob into joystick actions. On a
 * pad, a press switches the container background to the selected image and fires that direction's
 * callback, and a release restores the normal image and calls release. On the knob, the press
 * point is stored on the view and each move repositions the overlay through updatePosition.
 */
package top.a1024bytes.mockloc.joystick;

import android.view.MotionEvent;
import android.view.View;

import top.a1024bytes.mockloc.R;

class JoyStickTouchListener implements View.OnTouchListener {
    final JoyStickView outer;

    JoyStickTouchListener(JoyStickView view) {
        this.outer = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down: highlight the pad and start the direction's callback. Each direction calls a
        // different callback method.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.up:
                    outer.layout.setBackgroundResource(R.drawable.direction_sel);
                    outer.callback.moveUp();
                    break;
                case R.id.left:
                    outer.layout.setBackgroundResource(R.drawable.direction_sel);
                    outer.callback.moveLeft();
                    break;
                case R.id.right:
                    outer.layout.setBackgroundResource(R.drawable.direction_sel);
                    outer.callback.moveRight();
                    break;
                case R.id.down:
                    outer.layout.setBackgroundResource(R.drawable.direction_sel);
                    outer.callback.moveDown();
                    break;
                default:
                    break;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.up:
                case R.id.left:
                case R.id.right:
                case R.id.down:
                    outer.layout.setBackgroundResource(R.drawable.direction_nor);
                    outer.callback.release();
                    break;
                default:
                    break;
            }
        }
        // Pad touches stop here and are consumed by returning true; only the knob goes on to drag
        // handling.
        if (v.getId() != R.id.knob) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point inside the knob is kept so updatePosition can hold that same
                // point under the finger.
                outer.touchStartX = (int) event.getX();
                outer.touchStartY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                outer.updatePosition(event);
                break;
            default:
                break;
        }
        // Returning false for the knob lets its own touch handling, and so its click handling,
        // still run.
        return false;
    }
}
