/*
 * Connects WordsActivity's three view fields to their layout views. The constructor looks each one
 * up by id under the given root view (the window's decor view by default) and fails if it is
 * missing or of the wrong type. unbind clears those fields.
 */
package com.kr.turkish;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class WordsActivity_ViewBinding implements Unbinder {
  private WordsActivity target;

  public WordsActivity_ViewBinding(WordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordsActivity_ViewBinding(WordsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wordsRV, "field 'recyclerView'", RecyclerView.class);
    target.btnQuiz = Utils.findRequiredViewAsType(source, R.id.wordsFabQuiz, "field 'btnQuiz'", FloatingActionButton.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    WordsActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnQuiz = null;
    target.adView = null;
  }
}
