/*
 * Fills a list of banner images with Picasso, showing the ic_app placeholder while each one loads.
 * On large or xlarge screens it loads the tablet image URL, otherwise the mobile one. Tapping any
 * banner forwards the tap to HomeFragment's static play button. Spacer views pad only the outer
 * ends of the list.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalHomeBanner.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.ui.home.HomeFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    Context context;
    List<Response> modalHomeList;

    public HomeAdapter(Context context, List<Response> homeList) {
        this.context = context;
        modalHomeList = homeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_app_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Checked on every bind, so a configuration change picks the matching image the next time
        // a row is bound.
        if (isTablet(context)){
            Picasso.get().load(modalHomeList.get(position).getTabimage()).placeholder(R.drawable.ic_app).into(holder.imgBanner);
        }else {
            Picasso.get().load(modalHomeList.get(position).getMobimage()).placeholder(R.drawable.ic_app).into(holder.imgBanner);
        }


        holder.imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every banner does the same thing. HomeFragment.btnPlay must be assigned before
                // any banner is tapped.
                HomeFragment.btnPlay.performClick();
            }
        });

        // Both spacers are set on every path because holders are recycled. With a single item only
        // this branch runs, so that row shows the leading spacer and no trailing one.
        if (position == 0) {

            holder.firstSpace.setVisibility(View.VISIBLE);
            holder.lastSpace.setVisibility(View.GONE);

        } else {


            // For example, with 5 banners only position 4 shows the trailing spacer.
            if (position == modalHomeList.size() - 1) {
                holder.lastSpace.setVisibility(View.VISIBLE);
            } else {
                holder.lastSpace.setVisibility(View.GONE);
            }
            holder.firstSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return modalHomeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgBanner;
        View firstSpace, lastSpace;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.img_home_banner);
            firstSpace = itemView.findViewById(R.id.first_space);
            lastSpace = itemView.findViewById(R.id.last_space);
        }
    }

    /**
     * Reports a tablet for the large and xlarge size buckets. Small, normal and undefined sizes
     * return false.
     */
    public boolean isTablet(Context context) {
        // The masked value is the size bucket. For example, screenLayout 0x13 & 0x0F gives 3,
        // which is large.
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large);
    }
}
