/*
 * Shows a draggable joystick as a floating window through the WindowManager and sends the user's
 * input to a JoyStickCallback. The constructor inflates the layout, builds the window parameters
 * and attaches the shared touch and click listeners, which read the callback, container and touch
 * start fields directly. show and hide add and remove the window, and updatePosition moves it
 * while the knob is dragged.
 */
package top.a1024bytes.mockloc.joystick;

import app.prefs.AppIconLoader;
import app.prefs.DisplayUtils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import top.a1024bytes.mockloc.R;

public class JoyStickView extends FrameLayout {

    private View.OnTouchListener touchListener;
    private View.OnClickListener clickListener;
    JoyStickCallback callback;
    private boolean showing;
    private int rawTouchX;
    private int touchOffsetY;
    int touchStartX;
    int touchStartY;

    RelativeLayout layout;
    private ImageView knob;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Static and overwritten by each constructor; used to turn raw screen Y into the window's y.
     */
    private static int statusBarHeight;


    private int screenWidth;
    private int screenHeight;
    private int viewHeight;
    private int viewWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Must run before hide, as hide removes the view that show added; showing records which of the
     * two ran last.
     */
    public void show() {
        windowManager.addView(this, layoutParams);
        showing = true;
    }

    public void hide() {
        windowManager.removeView(this);
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }

    public JoyStickView(Context context, JoyStickCallback callback) {
        super(context);
        this.showing = false;
        this.touchListener = new JoyStickTouchListener(this);
        this.clickListener = new JoyStickClickListener(this);
        this.callback = callback;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.joystick, this);
        statusBarHeight = DisplayUtils.getStatusBarHeight(context);
        this.viewWidth = context.getResources().getDimensionPixelSize(R.dimen.joystick_container_width);
        this.viewHeight = context.getResources().getDimensionPixelSize(R.dimen.joystick_container_height);

        this.layoutParams = new WindowManager.LayoutParams();
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch modal, so key input and touches outside the joystick go to
        // the windows below.
        this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        this.screenWidth = DisplayUtils.getScreenWidth(context);
        this.screenHeight = DisplayUtils.getScreenHeight(context);
        // The window takes the size of the inflated layout.
        this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Starting place: left edge at the screen width and top at half the screen height, so a
        // 1080 by 1920 screen gives (1080, 960).
        this.layoutParams.x = this.screenWidth;
        this.layoutParams.y = this.screenHeight / 2;
        findViewById(R.id.locService).setOnClickListener(this.clickListener);

        // All four pads share one touch listener, which tells them apart by view id.
        findViewById(R.id.up).setOnTouchListener(this.touchListener);
        findViewById(R.id.left).setOnTouchListener(this.touchListener);
        findViewById(R.id.right).setOnTouchListener(this.touchListener);
        findViewById(R.id.down).setOnTouchListener(this.touchListener);

        this.layout = (RelativeLayout) findViewById(R.id.joystickViewContainer);

        this.knob = (ImageView) findViewById(R.id.knob);
        this.knob.setOnTouchListener(this.touchListener);
        this.knob.setOnClickListener(this.clickListener);
    }

    // Moves the overlay so that the knob stays under the finger while dragging.
    final void updatePosition(MotionEvent event) {
        this.rawTouchX = (int) event.getRawX();
        // The status bar height is taken off the raw Y before the same offsets are applied for y.
        this.touchOffsetY = ((int) event.getRawY()) - statusBarHeight;
        // Window left is the finger's raw X minus the press offset inside the knob minus the
        // knob's offset in the view, e.g. 500 - 20 - 40 = 440, so the pressed point stays under
        // the finger.
        this.layoutParams.x = this.rawTouchX - this.touchStartX - ((int) this.knob.getX());
        this.layoutParams.y = this.touchOffsetY - this.touchStartY - ((int) this.knob.getY());
        this.windowManager.updateViewLayout(this, this.layoutParams);
    }

    public void setBackgroundFromPackage(Context context, String pkgName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Throws NameNotFoundException when the package is not installed, which skips to the
            // catch.
            ApplicationInfo ai = packageManager.getApplicationInfo(pkgName, 0);
            Drawable icon = AppIconLoader.getAppIcon(ai, packageManager, pkgName);
            // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                this.findViewById(R.id.joystickContainer).setBackgroundDrawable(icon);
            } else {
                findViewById(R.id.joystickContainer).setBackground(icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not installed, the icon container is removed.
            findViewById(R.id.joystickContainer).setVisibility(View.GONE);
        }
    }
}
