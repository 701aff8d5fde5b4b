/*
 * Tests LeaderBoardFragment2: who leads each period, loading of rows ten at a time while
 * scrolling, and the no-data views. Earnings are written into each server user's map, keyed by ISO
 * date, so a user's total for a period depends on which dated entries fall inside it. The board
 * opens on the weekly period.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevio.play.earn.money.cash.giftcard.rewards.Fragments.LeaderBoardFragment2;

import org.junit.Test;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import rewardsserver.RewardsServer;

public class LeaderboardTest extends TabTest {

    private String leader() {
        List<String> names = rows(R.id.recyclerView_leader, R.id.tv_leader_name);
        // An empty string while no rows exist, so until keeps polling instead of failing on
        // get(0).
        return names.isEmpty() ? "" : names.get(0);
    }

    @Test
    public void boardShowsTheLeadersOfTheChosenPeriod() {
        // Tia's 100M is today, Wes's 200M three days ago, Mo's 300M twenty days ago. Weekly: Wes
        // leads Tia. Daily: only Tia counts. Monthly: Mo's 300M leads.
        RewardsServer.User today = signIn("Tia"), week = signIn("Wes"), month = start("Mo");
        today.earnings.put(LocalDate.now().toString(), 100_000_000);
        week.earnings.put(LocalDate.now().minusDays(3).toString(), 200_000_000);
        month.earnings.put(LocalDate.now().minusDays(20).toString(), 300_000_000);
        click(R.id.navigation_leaderboard, LeaderBoardFragment2.class);
        assertTrue(until(() -> leader().equals("Wes")));
        view(R.id.tv_leader_daily).performClick();
        assertTrue(until(() -> leader().equals("Tia")));
        view(R.id.tv_leader_monthly).performClick();
        assertTrue(until(() -> leader().equals("Mo")));
        // The reward column shows the raw total with no grouping.
        assertEquals("300000000", rows(R.id.recyclerView_leader, R.id.tv_leader_reward).get(0));
    }

    @Test
    public void boardPagesByTenOnScrollAndShowsNoDataWhenEmpty() {
        for (int i = 0; i < 17; i++) signIn("Page" + i).earn(10 + i); // with the seed's 4: 21 rows this week
        start("Pat");
        click(R.id.navigation_leaderboard, LeaderBoardFragment2.class);
        RecyclerView list = view(R.id.recyclerView_leader);
        // The first page holds ten rows.
        assertTrue(until(() -> list.getAdapter() != null && list.getChildCount() == 10));
        NestedScrollView board = view(R.id.nested_leader_list);
        board.scrollTo(0, 1_000_000);
        board.scrollTo(0, 0);
        // Reaching the bottom a second time while the page is still loading must not request that
        // page again. The uniqueness check below catches a repeat.
        board.scrollTo(0, 1_000_000); // at the bottom again before the next page has come
        assertTrue(until(() -> list.getChildCount() > 10));
        // Extra idle time lets any duplicate page land before the rows are counted.
        AppHost.idleUntil(() -> false, 500);
        List<String> names = rows(R.id.recyclerView_leader, R.id.tv_leader_name);
        // 21 rows exist, but two pages of ten give 20.
        assertEquals(20, names.size());
        assertEquals(names.size(), new HashSet<>(names).size());

        String day = LocalDate.now().toString();
        Map<RewardsServer.User, Integer> hidden = new HashMap<>();
        // User ids are walked from 1 upward until the server has no such user.
        for (int id = 1; server.user(String.valueOf(id)) != null; id++) {
            RewardsServer.User user = server.user(String.valueOf(id));
            // Removing today's entries empties the daily board. The removed values are kept so
            // they can be put back.
            Integer earned = user.earnings.remove(day);
            if (earned != null) hidden.put(user, earned);
        }
        try {
            view(R.id.tv_leader_daily).performClick();
            assertTrue(until(() -> view(R.id.tv_no_deta).getVisibility() == View.VISIBLE));
            assertEquals(View.VISIBLE, view(R.id.img_no_deta).getVisibility());
            assertEquals(View.GONE, view(R.id.nested_leader_list).getVisibility());
        } finally {
            // The server is static and shared by later tests, so today's earnings are restored
            // even when an assertion fails.
            hidden.forEach((user, earned) -> user.earnings.put(day, earned));
        }
    }
}
