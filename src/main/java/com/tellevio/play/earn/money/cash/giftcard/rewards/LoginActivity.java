/*
 * Runs the sign-in screen, with a Facebook path and a Google path that both end in the same server
 * registration. A click on the custom Facebook button triggers the SDK LoginButton. Its callback
 * asks the Graph API for the profile, and Constants.callMethod(fbLogin) then registers the user.
 * The Google buttons launch the sign-in intent, whose result comes back through onActivityResult
 * to handleSignInResult and then to callMethod(googleLogin). On a reply whose first status is
 * "one", either path stores the user id, name, picture and LoginStatus in the shared "LoginPrefs",
 * then opens BottomNavigationActivity and finishes.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalFbLogin.ModalFacebookLogin;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGoogleLogin.ModalGoogleLogin;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Utils.Constant;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Custom layouts act as the visible login buttons; onClick forwards them to the SDK buttons or
     * to signIn.
     */
    private LinearLayout btnfbLogin,btnGoogleLogin;
    /**
     * Filled from the Graph response and sent as parameters "0" and "1"; email keeps its earlier
     * value when the response has no email key.
     */
    private String name, email;
    private static final String EMAIL = "email";
    private CallbackManager callbackManager;
    private LoginButton loginButton;
    /**
     * Shared by both login paths: onClick or signIn creates and shows it before a login starts,
     * and the server callbacks dismiss it.
     */
    private ProgressDialog pd;
    private CheckBox checkAgree;
    private TextView txtPrivacy,txtTerms;

    /**
     * Request code that onActivityResult matches to tell the Google sign-in result apart from
     * other results.
     */
    private int RC_SIGN_IN = 1;
    private GoogleSignInClient mGoogleSignInClient;
    private SignInButton signInButton;
    GoogleSignInOptions gso;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getSupportActionBar().hide();

        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // This client serves both signOut and getSignInIntent in the Google path.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        btnfbLogin = findViewById(R.id.btn_fb_login);
        btnGoogleLogin = findViewById(R.id.btn_google_login);
        checkAgree = findViewById(R.id.check_agree);
        txtPrivacy = findViewById(R.id.tv_Privacy);
        txtTerms = findViewById(R.id.tv_terms);
        // Every listener routes through onClick, whose switch throws for any view id it does not
        // list.
        btnfbLogin.setOnClickListener(this);
        btnGoogleLogin.setOnClickListener(this);
        txtPrivacy.setOnClickListener(this);
        txtTerms.setOnClickListener(this);
        // Set the dimensions of the sign-in button.
        signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(this);

        // Assigns the static preferences handle that SplashScreenActivity also reads, so later
        // writes in this class go to the same "LoginPrefs" file.
        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor loginFirstSharedPrefsEdit =
                Constant.loginSharedPreferences.edit();
        // Once this screen has opened, SplashScreenActivity sends later launches here instead of
        // to IntroScreen, unless LoginStatus is already "true".
        loginFirstSharedPrefsEdit.putString(Constant.firstTime, "true");
        loginFirstSharedPrefsEdit.apply();

        printHashKey();

        loginButton = findViewById(R.id.login_button);
        // Requesting the email permission is what lets the Graph response carry an "email" field.
        loginButton.setReadPermissions(Arrays.asList(EMAIL));
        // Callback registration
        callbackManager = CallbackManager.Factory.create();
        // These callbacks fire only because onActivityResult hands each result to callbackManager.
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // RequestData captures the current access token while building its request, so the
                // logOut on the next line does not affect the request already under way.
                RequestData();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {

            }
        });
        calculateHashKey(getPackageName());

    }
    private void calculateHashKey(String packageName) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Graph "me" request with the current access token and runs it asynchronously. Its
     * callback parses the profile and hands it to the server registration.
     */
    private void RequestData() {

        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

                // Reads the profile from the response's JSON rather than from the object
                // parameter.
                JSONObject json = response.getJSONObject();
                try {
                    // getString throws JSONException when a key is absent, so a profile without
                    // name or email jumps to the catch and no server call is made.
                    json.getString("name");
                    json.getString("email");

                    String idd = json.getString("id");
                    if (json.has("email")) {
                        email = json.getString("email").toString();
                    }
                    name = json.getString("name").toString();

                    // Joins the Graph host, the user id and "picture?type=large" with
                    // File.separator, which is "/" on Android, to build the large profile-picture
                    // address.
                    String image_url = "https://graph.facebook.com" + File.separator + idd + File.separator + "picture?type=large";
                    // The server takes positional parameters: "0" name, "1" email, "2" Facebook
                    // id, "3" picture address.
                    HashMap<String,Object> callRegFbLogin=new HashMap<>();
                    callRegFbLogin.put("0",name);
                    callRegFbLogin.put("1",email);
                    callRegFbLogin.put("2",idd);
                    callRegFbLogin.put("3",image_url);
                    // The server reply arrives as a JSON string in CBack.success, or as a message
                    // in CBack.error.
                    Constants.getInstance().callMethod(Constants.fbLogin, callRegFbLogin, new CBack() {
                        @Override
                        public void success(String result) {
                            if(pd.isShowing()){
                                pd.dismiss();
                            }
                            ModalFacebookLogin modalFacebookLogin=new Gson().fromJson(result, ModalFacebookLogin.class);
                            // Only a first response entry with status "one" counts as a login; any
                            // other reply dismisses the dialog and leaves the user on this screen.
                            if(modalFacebookLogin!=null&&modalFacebookLogin.getResponse().get(0).getStatus().equals("one")){
                                Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginSharedPrefsEdit =
                                        Constant.loginSharedPreferences.edit();
                                loginSharedPrefsEdit.putString(Constant.uid, modalFacebookLogin.getResponse().get(0).getId());
                                loginSharedPrefsEdit.putString(Constant.userName, modalFacebookLogin.getResponse().get(0).getUsername());
                                loginSharedPrefsEdit.putString(Constant.profilePic, modalFacebookLogin.getResponse().get(0).getImage());
                                // A LoginStatus of "true" is what makes SplashScreenActivity go
                                // straight to BottomNavigationActivity on later launches.
                                loginSharedPrefsEdit.putString(Constant.LoginStatus, "true");
                                loginSharedPrefsEdit.apply();
                                Intent intent=new Intent(LoginActivity.this,BottomNavigationActivity.class);
                                startActivity(intent);
                                // Logs out of the Facebook SDK session after the account has been
                                // stored locally, then closes the login screen.
                                LoginManager.getInstance().logOut();
                                finish();
                            }

                        }

                        @Override
                        public void error(String result) {
                            if(pd.isShowing()){
                                pd.dismiss();
                            }
                            // The toast uses the application context, because the activity may be
                            // finishing when the callback runs.
                            Toast.makeText(LoginActivity.this.getApplicationContext(), LoginActivity.this.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (JSONException ex) {

                    ex.printStackTrace();
                }


            }
        });

        Bundle parameters = new Bundle();
        // Lists the profile fields the Graph API should return. onCompleted reads id, name and
        // email from them.
        parameters.putString("fields", "id,name,link,email,picture");
        request.setParameters(parameters);
        // Returns at once; onCompleted runs when the Graph response arrives.
        request.executeAsync();


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_fb_login:
                // Both custom login buttons require the agreement checkbox; without it only a
                // toast is shown and no login starts.
                if(checkAgree.isChecked()){
                    pd=new ProgressDialog(this);
                    pd.setMessage(getString(R.string.please_waite));
                    pd.show();
                    // Clicking the SDK button starts the Facebook login, whose result comes back
                    // to the callback registered in onCreate.
                    loginButton.performClick();
                }else{
                    Toast.makeText(LoginActivity.this,getString(R.string.aggry_privacy),Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.btn_google_login:
                if(checkAgree.isChecked()){
                    // Signing out first clears the last Google account, so the account chooser is
                    // offered again.
                    mGoogleSignInClient.signOut();
                    signIn();
                }else{
                    Toast.makeText(LoginActivity.this,getString(R.string.aggry_privacy),Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.sign_in_button:
                // The standard Google button starts sign-in without checking the agreement
                // checkbox.
                mGoogleSignInClient.signOut();
                signIn();
                break;
            case R.id.tv_Privacy:
               startActivity(new Intent(LoginActivity.this,PrivacyPolicyActivty.class));
                break;
            case R.id.tv_terms:
                Intent intent=new Intent(LoginActivity.this,TermsActivity.class);
                startActivity(intent);
                break;
            default:
                // Reached for any clicked view whose id is not one of the five cases above.
                throw new IllegalStateException("Unexpected value: " + v.getId());

        }
    }
    /**
     * Shows the shared progress dialog, then starts the Google sign-in activity. Its result
     * returns to onActivityResult with RC_SIGN_IN.
     */
    private void signIn() {
        pd=new ProgressDialog(this);
        pd.setMessage(getString(R.string.please_waite));
        pd.show();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callbackManager first; it invokes the LoginButton
        // callback when the result belongs to the Facebook login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in request code (1) is turned into an account task here.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);

        }

    }
    /**
     * Unwraps the account from the finished sign-in task and sends its name, email, id and photo
     * address to the server. On a status of "one", it stores the reply the same way as the
     * Facebook path.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which skips
            // everything below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully
            HashMap<String,Object> callRegGoogleLogin=new HashMap<>();
            callRegGoogleLogin.put("0",account.getDisplayName());
            callRegGoogleLogin.put("1",account.getEmail());
            callRegGoogleLogin.put("2",account.getId());
            // String.valueOf turns a missing photo URL into the text "null" instead of passing
            // null.
            callRegGoogleLogin.put("3",String.valueOf(account.getPhotoUrl()));
            Constants.getInstance().callMethod(Constants.googleLogin, callRegGoogleLogin, new CBack() {
                @Override
                public void success(String result) {
                    if(pd.isShowing()){
                        pd.dismiss();
                    }
                    Log.e("googllogindetail",result);
                    ModalGoogleLogin modalGoogleLogin=new Gson().fromJson(result, ModalGoogleLogin.class);
                    // Same rule as the Facebook path: only a first entry with status "one" stores
                    // the login and moves on.
                    if(modalGoogleLogin!=null&&modalGoogleLogin.getResponse().get(0).getStatus().equals("one")){
                        Constant.loginSharedPreferences = getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor loginSharedPrefsEdit =
                                Constant.loginSharedPreferences.edit();
                        loginSharedPrefsEdit.putString(Constant.uid, modalGoogleLogin.getResponse().get(0).getId());
                        loginSharedPrefsEdit.putString(Constant.userName, modalGoogleLogin.getResponse().get(0).getUsername());
                        loginSharedPrefsEdit.putString(Constant.profilePic, modalGoogleLogin.getResponse().get(0).getImage());
                        loginSharedPrefsEdit.putString(Constant.LoginStatus, "true");
                        loginSharedPrefsEdit.apply();
                        Intent intent=new Intent(LoginActivity.this,BottomNavigationActivity.class);
                        startActivity(intent);
                        // Unlike the Facebook path, this path makes no SDK logout before it
                        // finishes.
                        finish();
                    }
                }
                @Override
                public void error(String result) {
                    if(pd.isShowing()){
                        pd.dismiss();
                    }
                    Toast.makeText(LoginActivity.this.getApplicationContext(), LoginActivity.this.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (ApiException e) {
            // Sign-in failed; the failure is ignored.
        }
    }

    private void printHashKey() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this activity and every activity below it in the task, so Back
        // exits the app instead of returning to the splash screen.
        finishAffinity();
    }
}
