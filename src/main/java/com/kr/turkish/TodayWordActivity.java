/*
 * Picks the word for the current local day from the database and shows it with its meaning.
 */
package com.kr.turkish;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.kr.turkish.custom.SQLite;
import com.kr.turkish.custom.beans.WordsBean;

import java.util.TimeZone;

/**
 * Opened from the daily notification: shows the word of the local day and its meaning.
 */
public class TodayWordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_word);
        long now = System.currentTimeMillis();
        SQLite sq = new SQLite(this);
        sq.openDataBase();
        // Adding the zone offset counts days from the epoch in local time, so the word changes at
        // local midnight; 23:00 UTC with a +2 h offset already counts as the next day.
        WordsBean w = sq.getTodayWord((now + TimeZone.getDefault().getOffset(now)) / 86400000L);
        sq.close();
        ((TextView) findViewById(R.id.todayTvWord)).setText(w.getWord());
        ((TextView) findViewById(R.id.todayTvMeaning)).setText(w.getMeaning());
    }
}
