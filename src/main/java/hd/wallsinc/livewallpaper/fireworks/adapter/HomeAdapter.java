/*
 * Shows a list of HDWallsInc entries as tappable icons in a RecyclerView. Each row's icon
 * background comes from the entry's image resource, and a tap on the row passes the entry's
 * details to UtilsApp.goToAppInStore along with the context given at construction.
 */
package hd.wallsinc.livewallpaper.fireworks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import hd.wallsinc.livewallpaper.fireworks.R;
import hd.wallsinc.livewallpaper.fireworks.UtilsApp;
import hd.wallsinc.livewallpaper.fireworks.model.HDWallsInc;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * This is the caller's own list, not a copy, and it must not be null because getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<HDWallsInc> listBox;
    private Context mContext;

    public HomeAdapter(List<HDWallsInc> listBox, Context ctx) {
        this.listBox = listBox;
        this.mContext = ctx;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_moreapp, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // The item is final so the anonymous listener can capture it. Each rebind replaces the
        // listener, so a recycled row opens its current entry.
        final HDWallsInc item = listBox.get(position);
        viewHolder.imageIcon.setBackgroundResource(item.getImage());

        viewHolder.llApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilsApp.goToAppInStore(mContext, item.getDetails());
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBox.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageIcon;
        private LinearLayout llApp;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding avoids repeated findViewById calls.
            imageIcon = itemView.findViewById(R.id.imageIcon);
            llApp = itemView.findViewById(R.id.llApp);
        }
    }
}
