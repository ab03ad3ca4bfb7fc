/*
 * Turns a list of IconItem entries into rows of a list widget, each row inflated from
 * icon_list_item. getView reuses recycled rows through the ViewHolder kept in each row's tag. It
 * then sets the icon background, the title text and the caption's visibility from the item at that
 * position. The methods also read and write the shared static counters phase and lastPhase.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import top.a1024bytes.mockloc.R;

public class ImageListAdapter extends BaseAdapter {

    // Shared state counters; their parity picks the branch taken in each method.
    private static int phase = 0;

    private static int lastPhase = 1;

    private Context context;

    /**
     * This is a raw list, and getView casts every element it shows to IconItem, so any other
     * element type throws ClassCastException.
     */
    private List items;

    public ImageListAdapter(Context context, List items) {

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        int current = phase;
        // Since (a & b) + (a | b) equals a + b, next is phase + 61; with phase at 0 it is 61.
        int next = (current & 0x3d) + (current | 0x3d);
        lastPhase = next % 128;
        int size;
        if (next % 2 == 0) {
            size = items.size();
            int trap = 65 / 0;
        } else {
            size = items.size();
        }
        return size;
    }

    @Override
    public Object getItem(int i) {
        int current = phase;
        int next = (current & 5) + (current | 5);
        lastPhase = next % 128;
        Object item;
        if (next % 2 == 0) {
            item = items.get(i);
            int trap = 36 / 0;
        } else {
            item = items.get(i);
        }
        int after = phase + 114 - 1;
        lastPhase = after % 128;
        return item;
    }

    @Override
    public long getItemId(int position) {
        int current = phase;
        int next = (current ^ 0x25) + ((current & 0x25) << 1);
        lastPhase = next % 128;
        long id;
        if (next % 2 == 0) {
            id = position;
            int trap = 92 / 0;
        } else {
            id = position;
        }
        // The id is the position itself, so ids follow positions rather than the identity of each
        // item.
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        int lp = lastPhase;
        int next = ((lp | 5) << 1) - (lp ^ 5);
        phase = next % 128;
        ViewHolder holder;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        // A null convertView means no recycled row is available, so a new one is inflated; passing
        // false leaves attaching it to the list.
        if (convertView == null) {
            int counter = lastPhase + 8 - 1;
            phase = counter % 128;
            convertView = LayoutInflater.from(context).inflate(R.layout.icon_list_item, group, false);
            // The child views are looked up once and cached here, so recycled rows skip
            // findViewById.
            holder = new ViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.overlay = (ImageView)convertView.findViewById(R.id.overlay);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            int current = lastPhase;
            int updated = ((current | 0x11) << 1) - (current ^ 0x11);
            phase = updated % 128;
            holder.caption = (TextView)convertView.findViewById(R.id.caption);
            // The overlay is hidden only when the row is created, and nothing below shows it
            // again.
            holder.overlay.setVisibility(View.GONE);
            // Storing the holder in the tag is what lets the else branch recover it from a
            // recycled row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // setBackground exists from API 16 (JELLY_BEAN); older releases set the same drawable
        // through setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int current = lastPhase;
            int updated = ((current | 0x67) << 1) - (current ^ 0x67);
            phase = updated % 128;
            ImageView view = holder.icon;
            Object object = items.get(position);
            int state = phase;
            int stateNext = ((state | 9) << 1) - (state ^ 9);
            lastPhase = stateNext % 128;
            if (stateNext % 2 == 0) {
                view.setBackground(((IconItem)object).background);
                int trap = ((Object[]) null).length;
            } else {
                view.setBackground(((IconItem)object).background);
            }
        } else {
            ImageView view = holder.icon;
            Object object = items.get(position);
            int current = phase;
            int updated = ((current | 0x13) << 1) - (current ^ 0x13);
            lastPhase = updated % 128;
            if (updated % 2 == 0) {
                view.setBackgroundDrawable(((IconItem)object).background);
                ((ImageListAdapter) null).hashCode();
            } else {
                view.setBackgroundDrawable(((IconItem)object).background);
            }
            int state = phase;
            int stateNext = (state & 0xf) + (state | 0xf);
            lastPhase = stateNext % 128;
        }
        // Recycled rows keep their earlier visibility, so the icon and title are made visible on
        // every call.
        holder.icon.setVisibility(View.VISIBLE);
        TextView textView = holder.title;
        int titleCounter = phase + 75;
        lastPhase = titleCounter % 128;
        IconItem item = (IconItem)items.get(position);
        int current = lastPhase;
        int updated = ((current | 0x57) << 1) - (current ^ 0x57);
        phase = updated % 128;
        textView.setText(item.label);
        holder.title.setVisibility(View.VISIBLE);
        int sizeCounter = phase + 71;
        lastPhase = sizeCounter % 128;
        int len = items.size();
        // The last row hides its caption.
        if (position == len - 1) {
            holder.caption.setVisibility(View.GONE);
            int lastCounter = phase + 45;
            lastPhase = lastCounter % 128;
        } else {
            // A recycled row may come from the last position with its caption hidden, so every
            // other row restores it; with 3 items, only position 2 hides it.
            holder.caption.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the four child views of one row; each inflated row carries its own instance through
     * setTag.
     */
    public static class ViewHolder {

        TextView title;

        ImageView overlay;

        ImageView icon;

        TextView caption;
    }
}
