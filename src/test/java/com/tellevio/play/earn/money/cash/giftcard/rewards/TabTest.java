/*
 * Base for tests that sign a user in, open the main screen and then work through whatever fragment
 * the navigation host shows. view searches the shown fragment first and then the activity. click
 * waits until the expected fragment class is both shown and resumed. start must run first, because
 * shown, view and the helpers built on them read main.
 */
package com.tellevio.play.earn.money.cash.giftcard.rewards;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rewardsserver.RewardsServer;

/** A signed-in user on the main screen, driving its tabs and the fragment shown in them. */
public abstract class TabTest extends AppTest {
    protected BottomNavigationActivity main;

    protected RewardsServer.User start(String name) {
        RewardsServer.User user = signIn(name);
        main = open(BottomNavigationActivity.class);
        return user;
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        View root = shown().getView();
        View found = root == null ? null : root.findViewById(id);
        // A fragment with no view yet, or an id missing from it, falls back to the activity, which
        // holds the bottom navigation. The cast is unchecked, so a wrong T fails only where the
        // caller uses the result.
        return (T) (found != null ? found : main.findViewById(id));
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected <T extends Fragment> T click(int id, Class<T> next) {
        view(id).performClick();
        // Waiting for isResumed as well as the class keeps callers from touching a fragment whose
        // views are not ready.
        assertTrue(until(() -> next.isInstance(shown()) && shown().isResumed()));
        return next.cast(shown());
    }

    protected static boolean until(BooleanSupplier done) {
        return AppHost.idleUntil(done, 10000);
    }

    /** The text of the view textId in each row the list shows. */
    protected List<String> rows(int listId, int textId) {
        ViewGroup list = (RecyclerView) view(listId);
        List<String> out = new ArrayList<>();
        // Only children the RecyclerView has laid out are read, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }
}
