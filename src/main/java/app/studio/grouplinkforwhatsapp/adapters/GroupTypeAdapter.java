/*
 * Shows a list of group types in a RecyclerView, each item with a background image and a name. The
 * holder caches the item's views. onBindViewHolder fills them from the GroupData at that position
 * and wires a tap to onItemClick, which only logs unless overridden.
 */
package app.studio.grouplinkforwhatsapp.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.models.GroupData;
import app.studio.grouplinkforwhatsapp.utils.LogUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GroupTypeAdapter extends RecyclerView.Adapter<GroupTypeAdapter.ViewHolder> {

    private Activity mActivity;
    private List<GroupData> groupDataList;

    public GroupTypeAdapter(Activity activity, List<GroupData> groupDataList) {
        mActivity = activity;
        this.groupDataList = groupDataList;
    }

    /**
     * Only logs the group name; any real reaction to a tap has to come from an override.
     */
    public void onItemClick(GroupData groupData, int position) {
        LogUtils.logDebug("GroupTypeAdapter", "clicked " + groupData.getGroupName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.grid_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GroupData groupData = groupDataList.get(position);
        // Loads the background image asynchronously; when the load fails, the launcher icon is
        // shown instead.
        Picasso.with(mActivity)
                .load(groupData.getBg_url())
                .error(R.mipmap.ic_launcher)
                .into(holder.ivGroupType);
        holder.tvGroupName.setText(groupData.getGroupName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one the item had when it was bound.
                onItemClick(groupData, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list the constructor stored, so changes made to that list show only after a
        // notify call.
        return groupDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGroupType;
        TextView tvGroupName;

        ViewHolder(View view) {
            super(view);
            ivGroupType = view.findViewById(R.id.iv_group_type);
            tvGroupName = view.findViewById(R.id.tv_group_name);
        }
    }
}
