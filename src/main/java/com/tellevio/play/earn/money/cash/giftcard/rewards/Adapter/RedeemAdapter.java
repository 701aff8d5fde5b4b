/*
 * Shows a user's redemption history in a RecyclerView, with one list_usr_redeem row per Response
 * showing price, card name, status, coupon code, a reformatted timestamp and an icon chosen by
 * card name. onCreateViewHolder inflates rows, MyViewHolder looks up their views once, and
 * onBindViewHolder fills them by position. Each optional field is reset in its else branch, so a
 * recycled row never shows the previous item's data.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalRedeem.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.MyViewHolder>{

    /**
     * Stored as given rather than copied, so onBindViewHolder and getItemCount read the caller's
     * list directly.
     */
    List<Response> redeemList;
    /**
     * Used only for the clipboard service, the copy toast and that toast's string resource.
     */
    Context context;
    public RedeemAdapter(Context context, List<Response> redeemList) {
        this.context = context;
        this.redeemList = redeemList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_usr_redeem,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        holder.txtPrice.setText(redeemList.get(position).getGiftcardPrice());
        holder.txtGiftType.setText(redeemList.get(position).getGiftCardName());
        // The code is trimmed before the blank check, so a value made only of spaces counts as no
        // code and takes the else branch.
        if (!redeemList.get(position).getCouponcodes().trim().equalsIgnoreCase("")){
            try {
                // Any exception while setting the text is caught and ignored, and the long-press
                // listener below is still attached.
                holder.txtCode.setText(redeemList.get(position).getCouponcodes());
            }catch (Exception e){

            }

            // Long press copies the coupon code to the clipboard
            holder.txtCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    android.content.ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the text the row currently shows rather than re-reading the list, so
                    // the clipboard gets exactly what the user sees.
                    ClipData clip = ClipData.newPlainText("label", holder.txtCode.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, context.getString(R.string.copy), Toast.LENGTH_SHORT).show();
                    // Returning true marks the long press as handled.
                    return true;
                }
            });

        } else {
            // Both the text and the listener are reset because the holder may be recycled from a
            // row that had a code; otherwise that old code would stay visible and copyable.
            holder.txtCode.setText("");
            holder.txtCode.setOnLongClickListener(null);
        }

        holder.txtStatus.setText(redeemList.get(position).getGiftcardstatus());
        // A blank timestamp clears the date view instead of being passed to the parser.
        if (!redeemList.get(position).getDatetime().trim().equalsIgnoreCase("")){
            holder.txtDate.setText(parseDateToddMMyyyy(redeemList.get(position).getDatetime()));
        }else {
            holder.txtDate.setText("");
        }

        // Names are trimmed and compared ignoring case, so " amazon " matches Amazon. Any name not
        // in this chain clears the icon, so a recycled row does not keep another card's image.
        if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("PayPal")){
            holder.imgRedeem.setImageResource(R.drawable.ic_paypal);
        }else if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Amazon")){
            holder.imgRedeem.setImageResource(R.drawable.ic_amazon);
        }else if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Google play")){
            holder.imgRedeem.setImageResource(R.drawable.ic_gpay);
        }else if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Netflix")){
            holder.imgRedeem.setImageResource(R.drawable.ic_netflix);
        }else if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("iTunes")){
            holder.imgRedeem.setImageResource(R.drawable.ic_itune);
        }else if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Playstation Network")){
            holder.imgRedeem.setImageResource(R.drawable.ic_psn);
        }else if (redeemList.get(position).getGiftCardName().trim().equalsIgnoreCase("Steam")){
            holder.imgRedeem.setImageResource(R.drawable.ic_steam);
        }else {
            holder.imgRedeem.setImageDrawable(null);
        }



    }

    @Override
    public int getItemCount() {
        return redeemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView txtGiftType,txtPrice,txtDate,txtStatus,txtCode;
        ImageView imgRedeem;
        public MyViewHolder(View itemView) {
            super(itemView);

            txtGiftType = itemView.findViewById(R.id.tv_redeem_type);
            txtPrice = itemView.findViewById(R.id.tv_redeem_price);
            imgRedeem = itemView.findViewById(R.id.img_redeem_icon);
            txtDate = itemView.findViewById(R.id.tv_redeem_date);
            txtStatus = itemView.findViewById(R.id.tv_redeem_status);
            txtCode = itemView.findViewById(R.id.tv_redeem_code);
        }
    }

    /**
     * Converts text in the 24-hour input pattern, where kk is hour 1 to 24, to day, short month
     * name, year and 12-hour time with an AM/PM marker, so an hour of 14 comes out as 02 with PM.
     * Both formatters use the default locale and time zone, so month names follow the locale and
     * the clock time is not shifted. Text that does not match the input pattern prints a stack
     * trace and returns null.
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
