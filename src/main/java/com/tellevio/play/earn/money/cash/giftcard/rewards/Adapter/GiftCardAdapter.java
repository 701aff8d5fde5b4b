/*
 * Shows one price chip per gift-card option and lets the user pick one. A tap copies that option's
 * price, description, coin count and id into static members of RewardDetailFragment. It then
 * records the row as selected and rebinds every row, so only the selected chip is tinted
 * colorPrimary and the rest are gray. The listener and the tint are only set on Lollipop and
 * later.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalSubCardDetails.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.RewardDetailFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

import java.util.List;

public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.MyViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first option is tinted before any tap.
     */
    private int selected_position = 0;
    private int refreshRound = 0;
    Context context;
    List<Response> cardlist;


    public GiftCardAdapter(Context context, List<Response> list) {
        this.context = context;
        this.cardlist = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_giftcard_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftCardAdapter.MyViewHolder holder, final int position) {
        holder.txtCardPrice.setText(cardlist.get(position).getPrice());
        // setBackgroundTintList needs API 21. Below that, rows show only their price, with no
        // click handling and no tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.txtCardPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These static views belong to RewardDetailFragment and must already exist
                    // when a chip is tapped. The listener reads cardlist at the bound position
                    // each time it fires.
                    RewardDetailFragment.txtSubPrice.setText(cardlist.get(position).getPrice());
                    RewardDetailFragment.txtSubDisc.setText(cardlist.get(position).getDescription());
                    RewardDetailFragment.txtSubCoins.setText(String.valueOf(cardlist.get(position).getCoins()) +" Coins");
                    RewardDetailFragment.giftId = cardlist.get(position).getId();
                    RewardDetailFragment.cardCoins = cardlist.get(position).getCoins();
                    if (position != -1) {
                        // Rebinding all rows lets the old chip turn gray again. For example, a tap
                        // on row 2 after row 0 sets selected_position to 2, and row 0 then rebinds
                        // with the gray tint.
                        selected_position = position;
                        notifyDataSetChanged();
                    }
                }
            });
            // The tint is set in both branches because holders are recycled and would otherwise
            // keep a previous row's colour.
            if (selected_position == position) {

                holder.txtCardPrice.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
            } else {
                holder.txtCardPrice.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Each entry in cardlist is one chip.
        return cardlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtCardPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCardPrice = itemView.findViewById(R.id.tv_gift_price_option);
        }
    }
}
