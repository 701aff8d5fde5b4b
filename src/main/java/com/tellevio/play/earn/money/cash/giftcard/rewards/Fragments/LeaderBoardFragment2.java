/*
 * Shows a ranked leaderboard with daily, weekly and monthly tabs, and loads more rows as the user
 * scrolls. getLeaderBoard asks the server for the first page of a period at offset "0". It then
 * swaps in a fresh list, adapter and layout manager, and installs a scroll listener bound to that
 * period. When the scroll view reaches its bottom, the listener calls getLeaderBoard1. That method
 * sends the offset held in count and appends the reply to the list on screen. getLeaderBoard must
 * succeed before any paging happens, because only it creates mAdapter and mLayoutManager and
 * installs the listener.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.asdfg.CBack;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Constants;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetLeader.ModalGetLeader;
import com.tellevio.play.earn.money.cash.giftcard.asdfg.Model.ModalGetLeader.Response;
import com.tellevio.play.earn.money.cash.giftcard.rewards.Adapter.LeaderBoardAdapter2;
import com.tellevio.play.earn.money.cash.giftcard.rewards.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class LeaderBoardFragment2 extends Fragment {

    private TextView daily;
    private TextView weekly;
    private RecyclerView recyclerView;
    private TextView monthly;
    ProgressBar process;
    private ImageView imgNoDeta;
    private TextView txtNoDeta;
    private ProgressDialog pd;
    private String start;
    private Fragment fragmentInFrame;
    private NestedScrollView leaderListView;
    /**
     * List handed to the adapter on each first-page load; later pages are appended into this same
     * object, and its identity tells getLeaderBoard1 whether a tab switch has happened since its
     * request was sent.
     */
    private List<Response> leaderList = new ArrayList<>();
    private List<Response> leaderList1 = new ArrayList<>();
    private LeaderBoardAdapter2 mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Offset sent as parameter "1": reset to 0 by every first-page load and raised by 10 before
     * each page request.
     */
    int count = 0;
    /**
     * Scratch values for the bottom-of-list check in the scroll listener; only meaningful right
     * after that listener fills them.
     */
    int currentItems;
    int totalItems;
    int scrollOutItems;
    /**
     * Set just before a page request and cleared in both of its callbacks, so repeated scroll
     * events at the bottom send at most one request at a time.
     */
    private boolean isLoadingPage = false;

    public LeaderBoardFragment2() {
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
        View view= inflater.inflate(R.layout.fragment_leader_board, container, false);
        leaderListView=view.findViewById(R.id.nested_leader_list);
        recyclerView=view.findViewById(R.id.recyclerView_leader);

        daily=view.findViewById(R.id.tv_leader_daily);
        weekly=view.findViewById(R.id.tv_leader_weekly);
        monthly=view.findViewById(R.id.tv_leader_monthly);
        process=view.findViewById(R.id.progressBar_main);
        imgNoDeta=view.findViewById(R.id.img_no_deta);
        txtNoDeta=view.findViewById(R.id.tv_no_deta);

        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.parseColor("#CC9932"));
        }

        leaderList = new ArrayList<>();
        leaderList1 = new ArrayList<>();

        // The weekly tab is the default selection, which is why the tints below mark weekly as
        // selected.
        getLeaderBoard("weekly");

        // setBackgroundTintList exists only from API 21, so older devices keep the layout's own
        // backgrounds and show no selected tab.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            daily.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
            weekly.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
            monthly.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
        }

        // Dialog shared by the three tab clicks and dismissed by both callbacks of getLeaderBoard;
        // the initial weekly load shows only the layout's progress bar, which those callbacks also
        // hide.
        pd=new ProgressDialog(getActivity());

        // Each tab click shows the dialog, asks for page one of its period, and tints itself
        // colorPrimary and the other two gray.
        daily.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pd.setMessage(getString(R.string.please_waite));
                pd.show();
                getLeaderBoard("daily");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    daily.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                    weekly.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                    monthly.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                }


            }
        });

        monthly.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

               pd.setMessage(getString(R.string.please_waite));
               pd.show();

                getLeaderBoard("monthly");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    daily.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                    weekly.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                    monthly.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                }

            }
        });

        weekly.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pd.setMessage(getString(R.string.please_waite));
                pd.show();
                getLeaderBoard("weekly");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    daily.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                    weekly.setBackgroundTintList(getResources().getColorStateList(R.color.colorPrimary));
                    monthly.setBackgroundTintList(getResources().getColorStateList(R.color.gray));
                }

            }
        });

        return  view;
    }

    private void getLeaderBoard(final String period) {
        // A new period starts from the top, so the first later page goes out with offset 10 rather
        // than continuing the previous tab's offset.
        count=0;
        HashMap<String, Object> param = new HashMap<>();
        // Keys are positional: "0" carries the period name and "1" the row offset as a string.
        param.put("0",period);
        param.put("1","0");

        Constants.getInstance().callMethod(Constants.leaderBoardDeta, param, new CBack() {
            @Override
            public void success(String detail) {
                // Both indicators are cleared before parsing, so they disappear whether the status
                // is success or not.
                process.setVisibility(View.GONE);
                if(pd.isShowing())
                {
                    pd.dismiss();
                }
                Gson gson1 = new Gson();

                ModalGetLeader model = gson1.fromJson(detail, ModalGetLeader.class);
                if (model != null) {

                    // Replaced before the status check, so even a failed load gives leaderList a
                    // new reference and any page reply still in flight for the old list is
                    // dropped.
                    leaderList = model.getResponse();

                    // Compared trimmed and case-insensitively; any other status hides the list and
                    // shows the no-data image and text.
                    if(model.getStatus().trim().equalsIgnoreCase("success")) {
                    leaderListView.setVisibility(View.VISIBLE);
                    imgNoDeta.setVisibility(View.GONE);
                    txtNoDeta.setVisibility(View.GONE);

                    // mLayoutManager must be replaced together with the adapter, since the scroll
                    // listener reads its counts to decide when to page.
                    mAdapter = new LeaderBoardAdapter2(getActivity(), leaderList);
                    mLayoutManager = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(mAdapter);
                    recyclerView.setHasFixedSize(true);
                    // Returns to the top so a newly chosen tab starts at its first rank, not at
                    // the old scroll position.
                    leaderListView.smoothScrollTo(0,0);
                    // With nested scrolling off, the outer NestedScrollView does the scrolling, so
                    // the bottom is detected from its scroll position rather than from the
                    // RecyclerView.
                    recyclerView.setNestedScrollingEnabled(false);

                    // Each first-page load sets a new listener, so paging always uses the period of
                    // the most recent tab.
                    leaderListView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
                    {
                        @Override
                        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                                // check if the view is null because otherwise
                                // this would cause a null pointer exception
                                if (v.getChildAt(v.getChildCount() - 1) != null) {
                                    // Fires only at the bottom and only while moving down: with a
                                    // content height of 3000 and a viewport of 1000, any scrollY
                                    // of 2000 or more with scrollY > oldScrollY qualifies, and
                                    // upward scrolls never do.
                                    if ( (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                                            scrollY > oldScrollY) {

                                        currentItems = mLayoutManager.getChildCount();
                                        totalItems = mLayoutManager.getItemCount();
                                        scrollOutItems = mLayoutManager.findFirstVisibleItemPosition();

                                        // Example: 10 laid-out rows, first visible position 0 and
                                        // 10 items in total give 10 >= 10, so the next page is
                                        // requested unless one is already pending.
                                        if (!isLoadingPage && (currentItems + scrollOutItems) >= totalItems) {

                                            // The flag is raised before the call so that scroll
                                            // events arriving during the request are ignored.
                                            process.setVisibility(View.VISIBLE);
                                            isLoadingPage = true;
                                            getLeaderBoard1(period);
                                        }
                                    }
                                }
                        }
                    });

                }
                else
                {
                    // Empty state for a non-success status: the list is hidden, and the previous
                    // scroll listener stays installed.
                    leaderListView.setVisibility(View.GONE);
                    imgNoDeta.setVisibility(View.VISIBLE);
                    txtNoDeta.setVisibility(View.VISIBLE);
                }

                }
            }

            @Override
            public void error(String error) {
                // getString throws when the fragment is not attached, so the toast is skipped
                // after the user has left the screen.
                if (isAdded()) Toast.makeText(getActivity(),getString(R.string.check_internet),Toast.LENGTH_SHORT).show();
                process.setVisibility(View.GONE);
                if(pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Fetches the next page for the same period and appends it to the list shown now, unless another
     * tab has been loaded meanwhile. No other page is asked for until this one is answered.
     */
    private void getLeaderBoard1(final String period) {
        // Reference captured at request time; comparing it with leaderList in the reply detects
        // whether getLeaderBoard has replaced the list since then.
        final List<Response> shownList = leaderList;
        // Offsets step 0 for the first page, then 10, 20, 30 for each later request within the
        // same tab.
        count = count + 10;

        HashMap<String, Object> param = new HashMap<>();
        param.put("0",period);
        param.put("1",String.valueOf(count));

        Constants.getInstance().callMethod(Constants.leaderBoardDeta, param, new CBack() {
            @Override
            public void success(String detail) {
                process.setVisibility(View.GONE);
                // Cleared in both callbacks whatever the status, so a failed or empty reply does
                // not block later scroll-triggered requests.
                isLoadingPage = false;
                Gson gson1 = new Gson();

                ModalGetLeader model = gson1.fromJson(detail, ModalGetLeader.class);
                if (model != null) {
                    if(model.getStatus().trim().equalsIgnoreCase("success") && shownList == leaderList) {

                        leaderList1 = model.getResponse();

                        // Appends in place into the list given to the adapter at creation, and
                        // then redraws the whole list rather than only the new range.
                        leaderList.addAll(leaderList1);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void error(String error) {
                process.setVisibility(View.GONE);
                isLoadingPage = false;
                if (isAdded()) Toast.makeText(getActivity(),getString(R.string.check_internet),Toast.LENGTH_SHORT).show();
            }
        });

    }
}
