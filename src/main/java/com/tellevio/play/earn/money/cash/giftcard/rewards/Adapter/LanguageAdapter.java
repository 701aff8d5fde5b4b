/*
 * Lists languages with a flag and a name, and switches the app language when a row is tapped. The
 * tapped row's position is mapped to a language code. That code is saved under
 * Constant.languageCode in the private "LoginPrefs" preferences, and then the activity stack is
 * restarted. The mapping is by position, so the order of languagesList must match the code chain
 * in the click handler.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.BottomNavigationActivity;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.SettingFragment;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Modal.ModalLanguages;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.LanguagePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyViewHolder> {

    Context context;
    List<ModalLanguages> languagesList;
    /**
     * Shared by all rows. A tapped position above 14 gets no new code, so the value saved is the
     * code from an earlier tap on this adapter, or null if there was none.
     */
    private String langCode;

    public LanguageAdapter(Context context, List<ModalLanguages> languagesList) {
        this.context = context;
        this.languagesList = languagesList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_languages, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // getImgLang is passed to setImageResource, so it must be a drawable resource id.
        holder.imgLang.setImageResource(languagesList.get(position).getImgLang());
        holder.txtLang.setText(languagesList.get(position).getLangName());

        // The listener is replaced on each bind, so a recycled row always uses its current
        // position.
        holder.layoutLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row index picks the code. For example, tapping the fourth row (position 3)
                // gives "es", and position 14 gives "ja".
                if (position == 0) {
                    langCode = "en";
                } else if (position == 1) {
                    langCode = "pt";
                }else if (position == 2) {
                    langCode = "de";
                }else if (position == 3) {
                    langCode = "es";
                }else if (position == 4) {
                    langCode = "fr";
                }else if (position == 5) {
                    langCode = "hi";
                }else if (position == 6) {
                    langCode = "in";
                }else if (position == 7) {
                    langCode = "it";
                } else if (position == 8) {
                    langCode = "ro";
                }else if (position == 9) {
                    langCode = "ru";
                }else if (position == 10) {
                    langCode = "tl";
                }else if (position == 11) {
                    langCode = "pl";
                }else if (position == 12) {
                    langCode = "nl";
                }else if (position == 13) {
                    langCode = "zh";
                }else if (position == 14) {
                    langCode = "ja";
                }

                // This assigns the shared static Constant.loginSharedPreferences, so other code
                // that reads that field gets this same preferences file.
                Constant.loginSharedPreferences = context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginPrefsEditor = Constant.loginSharedPreferences.edit();
                loginPrefsEditor.putString(Constant.languageCode, langCode);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. The activity started below can therefore read the new code right
                // away.
                loginPrefsEditor.apply();

                // SettingFragment.languagePopup and LanguagePopup.c must be set when a row is tapped, or
                // this throws. The dialog is closed, the task is cleared, and then a fresh
                // BottomNavigationActivity starts so the language is applied on creation.
                SettingFragment.languagePopup.dismiss();
                LanguagePopup.c.finishAffinity();
                context.startActivity(new Intent(context, BottomNavigationActivity.class));
            }
        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtLang;
        ImageView imgLang;
        LinearLayout layoutLang;

        public MyViewHolder(View itemView) {
            super(itemView);

            layoutLang = itemView.findViewById(R.id.ll_lang);
            imgLang = itemView.findViewById(R.id.img_lang_flag);
            txtLang = itemView.findViewById(R.id.txt_lang_name);
        }
    }


    @Override
    public int getItemCount() {
        // One row per entry in languagesList.
        return languagesList.size();
    }
}
