/*
 * Fills each row of a scrolling leaderboard from a list of leader responses: user name, reward
 * text, circular avatar, a rank derived from the row's position, a background colour for the first
 * three positions, and up to thirteen badge images. onCreateViewHolder inflates the row layout,
 * and MyViewHolder looks up its child views once and starts the row's shimmer animation.
 * onBindViewHolder is then called for each visible position, often on a recycled holder, so it
 * resets the badge slots and sets every other property before filling them. The adapter keeps the
 * caller's list by reference, and getItemCount reads its size on each call, so the list order
 * decides the ranks shown.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetLeader.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

/**
 * One list index is one leaderboard row, and no sorting happens here: a row's rank number and
 * highlight colour come only from its index, so the order of the list given to the constructor is
 * the order and ranking shown on screen.
 */
public class LeaderBoardAdapter2 extends RecyclerView.Adapter<LeaderBoardAdapter2.MyViewHolder> {

    Context context;
    /**
     * Stored as given, not copied; every bind and getItemCount read this same list, so changes
     * made to it by the caller appear only after the RecyclerView is told to refresh its rows.
     */
    List<Response> leaderList;

    public LeaderBoardAdapter2(Context context, List<Response> leaderList) {
        this.context = context;
        this.leaderList = leaderList;
    }

    @Override
    public LeaderBoardAdapter2.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the row gets layout params suited to the
        // RecyclerView but is not added to it; RecyclerView attaches the view itself when it lays
        // the row out.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_leaderboard, parent, false);

