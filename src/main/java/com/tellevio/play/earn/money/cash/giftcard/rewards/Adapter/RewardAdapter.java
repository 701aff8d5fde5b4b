/*
 * Shows the gift cards as a list of images in a RecyclerView, with one list_gift_card_2 row per
 * Response. onBindViewHolder picks the card image by name and grays it out when the status is
 * INACTIVE. A tap on a row goes from MyViewHolder.onClick through setItemClick to the
 * AdapterView.OnItemClickListener set on the adapter. The constructor takes the list first and the
 * Context second.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetGiftCard.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.MyViewHolder>{



    List<Response> cardList;
    Context context;


    public RewardAdapter(List<Response> cardList, Context context) {
        this.cardList = cardList;
        this.context = context;


    }

    @Override
    public MyViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_gift_card_2,parent,false);
        // The adapter is passed in so each holder can report its taps back through setItemClick.
        return new MyViewHolder(itemView, this);
    }

    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {

        // Inactive cards are shown in grayscale
        if (cardList.get(position).getGiftcashstatus().trim().equalsIgnoreCase("INACTIVE")){
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            holder.cardBack.setColorFilter(filter);
        } else {
            // Clearing the filter matters because rows are recycled; otherwise an active card
            // could keep the gray filter of an inactive card shown earlier in the same view.
            holder.cardBack.clearColorFilter();
        }
        // The name is compared ignoring case but, unlike the status, without trimming, so a name
        // with surrounding spaces falls through to the else branch, which removes the image.
        if (cardList.get(position).getGiftcashname().equalsIgnoreCase("PayPal")){
            holder.cardBack.setImageResource(R.drawable.paypal);
        }else if (cardList.get(position).getGiftcashname().equalsIgnoreCase("Amazon")){
            holder.cardBack.setImageResource(R.drawable.amazon2);
        }else if (cardList.get(position).getGiftcashname().equalsIgnoreCase("Google play")){
            holder.cardBack.setImageResource(R.drawable.googleplay);
        }else if (cardList.get(position).getGiftcashname().equalsIgnoreCase("iTunes")){
            holder.cardBack.setImageResource(R.drawable.itunes);
        }else if (cardList.get(position).getGiftcashname().equalsIgnoreCase("Steam")){
            holder.cardBack.setImageResource(R.drawable.steam);
        }else if (cardList.get(position).getGiftcashname().equalsIgnoreCase("Playstation Network")){
            holder.cardBack.setImageResource(R.drawable.psn_network);
        }else {
            holder.cardBack.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView cardBack;
        RewardAdapter adapter;
        public MyViewHolder( View itemView, RewardAdapter rewardAdapter) {
            super(itemView);

            cardBack = itemView.findViewById(R.id.ll_reward_back);

            this.adapter = rewardAdapter;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            adapter.setItemClick(this);
        }
    }

    /**
     * Calls the listener with a null parent, the tapped row view, its adapter position and its
     * item id. setOnItemClickListener must be called before the first tap, since the listener is
     * used without a null check. The position can be RecyclerView.NO_POSITION if the item was
     * removed before the next layout, and the item id is RecyclerView's default because this
     * adapter defines none.
     */
    private void setItemClick(MyViewHolder holder) {
        onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
    }



    /**
     * Public and read by setItemClick on every tap; it stays null until a listener is set.
     */
    public AdapterView.OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
