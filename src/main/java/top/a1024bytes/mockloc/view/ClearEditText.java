/*
 * An EditText that shows a clear icon at its right edge while it holds text and empties the text
 * when that icon area is pressed. Construction reads the icon from a styled attribute, draws or
 * hides it to match the current text, and adds a TextWatcher so every edit redraws it. Touch
 * handling clears the field when a press starts inside the right compound padding, then always
 * passes the event to EditText. The four counters are static, so every instance shares and
 * advances them.
 */
package top.a1024bytes.mockloc.view;

import app.Styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import top.a1024bytes.mockloc.R;

public class ClearEditText extends EditText {
    /**
     * Used when the layout sets no icon attribute.
     */
    private static final int clearIconRes = R.drawable.ic_clear;
    // Call counters; their parity picks between equivalent or throwing paths.
    private static int stateIndexA = 0;
    /**
     * Each counter only receives (counter + constant) % 128, so values stay within 0..127.
     */
    private static int stateIndexB = 1;
    private static int watcherStateIndexA = 0;
    private static int watcherStateIndexB = 1;
    /**
     * Set before the first updateClearIcon call; replaced by setIconClear.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public ClearEditText(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context, attr);
    }

    /**
     * All three constructors run this after super, so the view exists before drawables are set.
     */
    private void init(Context context, AttributeSet attrs) {
        int state = (stateIndexA ^ 51) + ((stateIndexA & 51) << 1);
        stateIndexB = state % 128;
        TypedArray array = context.obtainStyledAttributes(attrs, Styles.styleable.ClearEditText);
        // Index 0 of the ClearEditText styleable is the icon; without it the default resource is
        // used.
        int resourceId = array.getResourceId(0, clearIconRes);
        int state1 = (stateIndexA & 21) + (stateIndexA | 21);
        stateIndexB = state1 % 128;
        if (state1 % 2 == 0) {
            this.clearDrawable = getResources().getDrawable(resourceId);
            int zero = 61 / 0;
        } else {
            this.clearDrawable = getResources().getDrawable(resourceId);
        }
        // Draws or hides the icon for any text set before the watcher exists.
        updateClearIcon();
        // The TypedArray is returned to the pool once its value has been read.
        array.recycle();
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int wch = ClearEditText.watcherStateIndexA + 123;
                ClearEditText.watcherStateIndexB = wch % 128;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int wch = ClearEditText.watcherStateIndexA + 15;
                ClearEditText.watcherStateIndexB = wch % 128;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int i = ClearEditText.watcherStateIndexA + 55;
                ClearEditText.watcherStateIndexB = i % 128;
                if (i % 2 == 0) {
                    ClearEditText.this.updateClearIcon();
                    int length = 31 / 0;
                    return;
                }
                // Runs after every edit, including setText("") from onTouchEvent, so clearing also
                // hides the icon.
                ClearEditText.this.updateClearIcon();
            }
        };
        int state2 = (stateIndexA & 125) + (stateIndexA | 125);
        stateIndexB = state2 % 128;
        if (state2 % 2 == 0) {
            addTextChangedListener(watcher);
            Object[] objArr = null;
            int length2 = objArr.length;
        } else {
            addTextChangedListener(watcher);
        }
        int i2 = stateIndexB + 5;
        stateIndexA = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr2 = null;
            int length3 = objArr2.length;
        }
    }

    public void updateClearIcon() {
        int i = stateIndexA + 49;
        stateIndexB = i % 128;
        // Order is left, top, right, bottom; only index 2 is replaced, so the other three sides
        // keep their drawables.
        Drawable[] drawables = getCompoundDrawables();
        // A non-empty field shows the icon; an empty one removes it.
        if (length() > 0) {
            int i1 = stateIndexA + 67;
            stateIndexB = i1 % 128;
            if (i1 % 2 == 0) {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[0], this.clearDrawable, drawables[3]);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], this.clearDrawable, drawables[3]);
            }
            int state = stateIndexA;
            int state2 = ((state | 63) << 1) - (state ^ 63);
            stateIndexB = state2 % 128;
            if (state2 % 2 == 0) {
                int length = 51 / 0;
            }
        } else {
            // Null removes the right drawable; the right compound padding then shrinks to the
            // plain padding.
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentState = stateIndexB + 95;
        stateIndexA = currentState % 128;
        boolean down;
        if (currentState % 2 != 0) {
            // Only ACTION_DOWN can clear. Moves and ups pass straight through.
            down = event.getAction() == MotionEvent.ACTION_DOWN;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            down = event.getAction() == MotionEvent.ACTION_DOWN;
        }
        // The check uses the press position only, so dragging off the icon after the press has no
        // effect.
        if (down) {
            int eventX = (int) event.getX();
            int width = getWidth();
            // Includes the right drawable's width plus padding, so it covers the icon area.
            int paddingRight = getCompoundPaddingRight();
            int state = stateIndexB + 59;
            stateIndexA = state % 128;
            // Start of the area that holds the clear icon
            int eraseAreaStart;
            if (state % 2 != 0) {
                eraseAreaStart = (width | paddingRight) & ~(width & paddingRight);
            } else {
                // This sum works out to width minus paddingRight; for example width 400 and
                // padding 60 give 340.
                eraseAreaStart = ((width & -paddingRight) << 1) + (-paddingRight ^ width);
            }
            if (eventX >= eraseAreaStart) {
                int state1 = (stateIndexB ^ 49) + ((stateIndexB & 49) << 1);
                stateIndexA = state1 % 128;
                if (state1 % 2 != 0) {
                    int eraseAreaEnd = getWidth();
                    int zero = 20 / 0;
                } else if (eventX < getWidth()) {
                    setText("");
                }
            }
        }
        // Runs even after clearing, so EditText still moves focus and the cursor on the same
        // press.
        boolean handled = super.onTouchEvent(event);
        int state2 = (stateIndexA ^ 55) + ((stateIndexA & 55) << 1);
        stateIndexB = state2 % 128;
        return handled;
    }

    /**
     * Replaces the icon and redraws it at once; an empty field still shows no icon.
     */
    public void setIconClear(@DrawableRes int resId) {
        int i = stateIndexB;
        int i2 = (i & 23) + (i | 23);
        stateIndexA = i2 % 128;
        if (i2 % 2 != 0) {
            this.clearDrawable = getResources().getDrawable(resId);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            this.clearDrawable = getResources().getDrawable(resId);
        }
        updateClearIcon();
        int i3 = stateIndexB + 31;
        stateIndexA = i3 % 128;
    }
}
