/*
 * Supplies grid cells for a list of GroupData, one cell per list entry. Each call to getView
 * inflates grid_view_item, loads the entry's getBg_url image into iv_group_type through Picasso
 * with the launcher icon on error, and attaches a click listener that hands the entry and its
 * index to onItemClick, which does nothing unless a subclass overrides it.
 */
package app.studio.grouplinkforwhatsapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.studio.grouplinkforwhatsapp.R;
import app.studio.grouplinkforwhatsapp.models.GroupData;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<GroupData> groupDataList = new ArrayList<>();

    // Gets the context so it can be used later
    public GridViewAdapter(Context c, List<GroupData> groupDataList) {
        mContext = c;
        this.groupDataList = groupDataList;
    }

    @Override
    public int getCount() {
        return groupDataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns no item; the entries are read from the list given to the constructor.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new cell is inflated on every call, and the recycled view argument is not reused.
        View grid = inflater.inflate(R.layout.grid_view_item, null);

        Picasso.with(mContext)
                .load(groupDataList.get(position).getBg_url())
                .error(R.mipmap.ic_launcher)
                .into((ImageView) grid.findViewById(R.id.iv_group_type));

        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(groupDataList.get(position), position);
            }
        });

        return grid;
    }


    public void onItemClick(GroupData groupData, int position) {
    }

}
