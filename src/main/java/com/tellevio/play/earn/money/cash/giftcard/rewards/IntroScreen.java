/*
 * Runs a three-page intro before login. onCreate first fixes the UI language from a stored code or
 * the network country, then shows page one and moves between pages with forward and back arrows.
 * The field count holds the page index from 0 to 2, and both click handlers read and update it
 * along with three image views and one caption. Forward from the last page opens LoginActivity and
 * finishes this screen. The chosen language code is stored in LoginPrefs so later screens reuse
 * it.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;

import java.util.Locale;

public class IntroScreen extends AppCompatActivity {
    /**
     * The index of the page on screen: 0, 1 or 2.
     */
    int count=0;
    ImageView imgIntro1,imgIntro2,imgIntro3,imgBack,imgForword;
    TextView txtIntroText;
    private Configuration config;
    private Locale locale;
    private String langCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        config = getBaseContext().getResources().getConfiguration();

        String lang = Locale.getDefault().getLanguage();

        // An empty code when there is no network gives an empty display name, which falls through
        // to "en".
        String countryIso = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();

        Locale local = new Locale( "", countryIso );
        String countryName = local.getDisplayCountry(Locale.ENGLISH);


        // A stored code always wins. All of this runs before setContentView, so the captions load
        // in the chosen language.
        if (!Constant.loginSharedPreferences.getString(Constant.languageCode, "").isEmpty()) {
            locale = new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode, "en"));
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } else {
            // Example: ISO "ph" gives "Philippines" and "tl"; every country not listed, and an
            // empty name, gets "en".
            if (countryName.equals("Portugal")) {
                langCode = "pt";
            } else if (countryName.equals("Germany")) {
                langCode = "de";
            } else if (countryName.equals("Spain")) {
                langCode = "es";
            } else if (countryName.equals("India")) {
                langCode = "hi";
            } else if (countryName.equals("Indonesia")) {
                langCode = "in";
            } else if (countryName.equals("Italy")) {
                langCode = "it";
            } else if (countryName.equals("Romania")) {
                langCode = "ro";
            } else if (countryName.equals("Russia")) {
                langCode = "ru";
            } else if (countryName.equals("France")) {
                langCode = "fr";
            } else if (countryName.equals("Philippines")) {
                langCode = "tl";
            } else {
                langCode = "en";
            }

            // Stored so that later launches and the other screens take the stored-code branch
            // instead of guessing again.
            Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor langEditor = Constant.loginSharedPreferences.edit();
            langEditor.putString(Constant.languageCode, langCode);
            langEditor.apply();


            // This needs no emptiness check, because the chain always sets a code and apply has
            // already put it in the in-memory map that this read returns.
            locale = new Locale(Constant.loginSharedPreferences.getString(Constant.languageCode, "en"));
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        setContentView(R.layout.activity_intro_screen);
        imgIntro1 = findViewById(R.id.img_intro1);
        imgIntro2 = findViewById(R.id.img_intro2);
        imgIntro3 = findViewById(R.id.img_intro3);
        txtIntroText = findViewById(R.id.txt_intro);
        imgBack = findViewById(R.id.img_intro_back);
        imgForword = findViewById(R.id.img_intro_forword);

        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The call is skipped below API 21, where the status bar keeps its default colour.
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        imgIntro1.setImageResource(R.drawable.im1);
        imgIntro2.setImageResource(R.drawable.im2);
        imgIntro3.setImageResource(R.drawable.im3);

        // The intro starts on page 0 with the back arrow hidden, so back can't be pressed there.
        imgIntro1.setVisibility(View.VISIBLE);
        imgIntro2.setVisibility(View.GONE);
        imgIntro3.setVisibility(View.GONE);
        txtIntroText.setText(getString(R.string.intro_text_1));
        imgBack.setVisibility(View.GONE);

        imgForword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any forward tap shows the back arrow, since every later page has somewhere to go
                // back to.
                imgBack.setVisibility(View.VISIBLE);
                // Trace: at 0 a tap shows image 2 with caption 2 and sets 1; at 1 it shows image 3
                // with caption 3 and sets 2; at 2 it opens login.
                if(count==0){
                        imgIntro1.setVisibility(View.GONE);
                        imgIntro2.setVisibility(View.VISIBLE);
                        imgIntro3.setVisibility(View.GONE);
                        count=1;
                        txtIntroText.setText(getString(R.string.intro_text_2));
                }
                else if(count==1){

                        imgIntro1.setVisibility(View.GONE);
                        imgIntro2.setVisibility(View.GONE);
                        imgIntro3.setVisibility(View.VISIBLE);
                        txtIntroText.setText(getString(R.string.intro_text_3));
                        count=2;
                }
                else if(count==2)
                {
                    // last page: go on to login
                    startActivity(new Intent(IntroScreen.this, LoginActivity.class));
                    finish();
                }
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From page 1, back returns to page 0 and hides the arrow again. The else branch
                // only handles page 2 and steps it back to page 1, because the arrow is hidden
                // whenever count is 0.
                if(count==1){
                        imgIntro1.setVisibility(View.VISIBLE);
                        imgIntro2.setVisibility(View.GONE);
                        imgIntro3.setVisibility(View.GONE);
                        imgBack.setVisibility(View.GONE);
                        txtIntroText.setText(getString(R.string.intro_text_1));
                        count=0;
                }
                else {
                        imgIntro1.setVisibility(View.GONE);
                        imgIntro2.setVisibility(View.VISIBLE);
                        imgIntro3.setVisibility(View.GONE);
                        txtIntroText.setText(getString(R.string.intro_text_2));
                        count=1;

                }
            }
        });
    }



}
