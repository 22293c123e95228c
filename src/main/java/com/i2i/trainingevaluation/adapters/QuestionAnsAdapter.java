/*
 * Pages a list of questions in a ViewPager, one page per question, each with the question text and
 * its answers as a RadioGroup of styled buttons built in code. The adapter keeps the list it is
 * given and records choices in it. When a button is checked, its id, which is the answer's id, is
 * stored as a string through setSelectedAnswer on that page's question. Pages are rebuilt by
 * instantiateItem whenever the pager recreates them, and the stored id re-checks the chosen
 * answer. getQuestions hands the same list, with its selections, back to the caller.
 */
package com.i2i.trainingevaluation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.model.QnsAnsModal.AnswerModal;
import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnsAdapter extends PagerAdapter {
    public ArrayList<QuestionModal> Questions;
    public Context mContext;

    public QuestionAnsAdapter(Context context, ArrayList<QuestionModal> questionAnsModals) {
        mContext = context;
        Questions = questionAnsModals;
    }


    @Override
    public int getCount() {
        return Questions.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The inflated layout returned by instantiateItem serves as the page key, so a view
        // matches only its own key.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(Integer.parseInt(Questions.get(position).getQuestionName()));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.qnsans_item, container, false);

        TextView qnsTextView = layout.findViewById(R.id.textView);
        RadioGroup rg = layout.findViewById(R.id.radio_group1);

        qnsTextView.setText(Questions.get(position).getQuestionName());

        List<AnswerModal> ansList = Questions.get(position).getAnsList();

        // One button per answer; a question with no answers yields an empty group.
        RadioButton[] rb = new RadioButton[ansList.size()];

        for (int i = 0; i < ansList.size(); i++) {

            rb[i] = new RadioButton(mContext);
            rb[i].setBackgroundResource(R.drawable.radiobuttonbg);
            rb[i].setTextColor(Color.BLACK);
            rb[i].setText(ansList.get(i).getAnswerName());
            rb[i].setTextSize(10);

            rb[i].setGravity(Gravity.CENTER);
            // A transparent button drawable hides the usual circle, leaving the radiobuttonbg
            // background to show the checked state.
            rb[i].setButtonDrawable(android.R.color.transparent);
            // Each button's id is its answer id, which the listener stores and the re-check
            // compares, so ids must differ within one question for the group to tell buttons
            // apart.
            rb[i].setId(ansList.get(i).getAnswerID());

            // Each button fills the width at a fixed height of 100 pixels with equal weight.
            RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 100);
            rprms.weight = 1.0f;
            rprms.gravity = Gravity.CENTER_VERTICAL;
            rprms.setMargins(5, 5, 5, 5);

            // The listener below stores the button id, so a page rebuilt after a selection
            // re-checks the answer whose id is stored.
            if (Questions.get(position).getSelectedAnswer() != null) {
                // The stored string is parsed back to an int; a stored "12" checks the button for
                // answer id 12.
                if (ansList.get(i).getAnswerID() == Integer.parseInt(Questions.get(position).getSelectedAnswer()))
                    rb[i].setChecked(true);
            }
            rg.addView(rb[i], rprms);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the child whose id equals checkedId and stores that id, so checking answer
                // 7 stores "7"; when the group is cleared, checkedId is -1, no child matches, and
                // the stored answer stays as it was.
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
                        System.out.println(radioButton.getText().toString());
                        Log.i("", radioButton.getText().toString() + " ID:" + radioButton.getId());
                        Questions.get(position).setSelectedAnswer(radioButton.getId()+"");
                    }
                }
            }
        });


        // The adapter must attach the page itself; the pager only receives the returned key.
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same layout that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }

    /**
     * Returns the live list that the listeners write into, not a copy.
     */
    public  ArrayList<QuestionModal> getQuestions() {
        return Questions;
    }
}
