/*
 * Loads every word of the chosen category, shuffles them once and then walks them in order. The
 * field question indexes the current word, showQuestion fills a fixed row of answer buttons, and
 * onClick scores the tap and then either advances or opens FinishExamDialog. The buttons are
 * created once in onCreate, and only their text changes between questions.
 */
package com.kr.turkish;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kr.turkish.custom.Constants;
import com.kr.turkish.custom.SQLite;
import com.kr.turkish.custom.beans.WordsBean;
import com.kr.turkish.custom.dialogs.FinishExamDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Asks Constants.noOfTotalQ words of the category under Constants.quizCatID, each with
 * Constants.noOfMeaningQ meanings of the same category to choose from, then shows the score.
 */
public class QuizActivity extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<WordsBean> words;
    private TextView word;
    private LinearLayout answers;
    /**
     * Index into words of the word now asked; because words is shuffled only once, the first
     * noOfTotalQ entries are the questions and none repeats, which needs at least noOfTotalQ words
     * in the category.
     */
    private int question = 0;
    private int rightAnswers = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        SQLite sq = new SQLite(this);
        sq.openDataBase();
        words = sq.getWords(getIntent().getStringExtra(Constants.quizCatID));
        sq.close();
        Collections.shuffle(words);
        word = findViewById(R.id.quizTvWord);
        answers = findViewById(R.id.quizLayoutAnswers);
        for (int i = 0; i < Constants.noOfMeaningQ; i++) {
            Button b = new Button(this);
            b.setOnClickListener(this);
            answers.addView(b);
        }
        showQuestion();
    }

    private void showQuestion() {
        WordsBean w = words.get(question);
        word.setText(w.getWord());
        ArrayList<WordsBean> choices = new ArrayList<>(words);
        choices.remove(w);
        Collections.shuffle(choices);
        // Slot n-1, where n is noOfMeaningQ, is overwritten with the right word, leaving n-1
        // random other words before it; the next shuffle moves it among them. If n were 4 and the
        // category held 10 words, choices holds the 9 others, index 3 becomes the right word and
        // indexes 0 to 3 are mixed. This needs more than n words in the category.
        choices.set(Constants.noOfMeaningQ - 1, w);
        Collections.shuffle(choices.subList(0, Constants.noOfMeaningQ));
        // The word's TextView is the first child, the meanings' buttons follow it.
        for (int i = 0; i < Constants.noOfMeaningQ; i++) {
            ((Button) answers.getChildAt(i + 1)).setText(choices.get(i).getMeaning());
        }
    }

    @Override
    public void onClick(View v) {
        // Compares by text, so a wrong button whose meaning equals the right meaning also counts
        // as right.
        if (((Button) v).getText().toString().equals(words.get(question).getMeaning())) {
            rightAnswers++;
        }
        question++;
        if (question < Constants.noOfTotalQ) {
            showQuestion();
        } else {
            new FinishExamDialog(this, rightAnswers, Constants.noOfTotalQ).show();
        }
    }
}
