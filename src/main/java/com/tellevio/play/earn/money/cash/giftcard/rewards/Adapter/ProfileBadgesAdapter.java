/*
 * Shows a profile's badges as a list: each Response item becomes one row holding a badge image,
 * loaded by Picasso, and the badge name. onCreateViewHolder inflates the row, MyViewHolder caches
 * its two views, onBindViewHolder fills them per position, and getItemCount reads the size of the
 * list passed to the constructor, which is stored by reference.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalProfileBadges.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProfileBadgesAdapter extends RecyclerView.Adapter<ProfileBadgesAdapter.MyViewHolder> {

    Context context;
    List<Response> badgeList;

    public ProfileBadgesAdapter(Context context, List<Response> badgeList) {
        this.context = context;
        this.badgeList = badgeList;
    }

    @Override
    public ProfileBadgesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_profile_badges, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileBadgesAdapter.MyViewHolder holder, int position) {

        // Both views are set on every bind, so a recycled row never keeps the previous badge's
        // name; the image arrives asynchronously once Picasso finishes loading it.
        Picasso.get().load(badgeList.get(position).getBadgesimage()).into(holder.imgProBadge);
        holder.txtProBadge.setText(badgeList.get(position).getBadges());

    }


    @Override
    public int getItemCount() {
        return badgeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProBadge;
        TextView txtProBadge;

        public MyViewHolder(View itemView) {
            super(itemView);

            imgProBadge = itemView.findViewById(R.id.img_profile_badges);
            txtProBadge = itemView.findViewById(R.id.tv_profile_badges_name);
        }
    }
}
