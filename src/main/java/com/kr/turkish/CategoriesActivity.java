/*
 * Loads the category list from SQLite once in onCreate, shows it in a plain ListView and, on a
 * tap, hands the tapped CategoriesBean to WordsActivity under Constants.CATBEAN. The options menu
 * adds a search entry that opens SearchDialog in mode 1 with two empty string arguments.
 */
package com.kr.turkish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kr.turkish.custom.Constants;
import com.kr.turkish.custom.SQLite;
import com.kr.turkish.custom.Utils;
import com.kr.turkish.custom.beans.CategoriesBean;
import com.kr.turkish.custom.dialogs.SearchDialog;

import java.util.ArrayList;

/**
 * The launcher screen: lists the categories and opens the words of a tapped one.
 */
public class CategoriesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled in onCreate and read by position in onItemClick, so its order must match the rows of
     * the adapter built from it.
     */
    private ArrayList<CategoriesBean> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        SQLite sq = new SQLite(this);
        // The database is opened just for this read and closed right after, before the list is
        // bound to the view.
        sq.openDataBase();
        categories = sq.getCategories();
        sq.close();
        ListView list = findViewById(R.id.categoriesLV);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories));
        list.setOnItemClickListener(this);
        // Runs on every creation of this screen, including recreation after a configuration
        // change.
        Utils.startLocalNotification(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(this, WordsActivity.class);
        i.putExtra(Constants.CATBEAN, categories.get(position));
        startActivity(i);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.menu_search, 0, R.string.search);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            new SearchDialog(this, 1, "", "").show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
