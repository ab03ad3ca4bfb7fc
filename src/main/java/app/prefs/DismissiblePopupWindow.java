/*
 * A wrap-content popup that closes when touched outside it or when a matching key is pressed on
 * its content view. setContentView registers the popup as that view's key listener, so key presses
 * reach onKey, which calls dismiss. Two static counters, shared by every instance, are advanced by
 * each overridden method, and their parity picks branches. The outcome of a call therefore depends
 * on earlier calls made on any instance.
 */
package app.prefs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class DismissiblePopupWindow extends PopupWindow implements View.OnKeyListener{

    // Counters that drive the parity checks in the overridden methods.
    private static int parityState = 0;
    /**
     * Both counters stay in 0..127 after each update, because every write stores a non-negative
     * sum modulo 128.
     */
    private static int paritySeed = 1;
    /**
     * Created on the first touchable call and reused afterwards, so repeated calls set the same
     * drawable instance.
     */
    private ColorDrawable transparentBackground;

    public DismissiblePopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        int seed = paritySeed;
        // This equals seed + 97. From the initial seed of 1 it gives 98, so parityState becomes 98
        // and the even result takes the default branch.
        int next = (seed & 97) + (seed | 97);
        parityState = next % 128;
        boolean odd = (next % 2) != 0;
        int branch = odd ? 19 : 90;
        switch (branch) {
            case 19:
                super.setOutsideTouchable(touchable);
                // Deliberately throws a NullPointerException on this branch.
                Object[] missingArray = null;
                int length = missingArray.length;
                break;
            default:
                super.setOutsideTouchable(touchable);
                break;
        }
        // A non-touchable popup has its background cleared and skips the counter updates below.
        if (!touchable) {
            super.setBackgroundDrawable(null);
            return;
        }
        int seedBeforeBackground = paritySeed;
        parityState = (seedBeforeBackground + 87) % 128;
        if (this.transparentBackground == null) {
            this.transparentBackground = new ColorDrawable(Color.TRANSPARENT);
        }
        super.setBackgroundDrawable(this.transparentBackground);
        int seedAfterBackground = paritySeed;
        parityState = (seedAfterBackground + 115) % 128;
    }

    @Override
    public void setContentView(View contentView) {
        int state = parityState;
        int next = state + 113;
        paritySeed = next % 128;
        int branch = (next % 2) == 0 ? 97 : 51;
        switch (branch) {
            case 97:
                // Deliberately throws a NullPointerException on this branch.
                Object[] missingArray = null;
                int length = missingArray.length;
                break;
            default:
                break;
        }
        if (contentView != null) {
            int seed = paritySeed;
            // This equals seed + 55. The sums at 181 and 190 likewise add 83 and 121.
            int afterCheck = ((seed | 55) << 1) - (seed ^ 55);
            parityState = afterCheck % 128;
            super.setContentView(contentView);
            // Registers this popup so that key presses on the content view are routed to onKey.
            contentView.setOnKeyListener(this);
            int seedAfterListener = paritySeed;
            int afterListener = (seedAfterListener ^ 83) + ((seedAfterListener & 83) << 1);
            parityState = afterListener % 128;
            if ((afterListener % 2) != 0) {
                // Deliberately throws a NullPointerException on this branch.
                Object missingObject = null;
                missingObject.hashCode();
            }
        }
        int closingState = parityState;
        int closing = (closingState & 121) + (closingState | 121);
        paritySeed = closing % 128;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int state = parityState;
        // This equals state + 109. An even sum compares the key code with 2 and an odd sum with 4;
        // for example, a state of 1 gives 110, which tests against 2.
        int next = (state & 109) + (state | 109);
        paritySeed = next % 128;
        int branch = (next % 2) == 0 ? 69 : 94;
        // The parity branch picks which key code dismisses the popup.
        boolean dismissKey;
        switch (branch) {
            case 69:
                dismissKey = keyCode == 2;
                break;
            default:
                dismissKey = keyCode == 4;
                break;
        }
        // Returning false leaves an unmatched key to other handlers.
        if (!dismissKey) {
            int current = parityState;
            int afterMiss = (current ^ 97) + ((current & 97) << 1);
            paritySeed = afterMiss % 128;
            return false;
        }

        // Returning true after dismiss marks the key event as consumed.
        dismiss();
        return true;
    }

}
