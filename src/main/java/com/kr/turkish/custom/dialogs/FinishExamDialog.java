/*
 * Shows the end-of-quiz score in a full-width, title-less dialog and closes the quiz screen
 * together with it. The constructor fills the score text and wires the single button, whose click
 * calls dismiss(). The overridden dismiss() then finishes the hosting activity, so the context
 * passed in must be a QuizActivity.
 */
package com.kr.turkish.custom.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.kr.turkish.QuizActivity;
import com.kr.turkish.R;

public class FinishExamDialog extends Dialog implements OnClickListener {

    private Context context;
    private TextView result;
    private Button finish;


    public FinishExamDialog(Context context, int result, int total) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_finish_exam);


        this.context = context;
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Joined with single spaces in the form "<you_answered> result <of_total> total", so
        // result 7 and total 10 give "<you_answered> 7 <of_total> 10".
        String resultString = this.context.getResources().getString(R.string.you_answered) + " " + result + " " + this.context.getResources().getString(R.string.of_total) + " " + total;

        this.result = findViewById(R.id.quizDialogTvResult);
        this.result.setText(resultString);
        finish = findViewById(R.id.quizDialogBtnFinish);
        finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == finish) {
            this.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Dialog.cancel() also goes through dismiss(), so any way of closing the dialog ends the
        // quiz activity, not only the button.
        super.dismiss();
        ((QuizActivity) context).finish();
    }

}
