/*
 * Declares Retrofit requests for a form-encoded POST API where the caller passes the relative
 * endpoint path as the method argument. Retrofit puts that value into the {method} template and
 * resolves it against the base URL of the Retrofit instance that builds this interface. Each
 * request sends its own named form fields plus timestamp and hashkey. Each returns a
 * Call<ResponseBody> holding the raw, unparsed body, so decoding is left to the caller. Nothing is
 * sent until the returned Call is executed or enqueued, and a Call runs only once, so retrying
 * needs clone().
 */
package com.tellevio.play.earn.money.cash.giftcard.asdfg;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CallArea {

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_faq(@Path("method") String method, @Field("para") String para,
                               @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * Same shape as get_faq: one para field alongside timestamp and hashkey. A null para is left
     * out of the form body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_home_banners(@Path("method") String method, @Field("para") String para,
                                        @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * The Java parameter named para is posted under the form key start, not para, so callers pass
     * the start value here. flag goes out as its own separate field.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_LeaderBoardDeta(@Path("method") String method,
                                           @Field("flag") String flag, @Field("start") String para,
                                           @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * Posts only para with timestamp and hashkey. The caller must read or close the returned body
     * so the underlying connection is released.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_top_users(@Path("method") String method, @Field("para") String para,
                                     @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * Keys the request by giftcashid instead of userid or para.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_sub_card(@Path("method") String method, @Field("giftcashid") String giftcashid,
                                    @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * Same fields as the other para requests; the reply arrives as raw bytes for the caller to
     * parse.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_version(@Path("method") String method, @Field("para") String para,
                                   @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * Sends the user id as the userid form field. The id is typed as String, so a numeric id must
     * be converted by the caller before the call.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_user_wallet(@Path("method") String method,
                                       @Field("userid") String userid, @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_redeem_wallet(@Path("method") String method,
                                         @Field("userid") String userid, @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    /**
     * Despite the add_ prefix, this carries the same three fields as get_redeem_wallet: userid,
     * timestamp and hashkey, and nothing else.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> add_redeem_coins(@Path("method") String method, @Field("userid") String userid,
                                        @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    /**
     * Same userid-only shape as get_user_wallet; only the method path chosen by the caller tells
     * these requests apart.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_refer_history(@Path("method") String method,
                                         @Field("userid") String userid, @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_refer_wallet(@Path("method") String method,
                                        @Field("userid") String userid, @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_rewarduserscoins(@Path("method") String method, @Field("userid") String userid,
                                                @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_useridornot(@Path("method") String method, @Field("userid") String userid,
                                           @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_offerwallappcount(@Path("method") String method, @Field("userid") String userid,
                                                 @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_usersrichfirsttime5000coins(@Path("method") String method, @Field("userid") String userid,
                                                           @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    /**
     * Like get_faq, sends just para with timestamp and hashkey; api_get_privacypolicy below has
     * the identical shape.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_termcondition(@Path("method") String method, @Field("para") String para,
                                             @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_privacypolicy(@Path("method") String method, @Field("para") String para,
                                             @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    /**
     * Identifies the caller by deviceid rather than userid, so it can be sent without a user id.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_installedappusers(@Path("method") String method, @Field("deviceid") String deviceid,
                                                 @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_allredeemgiftcash(@Path("method") String method, @Field("userid") String userid,
                                                 @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    /**
     * Filters by countryid. The parameters are spread over separate lines, but the request matches
     * the single-field requests above.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_giftcash(
            @Path("method") String method,
            @Field("countryid") String countryid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey
    );


    /**
     * Form keys go out exactly as written, so Badgesname is sent with its leading capital B,
     * unlike the lower-case keys elsewhere.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_add_userdrewardcoins(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("Badgesname") String Badgesname,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey
    );

    /**
     * Sends only userid, timestamp and hashkey, like the wallet requests.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_hit_10000coins(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey
    );


    /**
     * Reads with userid alone, while api_add_referId below pairs userid with referid in one form
     * body.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_referid(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey
    );


    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_add_referId(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("referid") String referid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey
    );


    /**
     * Sends username, email, fbid and image. google_login below is identical except that the
     * account id goes under the key gid.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> fb_login(@Path("method") String method,
                                @Field("username") String username, @Field("email") String email,
                                @Field("fbid") String fbid, @Field("image") String image,
                                @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> google_login(@Path("method") String method,
                                    @Field("username") String username, @Field("email") String email,
                                    @Field("gid") String gid, @Field("image") String image,
                                    @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);


    /**
     * Profile lookup with only userid, timestamp and hashkey.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_user_profile(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Posts the new username together with the userid it applies to.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_update_username(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("username") String username,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);

    /**
     * Unlike get_LeaderBoardDeta, this sends flag with no start field.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_get_leaderBoard(
            @Path("method") String method,
            @Field("flag") String flag,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);


    /**
     * The privonor id is paired with userid in the same request.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_update_adjoeuserid(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("adjoeid") String adjoeid,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);


    /**
     * Same userid-only shape as get_user_profile.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> get_profile_badges(@Path("method") String method, @Field("userid") String userid,
                                          @Field("timestamp") String timestamp, @Field("hashkey") String hashkey);

    /**
     * Every value, age included, is declared as String and posted as form text, so callers format
     * numbers themselves. A null argument, such as a missing email, is dropped from the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> api_add_redeemgiftcard(
            @Path("method") String method,
            @Field("userid") String userid,
            @Field("giftcardid") String giftcardid,
            @Field("name") String name,
            @Field("email") String email,
            @Field("country") String country,
            @Field("age") String age,
            @Field("timestamp") String timestamp,
            @Field("hashkey") String hashkey);


}
