/*
 * Holds one point of a route on a Baidu map: its LatLng position, an order index, a label, and the
 * Polyline and Marker that show it. Each getter and setter reads or writes its field and also
 * advances two static counters shared by every instance. The counter values therefore depend on
 * the order of all accessor calls across all nodes. Each step adds a constant to one counter and
 * stores the sum modulo 128, keeping both counters in 0 to 127.
 */
package app.prefs;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    // Shared parity counters; some parities deliberately raise a runtime exception.
    private static int nextState = 1;
    private static int lastState = 0;

    /**
     * Null until a constructor or setPosition sets it; the no-argument constructor leaves it null
     * and index at 0.
     */
    private LatLng position;

    private int index = 0;

    /**
     * The overlay objects are stored as handed in; this class never creates or removes them.
     */
    private Polyline polyline;

    private String label;

    private Marker marker;

    public RouteNode() {
    }

    public RouteNode(LatLng pos) {
        this.position = pos;
    }

    public RouteNode(LatLng pos, int index) {
        this.position = pos;
        this.index = index;
    }

    public LatLng getPosition() {
        int currentProcess = nextState;
        // (x & 0x55) + (x | 0x55) equals x + 0x55, so the first call turns nextState 1 into 86.
        int mixed = (currentProcess & 0x55) + (currentProcess | 0x55);
        lastState = mixed % 128;

        LatLng pos = position;

        currentProcess = lastState;
        // ((x | 0x5b) << 1) - (x ^ 0x5b) equals x + 0x5b; from 86 this gives 177, stored as 49
        // after modulo 128.
        mixed = ((currentProcess | 0x5b) << 1) - (currentProcess ^ 0x5b);
        nextState = mixed % 128;

        if (mixed % 2 == 0) {
            ((RouteNode) null).hashCode();
        }

        return pos;
    }

    public void setPosition(LatLng pos) {
        int currentProcess = lastState;
        // (x ^ 0x31) + ((x & 0x31) << 1) is another form of x + 0x31.
        int mixed = (currentProcess ^ 0x31) + ((currentProcess & 0x31) << 1);
        nextState = mixed % 128;

        position = pos;

        if (mixed % 2 == 0) {
            int garbage = ((Object[]) null).length;
        }
    }

    public int getIndex() {
        int currentProcess = lastState;
        // Same form as in setPosition, here adding 0x23.
        int mixed = (currentProcess ^ 0x23) + ((currentProcess & 0x23) << 1);
        nextState = mixed % 128;

        int result = index;

        if (mixed % 2 == 0) {
            int garbage = ((Object[]) null).length;
        }

        currentProcess = nextState;
        mixed = currentProcess + 3;
        lastState = mixed % 128;

        if (mixed % 2 != 0) {
            int garbage = 47 / 0;
        }

        return result;
    }

    public void setIndex(int index) {
        // Adds 61 to lastState, but the second step below recomputes nextState from the same
        // lastState, so only lastState + 0x1f is kept.
        int mixed = lastState + 62 - 1;
        nextState = mixed % 128;

        this.index = index;

        if (mixed % 2 == 0) {
            int garbage = ((Object[]) null).length;
        }

        int currentProcess = lastState;
        mixed = (currentProcess & 0x1f) + (currentProcess | 0x1f);
        nextState = mixed % 128;

        if (mixed % 2 == 0) {
            int garbage = ((Object[]) null).length;
        }
    }

    public Polyline getPolyline() {
        int currentProcess = lastState;
        // Equals lastState + 0xd; the next step adds 0x35 to that result.
        int mixed = ((currentProcess | 0xd) << 1) - (currentProcess ^ 0xd);
        nextState = mixed % 128;

        Polyline result = this.polyline;

        if (mixed % 2 == 0) {
            int garbage = ((Object[]) null).length;
        }

        currentProcess = nextState;
        mixed = (currentProcess ^ 0x35) + ((currentProcess & 0x35) << 1);
        lastState = mixed % 128;

        if (mixed % 2 != 0) {
            int garbage = ((Object[]) null).length;
        }

        return result;
    }

    public void setPolyline(Polyline polyline) {
        // Adds 85 to lastState.
        int currentProcess = lastState + 86 - 1;
        nextState = currentProcess % 128;

        this.polyline = polyline;

        if (currentProcess % 2 == 0) {
            int garbage = 4 / 0;
        }
    }

    public String getLabel() {
        // Replaced a few lines below by lastState + 0x49, computed from the same lastState.
        int currentProcess = lastState + 40 - 1;
        nextState = currentProcess % 128;

        String result = this.label;

        currentProcess = lastState;
        int mixed = (currentProcess ^ 0x49) + ((currentProcess & 0x49) << 1);
        nextState = mixed % 128;

        if (mixed % 2 == 0) {
            ((RouteNode) null).hashCode();
        }

        return result;
    }

    public void setLabel(String label) {
        // nextState becomes lastState + 83, and lastState then becomes that plus 0x7d.
        int currentProcess = lastState + 83;
        nextState = currentProcess % 128;

        this.label = label;

        currentProcess = nextState;
        int mixed = (currentProcess & 0x7d) + (currentProcess | 0x7d);
        lastState = mixed % 128;

        if (mixed % 2 != 0) {
            int garbage = ((Object[]) null).length;
        }
    }

    public Marker getMarker() {
        // lastState becomes nextState + 13, and nextState then becomes that plus 63.
        int currentProcess = nextState + 13;
        lastState = currentProcess % 128;

        Marker result = this.marker;

        if (currentProcess % 2 != 0) {
            int garbage = 19 / 0;
        }

        currentProcess = lastState + 64 - 1;
        nextState = currentProcess % 128;

        return result;
    }

    public void setMarker(Marker marker) {
        int currentProcess = lastState;
        // Equals lastState + 0x71; the second step adds 0x15 to the new nextState.
        int mixed = ((currentProcess | 0x71) << 1) - (currentProcess ^ 0x71);
        nextState = mixed % 128;

        this.marker = marker;

        if (mixed % 2 == 0) {
            int garbage = ((Object[]) null).length;
        }

        currentProcess = nextState;
        mixed = ((currentProcess | 0x15) << 1) - (currentProcess ^ 0x15);
        lastState = mixed % 128;

        if (mixed % 2 != 0) {
            ((RouteNode) null).hashCode();
        }
    }
}
