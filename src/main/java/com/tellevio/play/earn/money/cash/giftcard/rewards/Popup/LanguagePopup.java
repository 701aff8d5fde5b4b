/*
 * Shows a dialog listing fifteen languages in a vertical RecyclerView. onCreate builds a new list
 * of ModalLanguages, each pairing a drawable with a display name, and passes it with the activity
 * to LanguageAdapter. The order of the add calls is the order of the rows on screen. The activity
 * sits in a static field, so each new LanguagePopup replaces the value read by every instance.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.LanguageAdapter;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Modal.ModalLanguages;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;

import java.util.ArrayList;
import java.util.List;

public class LanguagePopup  extends Dialog {
    /**
     * onCreate reads this when the dialog is first shown, so it uses the activity of the most
     * recently constructed LanguagePopup, which may not be the one passed to this instance.
     */
    public static Activity c;
    RecyclerView recyclerView;
    LanguageAdapter adapter;
    List<ModalLanguages> languagesList;

    public LanguagePopup(Activity activity) {
        super(activity);
        c = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_popup);
        recyclerView = findViewById(R.id.recyclerview_languages);

        // Rebuilt in onCreate, which Dialog runs once per instance, so each popup holds its own
        // list.
        languagesList = new ArrayList<>();

        ModalLanguages englishLang = new ModalLanguages(R.drawable.english, "English");
        languagesList.add(englishLang);
        ModalLanguages portugueseLang = new ModalLanguages(R.drawable.portugal, "Portuguese");
        languagesList.add(portugueseLang);
        ModalLanguages germanLang = new ModalLanguages(R.drawable.germany, "German");
        languagesList.add(germanLang);
        ModalLanguages spanishLang = new ModalLanguages(R.drawable.spain, "Spanish");
        languagesList.add(spanishLang);
        ModalLanguages frenchLang = new ModalLanguages(R.drawable.france, "French");
        languagesList.add(frenchLang);
        ModalLanguages indianLang = new ModalLanguages(R.drawable.india, "Hindi");
        languagesList.add(indianLang);
        ModalLanguages indonesianLang = new ModalLanguages(R.drawable.indonesia, "Indonesian");
        languagesList.add(indonesianLang);
        ModalLanguages italyLang = new ModalLanguages(R.drawable.italy, "Italian");
        languagesList.add(italyLang);
        ModalLanguages romanyLang = new ModalLanguages(R.drawable.romania, "Romanian");
        languagesList.add(romanyLang);
        ModalLanguages russianLang = new ModalLanguages(R.drawable.russia, "Russian");
        languagesList.add(russianLang);
        ModalLanguages tagalogLang = new ModalLanguages(R.drawable.philippines, "Tagalog");
        languagesList.add(tagalogLang);
        ModalLanguages polandLang = new ModalLanguages(R.drawable.polish, "Poland");
        languagesList.add(polandLang);
        ModalLanguages dutchLang = new ModalLanguages(R.drawable.dutch, "Dutch");
        languagesList.add(dutchLang);
        ModalLanguages chineseLang = new ModalLanguages(R.drawable.chinese, "Chinese");
        languagesList.add(chineseLang);

        ModalLanguages japiniseLang = new ModalLanguages(R.drawable.japanese, "Japanese");
        languagesList.add(japiniseLang);

        // RecyclerView lays out no rows until a LayoutManager is set; LinearLayoutManager gives
        // one vertical column.
        adapter = new LanguageAdapter(c, languagesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(c));
        recyclerView.setAdapter(adapter);
    }
}
