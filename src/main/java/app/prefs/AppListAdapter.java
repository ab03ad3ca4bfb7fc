/*
 * Shows a list of AppInfo rows and lets the user pick one through each row's icon. getView fills
 * recycled rows from a ViewHolder kept in the row's tag and stores the item's id on the icon. A
 * tap on the icon goes through onClick to selectById, which flips that item, clears the other
 * items' flags and refreshes the list. getCheckedItem and removeChecked then act on the first
 * checked item in list order.
 */
package app.prefs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.R;
import top.a1024bytes.mockloc.application.MyApp;

public class AppListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The adapter keeps its own list, and both the constructor and setItems copy element
     * references into it, so later changes to the caller's list are not seen here.
     */
    private List items = new ArrayList();
    private Context context;

    public AppListAdapter(Context context, List list) {
        this.context = context;
        items.addAll(list);
    }

    public void setItems(List list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    /**
     * The position is used as the id; AppInfo.id is a separate value and is the key that
     * selectById matches.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to reuse, so the row is inflated once and its child
        // views are cached in its tag; a recycled row skips these lookups.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(2130903188, viewGroup, false);
            ViewHolder viewHolder2 = new ViewHolder();
            viewHolder2.nameView = (TextView) view.findViewById(R.id.text_name);
            viewHolder2.primaryText = (TextView) view.findViewById(R.id.text_primary);
            viewHolder2.secondaryText = (TextView) view.findViewById(R.id.text_secondary);
            viewHolder2.iconView = (ImageView) view.findViewById(R.id.image_op);
            // One listener serves every row's icon, so onClick relies on the id tag set below to
            // know which item was tapped.
            viewHolder2.iconView.setOnClickListener(this);
            view.setTag(viewHolder2);
            viewHolder = viewHolder2;
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ImageView imageView = viewHolder.iconView;
        AppInfo appInfo = (AppInfo) items.get(i);
        // The icon carries the item's id so onClick can find the item again
        imageView.setTag(Long.valueOf(appInfo.id));
        TextView textView = viewHolder.nameView;
        textView.setText(((AppInfo) items.get(i)).name);
        TextView textView3 = viewHolder.primaryText;
        textView3.setText(MyApp.getFormattedString(2131165379, new Object[]{((AppInfo) items.get(i)).version}));
        Object[] objArr = new Object[1];
        objArr[0] = ((AppInfo) items.get(i)).packageName;
        viewHolder.secondaryText.setText(MyApp.getFormattedString(2131165372, objArr));
        // Both branches set a drawable because a recycled row still shows the previous row's
        // image.
        if (((AppInfo) this.items.get(i)).checked) {
            viewHolder.iconView.setImageDrawable(ContextCompat.getDrawable(this.context, 2130837745));
            return view;
        }
        Drawable drawable = ContextCompat.getDrawable(this.context, 2130837838);
        viewHolder.iconView.setImageDrawable(drawable);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Reads back the Long that getView stored on the icon.
        selectById(((Long) view.getTag()).longValue());
    }

    public AppInfo getCheckedItem() {
        int i = 0;
        while (true) {
            // Returns null when the list is empty or no item is checked.
            if (i >= this.items.size()) {
                return null;
            }
            if (((AppInfo) this.items.get(i)).checked) {
                return (AppInfo) this.items.get(i);
            }
            i++;
        }
    }

    // Removes only the first checked item
    public void removeChecked() {
        int i = 0;
        while (i < this.items.size()) {
            if (((AppInfo) this.items.get(i)).checked) {
                items.remove(i);
                break;
            }
            i++;
        }
    }

    // Toggles the item with the given id and unchecks all others
    public void selectById(long id) {
        int i2 = 0;
        while (true) {
            if (i2 < this.items.size()) {
                // A match flips the flag, so tapping the checked item leaves nothing checked; if
                // ids repeat, every match is flipped.
                if (id == ((AppInfo) this.items.get(i2)).id) {
                    ((AppInfo) this.items.get(i2)).checked = !((AppInfo) this.items.get(i2)).checked;
                    i2++;
                } else {
                    ((AppInfo) this.items.get(i2)).checked = false;
                    i2++;
                }
            } else {
                // Redraws the rows so the icons match the new flags.
                notifyDataSetChanged();
                return;
            }
        }
    }

    public static class ViewHolder {
        TextView nameView;
        ImageView iconView;
        TextView primaryText;
        TextView secondaryText;
    }
}