        // A new holder is built only when no recycled one is available; its view lookups and
        // shimmer start happen once here, and later binds reuse them.
        return new MyViewHolder(view);
    }

    /**
     * Runs for each position that scrolls into view, usually with a holder that last showed a
     * different leader, so every property is set on every path through this method (badge
     * visibility, texts, avatar, background colour); anything skipped would keep the value from
     * the previous row.
     */
    @Override
    public void onBindViewHolder(LeaderBoardAdapter2.MyViewHolder holder, int position) {

        // All thirteen badge slots are hidden first because the loop below only ever makes slots
        // visible: without this reset, a holder that last showed a leader with 5 badges would
        // still show slots four and five after being rebound to a leader with 3. It is also what
        // keeps every slot hidden when the badge list is empty, since the loop body then never
        // runs.
        holder.imgOne.setVisibility(View.GONE);
        holder.imgTwo.setVisibility(View.GONE);
        holder.imgThree.setVisibility(View.GONE);
        holder.imgFour.setVisibility(View.GONE);
        holder.imgFive.setVisibility(View.GONE);
        holder.imgSix.setVisibility(View.GONE);
        holder.imgSeven.setVisibility(View.GONE);
        holder.imgEight.setVisibility(View.GONE);
        holder.imgNine.setVisibility(View.GONE);
        holder.imgTen.setVisibility(View.GONE);
        holder.imgEleven.setVisibility(View.GONE);
        holder.imgTwel.setVisibility(View.GONE);
        holder.imgThirteen.setVisibility(View.GONE);

        // Name and reward are read from the item at this position and set on the text views as
        // returned.
        holder.txtName.setText(leaderList.get(position).getUsername());
        holder.txtReward.setText(leaderList.get(position).getReward());

        // The user drawable is shown while the avatar downloads, which also replaces any photo
        // left in a recycled holder; Picasso loads asynchronously and, when into() is called again
        // on the same view, cancels the earlier pending request for it, so a fast scroll does not
        // end with a previous leader's photo.
        Picasso.get().load(leaderList.get(position).getImage()).placeholder(R.drawable.user).into(holder.imgLeader);
        // Rank is the 1-based position, not a value from the response: position 0 shows "1",
        // position 9 shows "10".
        holder.txtRank.setText(String.valueOf(position + 1));

        // Positions 0, 1 and 2 (ranks 1 to 3) each get their own fixed background colour, parsed
        // from #RRGGBB strings.
        if (position == 0) {
            holder.cardBack.setBackgroundColor(Color.parseColor("#fdbd41"));
        } else if (position == 1) {
            holder.cardBack.setBackgroundColor(Color.parseColor("#ff863a"));
        } else if (position == 2) {
            holder.cardBack.setBackgroundColor(Color.parseColor("#f54d31"));
        } else {
            // Every rank below the top three is set back to white explicitly; without this, a
            // holder recycled from a top-three row would keep its highlight colour on an ordinary
            // row.
            holder.cardBack.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // The branch taken depends only on the total badge count n, not on i: for n from 1 to 13,
        // slots one to n are made visible and badge index k is loaded into slot k+1. For example,
        // with 3 badges, indices 0, 1 and 2 go to slots one, two and three, while slots four to
        // thirteen stay hidden from the reset above. The loop runs n times and each pass takes the
        // same branch.
        for (int i = 0; i < leaderList.get(position).getBadges().size(); i++) {
            if (leaderList.get(position).getBadges().size() == 1) {
                holder.imgOne.setVisibility(View.VISIBLE);

                // In every branch index 0 goes to slot one, index 1 to slot two and so on, so the
                // on-screen badge order follows the order of the badge list.
                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
            } else if (leaderList.get(position).getBadges().size() == 2) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);

            } else if (leaderList.get(position).getBadges().size() == 3) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);

            } else if (leaderList.get(position).getBadges().size() == 4) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);

            } else if (leaderList.get(position).getBadges().size() == 5) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);

            } else if (leaderList.get(position).getBadges().size() == 6) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
            } else if (leaderList.get(position).getBadges().size() == 7) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
            } else if (leaderList.get(position).getBadges().size() == 8) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);
                holder.imgEight.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
                Picasso.get().load(leaderList.get(position).getBadges().get(7)).into(holder.imgEight);
            } else if (leaderList.get(position).getBadges().size() == 9) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);
                holder.imgEight.setVisibility(View.VISIBLE);
                holder.imgNine.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
                Picasso.get().load(leaderList.get(position).getBadges().get(7)).into(holder.imgEight);
                Picasso.get().load(leaderList.get(position).getBadges().get(8)).into(holder.imgNine);
            } else if (leaderList.get(position).getBadges().size() == 10) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);
                holder.imgEight.setVisibility(View.VISIBLE);
                holder.imgNine.setVisibility(View.VISIBLE);
                holder.imgTen.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
                Picasso.get().load(leaderList.get(position).getBadges().get(7)).into(holder.imgEight);
                Picasso.get().load(leaderList.get(position).getBadges().get(8)).into(holder.imgNine);
                Picasso.get().load(leaderList.get(position).getBadges().get(9)).into(holder.imgTen);
            } else if (leaderList.get(position).getBadges().size() == 11) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);
                holder.imgEight.setVisibility(View.VISIBLE);
                holder.imgNine.setVisibility(View.VISIBLE);
                holder.imgTen.setVisibility(View.VISIBLE);
                holder.imgEleven.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
                Picasso.get().load(leaderList.get(position).getBadges().get(7)).into(holder.imgEight);
                Picasso.get().load(leaderList.get(position).getBadges().get(8)).into(holder.imgNine);
                Picasso.get().load(leaderList.get(position).getBadges().get(9)).into(holder.imgTen);
                Picasso.get().load(leaderList.get(position).getBadges().get(10)).into(holder.imgEleven);
            } else if (leaderList.get(position).getBadges().size() == 12) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);
                holder.imgEight.setVisibility(View.VISIBLE);
                holder.imgNine.setVisibility(View.VISIBLE);
                holder.imgTen.setVisibility(View.VISIBLE);
                holder.imgEleven.setVisibility(View.VISIBLE);
                holder.imgTwel.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
                Picasso.get().load(leaderList.get(position).getBadges().get(7)).into(holder.imgEight);
                Picasso.get().load(leaderList.get(position).getBadges().get(8)).into(holder.imgNine);
                Picasso.get().load(leaderList.get(position).getBadges().get(9)).into(holder.imgTen);
                Picasso.get().load(leaderList.get(position).getBadges().get(10)).into(holder.imgEleven);
                Picasso.get().load(leaderList.get(position).getBadges().get(11)).into(holder.imgTwel);
            } else if (leaderList.get(position).getBadges().size() == 13) {
                holder.imgOne.setVisibility(View.VISIBLE);
                holder.imgTwo.setVisibility(View.VISIBLE);
                holder.imgThree.setVisibility(View.VISIBLE);
                holder.imgFour.setVisibility(View.VISIBLE);
                holder.imgFive.setVisibility(View.VISIBLE);
                holder.imgSix.setVisibility(View.VISIBLE);
                holder.imgSeven.setVisibility(View.VISIBLE);
                holder.imgEight.setVisibility(View.VISIBLE);
                holder.imgNine.setVisibility(View.VISIBLE);
                holder.imgTen.setVisibility(View.VISIBLE);
                holder.imgEleven.setVisibility(View.VISIBLE);
                holder.imgTwel.setVisibility(View.VISIBLE);
                holder.imgThirteen.setVisibility(View.VISIBLE);

                Picasso.get().load(leaderList.get(position).getBadges().get(0)).into(holder.imgOne);
                Picasso.get().load(leaderList.get(position).getBadges().get(1)).into(holder.imgTwo);
                Picasso.get().load(leaderList.get(position).getBadges().get(2)).into(holder.imgThree);
                Picasso.get().load(leaderList.get(position).getBadges().get(3)).into(holder.imgFour);
                Picasso.get().load(leaderList.get(position).getBadges().get(4)).into(holder.imgFive);
                Picasso.get().load(leaderList.get(position).getBadges().get(5)).into(holder.imgSix);
                Picasso.get().load(leaderList.get(position).getBadges().get(6)).into(holder.imgSeven);
                Picasso.get().load(leaderList.get(position).getBadges().get(7)).into(holder.imgEight);
                Picasso.get().load(leaderList.get(position).getBadges().get(8)).into(holder.imgNine);
                Picasso.get().load(leaderList.get(position).getBadges().get(9)).into(holder.imgTen);
                Picasso.get().load(leaderList.get(position).getBadges().get(10)).into(holder.imgEleven);
                Picasso.get().load(leaderList.get(position).getBadges().get(11)).into(holder.imgTwel);
                Picasso.get().load(leaderList.get(position).getBadges().get(12)).into(holder.imgThirteen);
            } else {
                // Reached only when the count is above 13, because a count of 0 never enters the
                // loop. All slots are hidden here, so a leader with 14 or more badges shows no
                // badges at all rather than the first thirteen.
                holder.imgOne.setVisibility(View.GONE);
                holder.imgTwo.setVisibility(View.GONE);
                holder.imgThree.setVisibility(View.GONE);
                holder.imgFour.setVisibility(View.GONE);
                holder.imgFive.setVisibility(View.GONE);
                holder.imgSix.setVisibility(View.GONE);
                holder.imgSeven.setVisibility(View.GONE);
                holder.imgEight.setVisibility(View.GONE);
                holder.imgNine.setVisibility(View.GONE);
                holder.imgTen.setVisibility(View.GONE);
                holder.imgEleven.setVisibility(View.GONE);
                holder.imgTwel.setVisibility(View.GONE);
                holder.imgThirteen.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Row count is the list's current size, read on each call; an empty list shows no rows.
        return leaderList.size();
    }

    /**
     * Inner (non-static) class, so each holder also refers to its adapter instance; it caches the
     * row's child views so binding does not repeat the findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtReward, txtRank;
        CircleImageView imgLeader;
        /**
         * Badge slots in on-screen order; slot k (counting from one) receives badge index k-1 in
         * onBindViewHolder, and only the first n of them are shown for a leader with n badges.
         */
        ImageView imgOne, imgTwo, imgThree, imgFour, imgFive, imgSix, imgSeven, imgEight, imgNine, imgTen, imgEleven, imgTwel, imgThirteen;
        /**
         * Container whose background onBindViewHolder colours by rank.
         */
        LinearLayout cardBack;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Each lookup searches the row inflated from list_leaderboard in onCreateViewHolder
            // and runs once per inflated row; onBindViewHolder then uses these fields directly.
            txtName = itemView.findViewById(R.id.tv_leader_name);
            txtReward = itemView.findViewById(R.id.tv_leader_reward);
            imgLeader = itemView.findViewById(R.id.img_leader_photo);
            txtRank = itemView.findViewById(R.id.tv_leader_rank);

            imgOne = itemView.findViewById(R.id.img_one);
            imgTwo = itemView.findViewById(R.id.img_two);
            imgThree = itemView.findViewById(R.id.img_three);
            imgFour = itemView.findViewById(R.id.img_four);
            imgFive = itemView.findViewById(R.id.img_five);
            imgSix = itemView.findViewById(R.id.img_six);
            imgSeven = itemView.findViewById(R.id.img_seven);
            imgEight = itemView.findViewById(R.id.img_eight);
            imgNine = itemView.findViewById(R.id.img_nine);
            imgTen = itemView.findViewById(R.id.img_ten);
            imgEleven = itemView.findViewById(R.id.img_eleven);
            imgTwel = itemView.findViewById(R.id.img_twel);
            imgThirteen = itemView.findViewById(R.id.img_thirteen);
            cardBack = itemView.findViewById(R.id.ll_leader_back);
            // The shimmer starts when the holder is built and nothing in this adapter stops it, so
            // it keeps running for as long as the row view lives, through every rebind to a
            // different leader.
            ShimmerLayout mShimmerLayout = itemView.findViewById(R.id.shimmer_text);
            mShimmerLayout.startShimmerAnimation();
        }
    }
}
