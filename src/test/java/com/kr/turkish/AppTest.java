/*
 * Robolectric tests that drive the screens end to end on the database SQLite opens: the launcher's
 * category list, favourite stars, search from each screen type, the share and more-apps menu
 * entries, the quiz score and the daily word notification. Helpers start activities with AsyncTask
 * work run inline and the main looper drained. Results are read from the static
 * WordsActivity.wordsList or from TextViews in an activity or dialog.
 */
package com.kr.turkish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.kr.turkish.custom.Constants;
import com.kr.turkish.custom.SQLite;
import com.kr.turkish.custom.beans.CategoriesBean;
import com.kr.turkish.custom.beans.WordsBean;
import com.kr.turkish.custom.services.BootBroadcastReceiver;
import com.kr.turkish.custom.services.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Context app = RuntimeEnvironment.getApplication();

    private <T extends Activity> T start(Class<T> c, Intent i) {
        // Runs AsyncTask work on the calling thread, so anything loaded in the background is done
        // once setup returns; idling the main looper then delivers any posted results.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        T a = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Builds the bean the words screen reads; the tests use location "1" with a category id, and
     * "2" with an empty id for favourites.
     */
    private WordsActivity words(String location, String id) {
        CategoriesBean bean = new CategoriesBean();
        bean.setDataLocation(location);
        bean.setId(id);
        return start(WordsActivity.class, new Intent().putExtra(Constants.CATBEAN, bean));
    }

    private String shown() {
        String s = "";
        // Reads the static list, so it reflects the most recently started or changed
        // WordsActivity, including rows removed by a star tap.
        for (WordsBean w : WordsActivity.wordsList) {
            s += w.getWord() + ",";
        }
        return s;
    }

    private void star(WordsActivity a, int... positions) {
        for (int p : positions) {
            // Measures and lays out again before each tap because view holders exist only after
            // layout, and a removed row shifts the ones after it.
            a.recyclerView.measure(480, 800);
            a.recyclerView.layout(0, 0, 480, 800);
            a.recyclerView.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.itemImgFav).performClick();
        }
    }

    private String text(Object v, int id) {
        View t = v instanceof Dialog ? ((Dialog) v).findViewById(id) : ((Activity) v).findViewById(id);
        return t == null ? null : ((TextView) t).getText().toString();
    }

    private WordsActivity search(Activity from, String keyword) {
        shadowOf(from).clickMenuItem(R.id.menu_search);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.searchEdtKeyword)).setText(keyword);
        d.findViewById(R.id.searchBtnSearch).performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        // Null means the search dialog started no activity, as with a blank keyword.
        return i == null ? null : start(WordsActivity.class, i);
    }

    @Test
    public void launcherListsCategoriesAndOpensOne() {
        CategoriesActivity a = start(CategoriesActivity.class, null);
        ListView list = a.findViewById(R.id.categoriesLV);
        assertEquals(3, list.getCount());
        // Position 1 is the second category; its id, title and data location are checked before
        // its words are opened.
        shadowOf(list).performItemClick(1);
        Intent i = shadowOf(a).getNextStartedActivity();
        CategoriesBean bean = (CategoriesBean) i.getSerializableExtra(Constants.CATBEAN);
        assertEquals("2 Food 1", bean.getId() + " " + bean.getTitle() + " " + bean.getDataLocation());
        WordsActivity w = start(WordsActivity.class, i);
        assertEquals(View.VISIBLE, w.btnQuiz.getVisibility());
        assertEquals("ekmek,su,elma,peynir,çay,et,", shown());
        // By this point exactly one alarm is scheduled.
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    @Test
    public void starsMakeFavouritesAndUnstarringRemoves() {
        // No word is a favourite yet, so the favourites screen shows the no-favourites snackbar.
        assertEquals(app.getString(R.string.error_no_fav), text(words("2", ""), R.id.snackbar_text));
        WordsActivity a = words("1", "3");
        // Stars rows 0, 1 and 2, then unstars row 1, leaving rows 0 and 2 as favourites; outside
        // favourites mode no row leaves the list.
        star(a, 0, 1, 2, 1);
        assertEquals(6, a.adapter.getItemCount());
        shadowOf(a).clickMenuItem(R.id.menu_fav);
        assertTrue(a.isFinishing());
        // The favourites menu entry finishes this screen and starts a WordsActivity holding the
        // favourites.
        a = start(WordsActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("kırmızı,yeşil,", shown());
        star(a, 0);
        assertEquals("yeşil,", shown());
        // Opening favourites again shows the unstar was written to the database, not only to the
        // list.
        words("2", "");
        assertEquals("yeşil,", shown());
    }

    @Test
    public void searchKeepsToItsTypeAndTellsErrors() {
        WordsActivity a = words("1", "1");
        // A blank keyword shows the error toast and starts no activity.
        assertNull(search(a, "  "));
        assertEquals(app.getString(R.string.error_search), ShadowToast.getTextOfLatestToast());
        // From a category's words the results stay within that category, and the current screen is
        // finished.
        search(a, "el");
        assertTrue(a.isFinishing());
        assertEquals("merhaba,iyi geceler,", shown());
        CategoriesActivity home = start(CategoriesActivity.class, null);
        // From the launcher the same keyword also returns words from other categories.
        search(home, "el");
        assertEquals("merhaba,iyi geceler,elma,sarı,", shown());
        // Rows 2 and 3 of category 2 become favourites, and a search from favourites returns only
        // the one of them that matches.
        star(words("1", "2"), 2, 3);
        search(words("2", ""), "el");
        assertEquals("elma,", shown());
        // A keyword with no match still opens the words screen, which shows the no-results
        // snackbar.
        assertEquals(app.getString(R.string.error_no_search), text(search(home, "xyz"), R.id.snackbar_text));
    }

    @Test
    public void shareAndMoreApps() {
        WordsActivity a = words("1", "1");
        shadowOf(a).clickMenuItem(R.id.menu_share);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share action is wrapped in a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        assertEquals("Learn Turkish " + Constants.MARKET + "com.kr.turkish", send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(a).clickMenuItem(R.id.menu_more);
        assertEquals("market://dev?id=1234567890123456789", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void quizCountsRightAnswersAndFinishes() {
        WordsActivity a = words("1", "2");
        HashMap<String, String> meanings = new HashMap<>();
        for (WordsBean w : WordsActivity.wordsList) {
            meanings.put(w.getWord(), w.getMeaning());
        }
        a.btnQuiz.performClick();
        QuizActivity q = start(QuizActivity.class, shadowOf(a).getNextStartedActivity());
        ViewGroup answers = q.findViewById(R.id.quizLayoutAnswers);
        HashSet<String> asked = new HashSet<>();
        // Each question must show a word not asked before and exactly noOfMeaningQ distinct
        // meanings, all from this category; keying buttons by text makes any duplicate fail the
        // size check.
        for (int n = 0; n < Constants.noOfTotalQ; n++) {
            assertTrue(asked.add(text(q, R.id.quizTvWord)));
            HashMap<String, View> buttons = new HashMap<>();
            for (int b = 1; b < answers.getChildCount(); b++) {
                buttons.put(((TextView) answers.getChildAt(b)).getText().toString(), answers.getChildAt(b));
            }
            assertEquals(Constants.noOfMeaningQ, buttons.size());
            assertTrue(meanings.values().containsAll(buttons.keySet()));
            // Removing the right meaning leaves only wrong buttons, so even rounds answer right
            // and odd rounds wrong, giving three right out of six.
            View right = buttons.remove(meanings.get(text(q, R.id.quizTvWord)));
            (n % 2 == 0 ? right : buttons.values().iterator().next()).performClick();
        }
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("You answered 3 correctly out of 6", text(d, R.id.quizDialogTvResult));
        d.findViewById(R.id.quizDialogBtnFinish).performClick();
        assertTrue(q.isFinishing());
    }

    @Test
    public void dailyAlarmPostsNotificationThatOpensTodayWord() {
        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(Constants.ServiceTimeUpEvery, alarm.getIntervalMs());
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.kr.turkish " + NotificationReceiver.class.getName(), broadcast.getAction() + " " + broadcast.getComponent().getClassName());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Default", nm.getNotificationChannel("Default").getId());
        // A broadcast with another action posts no notification.
        new NotificationReceiver().onReceive(app, new Intent("other"));
        assertEquals(0, shadowOf(nm).size());
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        // Notification id 100 carries the content intent that opens TodayWordActivity.
        TodayWordActivity t = start(TodayWordActivity.class, shadowOf(shadowOf(nm).getNotification(100).contentIntent).getSavedIntent());
        SQLite sq = new SQLite(app);
        sq.openDataBase();
        ArrayList<WordsBean> all = sq.getSearch("", 1, "");
        long now = System.currentTimeMillis();
        // The expected word is picked by the local day number: milliseconds shifted by the time
        // zone offset, divided by the length of a day, then taken modulo the number of words; with
        // day 1003 and 40 words the index is 1003 % 40 = 3.
        WordsBean w = all.get((int) ((now + TimeZone.getDefault().getOffset(now)) / 86400000L % all.size()));
        assertEquals(w.getWord() + w.getMeaning(), text(t, R.id.todayTvWord) + text(t, R.id.todayTvMeaning));
    }
}
