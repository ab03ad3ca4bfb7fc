/*
 * Forwards taps on the view with id locService to the joystick callback's reset; taps on any other
 * view it is registered on do nothing.
 */
package top.a1024bytes.mockloc.joystick;

import android.view.View;

import top.a1024bytes.mockloc.R;

class JoyStickClickListener implements View.OnClickListener {
    final JoyStickView outer;

    JoyStickClickListener(JoyStickView view) {
        this.outer = view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.locService:
                outer.callback.reset();
                break;
            default:
                break;
        }
    }
}
