/*
 * Shows a list of words for one category, for the favourites, or for a search result, picked by
 * the data-location code in the CategoriesBean extra. onCreate reads that bean, loads a banner ad,
 * sets up the quiz button and starts loadWords. loadWords queries SQLite off the main thread, then
 * on the main thread fills the static wordsList and builds a WordsAdapter for the RecyclerView.
 * The menu can reopen this activity for favourites, open a SearchDialog, share the app or open a
 * store page, and the ad view follows the activity's resume, pause and destroy.
 */
package com.kr.turkish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.kr.turkish.custom.Constants;
import com.kr.turkish.custom.SQLite;
import com.kr.turkish.custom.Utils;
import com.kr.turkish.custom.adapters.WordsAdapter;
import com.kr.turkish.custom.beans.CategoriesBean;
import com.kr.turkish.custom.beans.WordsBean;
import com.kr.turkish.custom.dialogs.SearchDialog;

import java.util.ArrayList;

public class WordsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so other classes can reach the list on screen; loadWords replaces it with a new
     * empty list each time it starts and fills it when the query returns.
     */
    public static ArrayList<WordsBean> wordsList;
    @BindView(R.id.wordsRV)
    RecyclerView recyclerView;
    @BindView(R.id.wordsFabQuiz)
    FloatingActionButton btnQuiz;
    @BindView(R.id.ad_view)
    AdView adView;
    private CategoriesBean catBean;
    /**
     * Set from the bean's id when the code is "1", both before the category query and before
     * opening the category search dialog.
     */
    private String catId = "";
    public WordsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_words);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a CategoriesBean under Constants.CATBEAN, since its
        // title and data-location code are read right away.
        catBean = (CategoriesBean) bundle.getSerializable(Constants.CATBEAN);
        getSupportActionBar().setTitle(catBean.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("2F09B0E577B412460964F24EDB75A3B7")
                .addTestDevice("A670E9D09EDF935C8FA61EBB13D9CEC9")
                .addTestDevice("9ECF36EE1FA6057764F86599543E8D2D")
                .addTestDevice("83C0A35AFA635574590B9F3AD3C915FB")
                .addTestDevice("619EAEA8F35130CF84C55EE50A3F4511")
                .build();
        adView.loadAd(adRequest);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only code "1" lists get the quiz button; every other list hides it and sets the
        // RecyclerView padding to zero.
        if (catBean.getDataLocation().equals("1")) {
            btnQuiz.show();
            btnQuiz.setOnClickListener(this);
        } else {
            btnQuiz.hide();
            recyclerView.setPadding(0, 0, 0, 0);
        }
        // Started after the layout manager is set, so the RecyclerView has a layout manager before
        // onPostExecute sets the adapter.
        new loadWords().execute();
    }

    @Override
    public void onClick(View v) {
        if (v == btnQuiz) {
            Intent i = new Intent(this, QuizActivity.class);
            // QuizActivity gets only the category id, taken from the bean.
            i.putExtra(Constants.quizCatID, catBean.getId());
            startActivity(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_fav) {
            // The favourites bean has only a title and code "2", so doInBackground calls getFav
            // and ignores any id; finish() makes the new list replace this one instead of stacking
            // on top of it.
            CategoriesBean bean = new CategoriesBean();
            bean.setTitle(getResources().getString(R.string.fav));
            bean.setDataLocation("2");
            Intent i = new Intent(this, WordsActivity.class);
            i.putExtra(Constants.CATBEAN, bean);
            startActivity(i);
            finish();
            return true;
        }

        if (id == R.id.menu_search) {
            // Code "1" opens the dialog in mode 2 with the category id, and code "2" in mode 3
            // with an empty id; for any other code no dialog opens, but the item still counts as
            // handled.
            if (catBean.getDataLocation().equals("1")) {
                catId = catBean.getId();
                SearchDialog dialog = new SearchDialog(this, 2, catBean.getTitle(), catBean.getId());
                dialog.show();
            } else if (catBean.getDataLocation().equals("2")) {
                SearchDialog dialog = new SearchDialog(this, 3, catBean.getTitle(), "");
                dialog.show();
            }
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_share) {
            Utils.share(this, getResources().getString(R.string.app_name) + " " + Constants.MARKET + getPackageName());
        } else if (id == R.id.menu_more) {
            // The market: URI needs an app that can handle it; if none is found, the same request
            // goes to Constants.DEV_LINK instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=1234567890123456789")));
            } catch (ActivityNotFoundException activityNotFoundException) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.DEV_LINK)));
            }
        }
        // Share and more fall through to here, so the superclass result is returned for them too.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The query runs in doInBackground; onPreExecute and onPostExecute run on the main thread,
     * where wordsList and the views are touched.
     */
    private class loadWords extends AsyncTask<Void, Void, ArrayList<WordsBean>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            wordsList = new ArrayList<>();
        }

        @Override
        protected ArrayList<WordsBean> doInBackground(Void... voids) {
            SQLite sq = new SQLite(getApplicationContext());
            sq.openDataBase();
            // Starts empty, so a code other than "1", "2" or "3" returns an empty list and nothing
            // is queried.
            ArrayList<WordsBean> response = new ArrayList<>();
            if (catBean.getDataLocation().equals("1")) {
                catId = catBean.getId();
                response = sq.getWords(catId);
            } else if (catBean.getDataLocation().equals("2")) {
                response = sq.getFav();
            } else if (catBean.getDataLocation().equals("3")) {
                response = sq.getSearch(catBean.getSearchKeyword(), catBean.getSearchType(), catBean.getId());
            }
            // The database is opened and closed within this one background call.
            sq.close();
            return response;
        }

        @Override
        protected void onPostExecute(ArrayList<WordsBean> response) {
            super.onPostExecute(response);
            wordsList.addAll(response);
            if (catBean.getDataLocation().equals("1")) {
                adapter = new WordsAdapter(wordsList, WordsActivity.this, catBean.getDataLocation());
            } else if (catBean.getDataLocation().equals("2")) {
                // An empty favourites or search result still gets an adapter, so the list is
                // simply blank, and a Snackbar explains why.
                if (wordsList.size() == 0) {
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.error_no_fav), Snackbar.LENGTH_LONG).show();
                }
                adapter = new WordsAdapter(wordsList, WordsActivity.this, catBean.getDataLocation());
            } else if (catBean.getDataLocation().equals("3")) {
                if (wordsList.size() == 0) {
                    Snackbar.make(findViewById(android.R.id.content), getString(R.string.error_no_search), Snackbar.LENGTH_LONG).show();
                }
                // Search results are shown in the favourites adapter mode "2" when the search type
                // is 3; for example, type 1 or 2 uses mode "1", the category mode.
                if (catBean.getSearchType() == 3) {
                    adapter = new WordsAdapter(wordsList, WordsActivity.this, "2");
                } else {
                    adapter = new WordsAdapter(wordsList, WordsActivity.this, "1");
                }
            }
            recyclerView.setAdapter(adapter);
        }
    }
}
