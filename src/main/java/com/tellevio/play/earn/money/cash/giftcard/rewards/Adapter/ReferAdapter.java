/*
 * Shows referral history in a RecyclerView, with one list_reffer_history row per Response showing
 * the date, the refer-wallet amount, the value from getUseMyInvitecode and a rank number.
 * onCreateViewHolder inflates rows, MyViewHolder caches their four text views, and
 * onBindViewHolder fills them by position from the list held since construction.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalReferHistory.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReferAdapter extends RecyclerView.Adapter<ReferAdapter.MyViewHolder>{

    List<Response> referHistory;
    Context context;

    public ReferAdapter(Context context, List<Response> referHistory) {
        this.context = context;
        this.referHistory = referHistory;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_reffer_history,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.txtReferDate.setText(parseDateToddMMyyyy(referHistory.get(position).getDatetime()));
        // The amount is shown as the model returns it, with no formatting.
        holder.txtReferCoin.setText(referHistory.get(position).getReferwallets());
        holder.friendsName.setText(referHistory.get(position).getUseMyInvitecode());
        // The rank is the row position plus one, so the first row shows 1. It follows list order,
        // not any value stored in the item. String.valueOf is needed because setText with a plain
        // int treats the number as a string resource ID.
        holder.friendRank.setText(String.valueOf(position+1));

    }

    @Override
    public int getItemCount() {
        return referHistory.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView txtReferDate;
        TextView txtReferCoin,friendsName,friendRank;
        public MyViewHolder(View itemView) {
            super(itemView);

            txtReferDate = itemView.findViewById(R.id.refer_history_date);
            txtReferCoin = itemView.findViewById(R.id.refer_history_coin);
            friendsName = itemView.findViewById(R.id.refer_history_friend_name);
            friendRank = itemView.findViewById(R.id.tv_friendlist_rank);
        }
    }

    /**
     * Parses the 24-hour input timestamp and formats it as day, short month name, year and 12-hour
     * time with AM/PM, using the default locale and time zone. A string that does not match the
     * pattern prints a stack trace and yields null.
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
