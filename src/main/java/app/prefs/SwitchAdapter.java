/*
 * Shows a list of app entries in a RecyclerView, each row holding an icon, a name, a switch and a
 * divider. Row creation and binding run through the public inflateHolder and bindItemView methods.
 * setItems swaps the list reference, and each row's switch changes go to the one registered
 * listener along with the row position. Item ids are the positions themselves.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import top.a1024bytes.mockloc.R;

public class SwitchAdapter extends RecyclerView.Adapter<SwitchAdapter.SwitchViewHolder> {

    private Context context;
    private List<AppInfoItem> items;
    /**
     * Optional; while it is null, switch changes are shown on screen but reported nowhere.
     */
    OnItemCheckedListener listener;

    public SwitchAdapter(Context context, List<AppInfoItem> items) {
        this.context = context;
        this.items = items;
    }

    public interface OnItemCheckedListener{
        void onItemChecked(int position, boolean checked);
    }

    public void setOnItemCheckedListener(OnItemCheckedListener l){
        this.listener = l;
    }

    public void setItems(List<AppInfoItem> list){
        this.items = list;
    }

    /**
     * Looks up the four row views by id once per inflated row, so binding a recycled row does no
     * further lookups.
     */
    public static class SwitchViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;
        View divider;
        SwitchButton toggle;

        public SwitchViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            toggle = (SwitchButton) itemView.findViewById(R.id.app_state);
            title = (TextView) itemView.findViewById(R.id.app_name);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public SwitchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public SwitchViewHolder inflateHolder(ViewGroup parent, int viewType){
        // Passing false inflates with the parent's layout params but without attaching, because
        // the RecyclerView adds the row itself.
        View convertView = LayoutInflater.from(context).
                inflate(R.layout.item_app_list, parent, false);
        return new SwitchViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final SwitchViewHolder holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id matches the same item only while the list order stays the
        // same.
        return position;
    }

    public void bindItemView(SwitchViewHolder holder, final int position) {
        // setBackground exists from API 16; older devices use setBackgroundDrawable for the same
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.icon.setBackground(items.get(position).icon);
        } else {
            holder.icon.setBackgroundDrawable(items.get(position).icon);
        }

        holder.title.setText(items.get(position).label);

        // Detach the previous listener so restoring the state of a recycled view fires no callback
        holder.toggle.setOnCheckedChangeListener(null);

        // Any non-zero state counts as on, so a state of 2 shows the switch checked.
        boolean b = (items.get(position).state != 0);
        // Restores the stored state without firing a change event, so binding does not report a
        // toggle.
        holder.toggle.setCheckedImmediatelyNoEvent(b);

        // The listener captures the position from this bind, so toggling the row bound at 3
        // reports position 3.
        holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (null != listener) {
                    listener.onItemChecked(position, isChecked);
                }
            }
        });

        // The last row has no divider
        if (position == items.size() - 1) {
            // With five items only position 4 hides the divider; the else branch makes it visible
            // again when that view is recycled for another row.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts whichever list is held now, including one passed to setItems.
        return items.size();
    }
}
