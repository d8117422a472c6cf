/*
 * Collects a search keyword in a full-width, title-less dialog and opens WordsActivity to show the
 * results. The constructor stores the search type, category title and category id, and titles the
 * dialog by type. On a click with a non-blank keyword, onClick packs the keyword, type and
 * category id into a CategoriesBean, starts WordsActivity with it and closes the dialog. For types
 * 2 and 3 it also finishes the calling WordsActivity, so the new results screen takes its place.
 */
package com.kr.turkish.custom.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.kr.turkish.R;
import com.kr.turkish.WordsActivity;
import com.kr.turkish.custom.Constants;
import com.kr.turkish.custom.Utils;
import com.kr.turkish.custom.beans.CategoriesBean;

public class SearchDialog extends Dialog implements OnClickListener {

    private Context context;
    private TextView title;
    private EditText keyword;
    private Button search;
    /**
     * Sent unchanged to the results screen through setSearchType.
     */
    private int type = 0;
    private String catTitle = "";
    private String catId = "";


    public SearchDialog(Context context, int type, String catTitle, String catId) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_search);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.type = type;
        this.catTitle = catTitle;
        this.catId = catId;

        keyword = findViewById(R.id.searchEdtKeyword);
        search = findViewById(R.id.searchBtnSearch);
        title = findViewById(R.id.searchTvTitle);
        // 1: search all, 2: search in category, 3: search in favourites
        if (type == 1) {
            title.setText(context.getString(R.string.search_all));
        } else if (type == 2) {
            // A type outside 1 to 3 leaves the title text set by the layout.
            title.setText(catTitle);
        } else if (type == 3) {
            title.setText(context.getString(R.string.search_in_fav));
        }

        search.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == search) {
            // Trimming means a keyword made only of spaces counts as empty and gets the error
            // toast.
            String k = keyword.getText().toString().trim();
            if (k.length() >= 1) {

                // start words activity
                CategoriesBean cat = new CategoriesBean();
                cat.setTitle(context.getString(R.string.search));
                // The keyword, type and id below travel in this bean, so WordsActivity gets all
                // search input from the single CATBEAN extra.
                cat.setDataLocation("3");
                cat.setSearchKeyword(k);
                cat.setSearchType(type);
                // Passed for every type, even when the search is not limited to a category.
                cat.setId(catId);
                Intent intent = new Intent(context, WordsActivity.class);
                intent.putExtra(Constants.CATBEAN, cat);
                context.startActivity(intent);
                this.dismiss();
                // For these types the context must be a WordsActivity, or the cast throws
                // ClassCastException; with type 1 any context works.
                if (type == 2 || type == 3) {
                    ((WordsActivity) context).finish();
                }
            } else {
                Utils.makeToast(R.string.error_search, context);
            }
        }
    }
}
