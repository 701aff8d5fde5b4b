/*
 * Shows the settings screen. When its view is created it recolours the host activity's status bar,
 * looks up seven views in the inflated layout and gives each a click handler. Five cards start
 * activities or other apps through intents, the language card builds and shows a LanguagePopup
 * kept in a static field, and the back image pops the activity's fragment back stack. Only view
 * references are kept, so every handler is bound again each time the view is recreated.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.tellevio.play.earn.money.cash.giftcard.rewards.FaqActivity;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Popup.LanguagePopup;
import com.tellevio.play.earn.money.cash.giftcard.rewards.PrivacyPolicyActivty;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.tellevio.play.earn.money.cash.giftcard.rewards.TermsActivity;

public class SettingFragment extends Fragment {
    CardView privacyCard,termsCard,faqCard,rateCard,contactCard,languageCard;
    private Fragment fragmentInFrame;
    ImageView imgBack;
    /**
     * Static, so it outlives this fragment instance; each click on the language card replaces it
     * with a new dialog.
     */
    public static LanguagePopup languagePopup;

    public SettingFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        getParentFragmentManager().getBackStackEntryCount();
        // The window belongs to the host activity, so these flag and colour changes stay in place
        // after this fragment is gone until other code resets them; getActivity() is non-null here
        // because the fragment is attached while its view is created.
        Window window = getActivity().getWindow();
        // Translucent status must be cleared and system-bar background drawing enabled, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        privacyCard=view.findViewById(R.id.card_privacy);
        termsCard=view.findViewById(R.id.card_terms);
        faqCard=view.findViewById(R.id.card_faq);
        rateCard=view.findViewById(R.id.card_rate);
        contactCard=view.findViewById(R.id.card_contact);
        imgBack=view.findViewById(R.id.img_back);
        languageCard=view.findViewById(R.id.card_language);

        languageCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                languagePopup = new LanguagePopup(getActivity());
                // A transparent window background lets the popup layout's own shape show instead
                // of the default dialog frame.
                languagePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                languagePopup.show();
            }
        });



        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the previous entry of the activity's fragment manager; when that back
                // stack is empty, popBackStack does nothing.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        privacyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PrivacyPolicyActivty.class));
            }
        });
        termsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), TermsActivity.class));
            }
        });
        faqCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FaqActivity.class));
            }
        });
        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A market: URI needs an installed app that handles it; without one startActivity
                // throws ActivityNotFoundException, which the catch turns into a short toast.
                try {

                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tellevio.play.earn.money.cash.giftcard.rewards")));
                }catch (Exception e){
                    Toast.makeText(getActivity(), "Play store Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        contactCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto scheme narrows the handlers to email apps; subject
                // and body are preset to empty text.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@app.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // createChooser makes the app picker appear on every tap instead of reusing a
                // default handler.
                startActivity(Intent.createChooser(intent, "Contact Us"));
            }
        });


        return view;

    }


}
