/*
 * Shows the latest groups with name, invite text, type and a round icon, and asks for more when
 * the user scrolls to the end. The owner attaches the scroll listener to the RecyclerView. The
 * listener compares the last visible position with the item count and calls refreshItems.
 * Subclasses supply getLastVisibleItemPosition, may extend refreshItems to fetch data, and feed
 * the results in through addItem.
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
import app.studio.grouplinkforwhatsapp.utils.CircleTransform;
import app.studio.grouplinkforwhatsapp.utils.LogUtils;

import com.squareup.picasso.Picasso;

import java.util.List;

public abstract class LatestGroupAdapter extends RecyclerView.Adapter<LatestGroupAdapter.ViewHolder> {

    private Activity mActivity;
    private List<GroupData> groupDataList;
    //item count at which more items were last asked for
    private int requestedCount = -1;

    /**
     * Fires once per item count. With 20 items and item 19 visible, it requests and records 20;
     * further scrolling stays quiet until addItem grows the list to 21. The count > 0 test stops
     * an empty list, where count - 1 is -1, from matching a last visible position of -1.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int count = getItemCount();
            if (count > 0 && count != requestedCount && getLastVisibleItemPosition() == count - 1) {
                refreshItems(true, false);
            }
        }
    };

    public LatestGroupAdapter(Activity activity, List<GroupData> groupDataList) {
        mActivity = activity;
        this.groupDataList = groupDataList;
    }

    public void addItem(GroupData groupData) {
        groupDataList.add(groupData);
        // Notifies only the new last slot, so existing rows are not rebound.
        notifyItemInserted(groupDataList.size() - 1);
    }

    protected abstract int getLastVisibleItemPosition();

    protected void refreshItems(boolean getNewOnes, boolean getOldOnes) {
        // Records the count that triggered the request. An override has to call this, or the
        // listener will request again on every scroll event at the end.
        requestedCount = getItemCount();
    }

    public void onItemClick(GroupData groupData, int position) {
        LogUtils.logDebug("LatestGroupAdapter", "clicked " + groupData.getGroupName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_latenst_group_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GroupData groupData = groupDataList.get(position);
        holder.tvGroupName.setText(groupData.getGroupName());
        holder.tvMessage.setText(groupData.getInvite());
        holder.tvGroupType.setText(groupData.getGroupType());
        Picasso.with(mActivity)
                .load(groupData.getGroupIconUrl())
                .transform(new CircleTransform())
                .into(holder.ivGroup);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(groupData, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGroup;
        TextView tvGroupName;
        TextView tvMessage;
        TextView tvGroupType;

        ViewHolder(View view) {
            super(view);
            ivGroup = view.findViewById(R.id.iv_group);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvMessage = view.findViewById(R.id.tv_message);
            tvGroupType = view.findViewById(R.id.tv_group_type);
        }
    }
}
