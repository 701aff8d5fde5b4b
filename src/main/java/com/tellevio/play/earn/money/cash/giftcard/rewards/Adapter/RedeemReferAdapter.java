/*
 * Lists redemptions from the refer wallet in a RecyclerView, with one list_redeem_reffer_wallet
 * row per Response showing a reformatted timestamp and the refer-wallet amount. onCreateViewHolder
 * inflates rows, MyViewHolder caches the two text views, and onBindViewHolder fills them by
 * position from the list given to the constructor, which is stored without copying.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeemReferWallet.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedeemReferAdapter extends RecyclerView.Adapter<RedeemReferAdapter.MyViewHolder>{

    Context context;
    List<Response> reedeemReferList;

    public RedeemReferAdapter(Context context, List<Response> reedeemReferList) {
        this.context = context;
        this.reedeemReferList = reedeemReferList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_redeem_reffer_wallet,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Unlike RedeemAdapter, the timestamp goes to the parser without a blank check, so an
        // empty or non-matching string makes the helper return null.
        holder.txtRedeem.setText(parseDateToddMMyyyy(reedeemReferList.get(position).getDatetime()));
        // The amount is shown exactly as the model returns it, with no formatting.
        holder.txtRedeemCoin.setText(reedeemReferList.get(position).getReferwallet());
    }

    @Override
    public int getItemCount() {
        return reedeemReferList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{


        TextView txtRedeem;
        TextView txtRedeemCoin;
        public MyViewHolder(View itemView) {
            super(itemView);

            txtRedeem = itemView.findViewById(R.id.tv_redeem_reffer_wallet);
            txtRedeemCoin = itemView.findViewById(R.id.tv_redeem_coins);
        }
    }

    /**
     * Same conversion as in RedeemAdapter: the 24-hour input pattern becomes day, short month,
     * year and 12-hour time with AM/PM, using the default locale and time zone. It prints the
     * stack trace and returns null when parsing fails.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd kk:mm:ss";
        String outputPattern = "dd-MMM-yyyy hh:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
