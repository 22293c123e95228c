/*
 * Runs a timed quiz. The presenter supplies questions, which are shown one per page in a
 * ViewPager, and the user moves forward only with the Next button. On the last page, Next is
 * swapped for Submit. Submitting, or confirming the time-up dialog, reads the answers back from
 * the adapter, builds a JSON array of question and answer IDs, and scores the share of correct
 * answers. Both are sent to the presenter with a status chosen by comparing the score against the
 * stored required percentage. A non-null save response opens the score screen with the answered
 * questions and the percentage.
 */
package com.i2i.trainingevaluation.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.adapters.QuestionAnsAdapter;
import com.i2i.trainingevaluation.config.CountDownListener;
import com.i2i.trainingevaluation.config.CountDownView;
import com.i2i.trainingevaluation.contract.QnsAnsActivityContract;
import com.i2i.trainingevaluation.model.QnsAnsModal.AnswerModal;
import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;
import com.i2i.trainingevaluation.presenter.QnsAnsActivityPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QnsAnsActivity extends AppCompatActivity implements QnsAnsActivityContract.View, CountDownListener {
    public ViewPager viewpager;
    public QnsAnsActivityPresenter presenter;
    public Button btnNext , btnSubmit;
    /**
     * passPercentage holds the last computed score as a decimal string and is forwarded to the
     * score screen. The other fields are copied from default shared preferences in initView.
     */
    public String passPercentage,topicId,userId,companyId,localUser,locationId,totalPassPercentage;
    /**
     * Snapshot of the adapter's questions taken at submission, kept so savedSuccessfully can pass
     * the same list to the score screen.
     */
    public ArrayList<QuestionModal> finalQuestionModalList;
    public QuestionAnsAdapter questionAnsAdapter;
    /**
     * Set only when the presenter delivers a non-empty list; the page listener compares page
     * positions against its size.
     */
    public List<QuestionModal> questionModalList;
    public CountDownView countDownView;

    @Override
    public void initView() {
        viewpager=findViewById(R.id.viewpager);
        btnNext=findViewById(R.id.btnNext);
        btnSubmit=findViewById(R.id.btnSubmit);
        countDownView=findViewById(R.id.count_down);
        // Registers this activity so the countdown view's onFinishCountDown callback reaches it.
        countDownView.setListener(this);
        SharedPreferences getSharedData = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        topicId=getSharedData.getString(Config.topicId, "");
        userId=getSharedData.getString(Config.userId, "");
        companyId=getSharedData.getString(Config.companyId, "");
        localUser=getSharedData.getString(Config.localUser, "");
        locationId=getSharedData.getString(Config.locationId, "");
        totalPassPercentage=getSharedData.getString(Config.totalPassPercentage, "");
        String testTime=getSharedData.getString(Config.testTime, "");

        btnSubmit.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);

        // The limit is stored as "hours:minutes" and is converted to milliseconds before the
        // countdown starts.
        long testTimeInLong=getMilliSeconds(testTime);
        countDownView.setStartDuration(testTimeInLong);
        countDownView.start();

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward with smooth scrolling. There is no backward button, and
                // touch swiping is blocked further down, so this is the only way to change pages.
                viewpager.setCurrentItem(getNextItem(1), true);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The questions returned by the adapter carry the answer chosen on each page, read
                // back through getSelectedAnswer.
                finalQuestionModalList=questionAnsAdapter.getQuestions();

                String qnsAndAnsJson=createQnsAnsJson(finalQuestionModalList);
                passPercentage=findPassPercentage(finalQuestionModalList);
                int totlaPassPrecentageofStandard=Integer.parseInt(totalPassPercentage);
                int obtainedPassPercentageOfProfile= Integer.parseInt(passPercentage);

                // For example, a score of 70 against a required 60 saves the completed status,
                // while 50 saves the not-completed one. Both branches send the same data and
                // differ only in the status.
                if (obtainedPassPercentageOfProfile>=totlaPassPrecentageofStandard){
                    presenter.saveQnsAnswer(companyId,locationId,topicId,passPercentage,localUser,qnsAndAnsJson,userId,Config.trainingComplete_evaluationComplete);
                }else {
                    presenter.saveQnsAnswer(companyId,locationId,topicId,passPercentage,localUser,qnsAndAnsJson,userId,Config.trainingComplete_evaluationNotComplete);
                }

            }
        });

        // Returning true consumes every touch, so the pager cannot be swiped and pages change only
        // through Next.
        viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions are zero-based, so with 5 questions the last page is position 4, and 4
                // + 1 == 5 shows Submit. Both callbacks make the same swap, and nothing swaps the
                // buttons back, which matches forward-only navigation.
                if ((position+1) == questionModalList.size()){
                    //Last page, update your button
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (questionModalList.size() == (position+1)){
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A question counts as right when its selected answer ID equals, ignoring case, the ID of an
     * answer flagged "true"; a null selection is skipped. Division is done in double and
     * truncated, so 3 of 4 gives "75" and 2 of 3 gives "66". An empty list gives 0/0 = NaN, which
     * the int cast turns into 0.
     */
    private String findPassPercentage(List<QuestionModal> qnsAnsList) {
        int rightAnsCount=0;
        for (int i=0;i<qnsAnsList.size();i++){
            String qnsAns=qnsAnsList.get(i).getSelectedAnswer();
            if (qnsAns!="" && qnsAns!=null){
                List<AnswerModal> answerModals=qnsAnsList.get(i).getAnsList();
                for (int k=0;k<answerModals.size();k++){
                    String ansListValues=String.valueOf(answerModals.get(k).getAnswerID());
                    String isAnswer=answerModals.get(k).getIsAnswer();

                    if (isAnswer.equalsIgnoreCase("true")){
                        if (qnsAns.equalsIgnoreCase(ansListValues)){
                            rightAnsCount++;
                        }
                    }
                }
            }
        }

        //share of correct answers as a whole-number percentage
        return ""+(int)(((double)rightAnsCount/qnsAnsList.size())*100);
    }

    /**
     * Builds one object per question with "QuestionID" and "AnswerID", sending a null selection as
     * "0". The try sits inside the loop, so a JSONException drops only that question's entry.
     */
    private String createQnsAnsJson(List<QuestionModal> qnsAnsList) {
        JSONArray qnsAnsArray=new JSONArray();
        for (int i=0;i<qnsAnsList.size();i++){
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("QuestionID",qnsAnsList.get(i).getQuestionID());
                jsonObject.put("AnswerID",qnsAnsList.get(i).getSelectedAnswer()==null?"0":qnsAnsList.get(i).getSelectedAnswer());
                qnsAnsArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return  qnsAnsArray.toString();
    }

    /**
     * Expects "hours:minutes" and ignores any field after the second. For example, "01:30" gives
     * 60 + 30 = 90 minutes, then 5400 seconds, then 5,400,000 ms. The arithmetic stays int until
     * the final widening to long.
     */
    private long getMilliSeconds(String testTime) {
        String[] timeArray=testTime.split(":");
        String hours=timeArray[0];
        String minutes=timeArray[1];
        int hourInToSeconds=Integer.parseInt(hours)*60;
        int convertToSeconds=(hourInToSeconds+Integer.parseInt(minutes))*60;
        int milliconvert=convertToSeconds*1000;
        return milliconvert;
    }

    private int getNextItem(int i) {
        return viewpager.getCurrentItem() + i;
    }

    @Override
    public void inserViewPagerData(ArrayList<QuestionModal> qnsAnsList) {
        // An empty list leaves both the adapter and questionModalList unset, so no pages appear.
        if (qnsAnsList.size()>0){
            questionModalList =qnsAnsList;
            questionAnsAdapter = new QuestionAnsAdapter( QnsAnsActivity.this,qnsAnsList);
            viewpager.setAdapter(questionAnsAdapter);
        }
    }

    @Override
    public void savedSuccessfully(String reponse) {
        // Only a non-null response moves on. finish() removes the quiz from the back stack, so
        // Back on the score screen does not return to it.
        if (reponse!=null){
            Toast.makeText(QnsAnsActivity.this, Config.savedSuccessfully, Toast.LENGTH_SHORT).show();
            Intent intent=new Intent(QnsAnsActivity.this,ScoreActivity.class);
            intent.putParcelableArrayListExtra(Config.questionModal,finalQuestionModalList);
            intent.putExtra(Config.passPercentage,passPercentage);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qns_ans);
        presenter=new QnsAnsActivityPresenter(this);
        presenter.getQnsAnswer(topicId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown whenever the activity is destroyed, including after finish() from a
        // successful save or from confirming Back.
        countDownView.stop();
    }

    /**
     * When time runs out the dialog cannot be dismissed without submitting, and the result is
     * sent with the status Submit would give the same score.
     */
    @Override
    public void onFinishCountDown() {
        AlertDialog.Builder builder=new AlertDialog.Builder(QnsAnsActivity.this);
        builder.setMessage(R.string.timesUp);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.Ok,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Follows the same steps as the Submit button, so questions left unanswered are
                // sent as "0" and count as wrong.
                finalQuestionModalList=questionAnsAdapter.getQuestions();

                String qnsAndAnsJson=createQnsAnsJson(finalQuestionModalList);
                passPercentage=findPassPercentage(finalQuestionModalList);
                presenter.saveQnsAnswer(companyId,locationId,topicId,passPercentage,localUser,qnsAndAnsJson,userId,Integer.parseInt(passPercentage)>=Integer.parseInt(totalPassPercentage)?Config.trainingComplete_evaluationComplete:Config.trainingComplete_evaluationNotComplete);
            }
        });
        builder.create().show();
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving. Yes finishes the activity without saving any
        // answers, while No only closes the dialog.
        AlertDialog.Builder builder=new AlertDialog.Builder(QnsAnsActivity.this);
        builder.setMessage(R.string.backAlert);
        builder.setPositiveButton(R.string.Yes,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.No,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }
}
