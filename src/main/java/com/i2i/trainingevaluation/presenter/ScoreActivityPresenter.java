/*
 * Builds per-question result rows for the score screen entirely in memory, with no service calls.
 * prepareScore walks the questions in order, grades each through findAnsResult, copies the same
 * pass percentage onto every row and sends the finished list to the view in one call.
 */
package com.i2i.trainingevaluation.presenter;

import com.i2i.trainingevaluation.contract.ScoreActivityContract;
import com.i2i.trainingevaluation.model.QnsAnsModal.AnswerModal;
import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;
import com.i2i.trainingevaluation.model.ScoreActivityModal;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivityPresenter {

    public ScoreActivityContract.View mView;

    public ScoreActivityPresenter(ScoreActivityContract.View mView) {
        this.mView = mView;
        initPresenter();
    }
    private void initPresenter(){
        mView.initView();
    }

    public void prepareScore(String passPercentage, ArrayList<QuestionModal> questionModals ){
        List<ScoreActivityModal> scoreActivityModals = new ArrayList<>();
        String strResult = "", strQuesName="";
        // A null question list produces no rows and no view call; an empty list sends an empty
        // list.
        if(questionModals!=null){
            for(int i=0;i<questionModals.size();i++){
              ScoreActivityModal scoreActivityModal = new ScoreActivityModal();
              strQuesName = questionModals.get(i).getQuestionName();
              strResult = findAnsResult(questionModals.get(i).getSelectedAnswer(), questionModals.get(i).getAnsList());
              scoreActivityModal.setQuestionName(strQuesName);
              scoreActivityModal.setResult(strResult);
              scoreActivityModal.setPassPercentage(passPercentage);
              scoreActivityModals.add(scoreActivityModal);
            }
            mView.insertRecycleviewData(scoreActivityModals);
        }

    }
    /**
     * Checks only answers whose isAnswer text equals true, ignoring case. For each, the result is
     * Correct if the selected ID matches that answer's ID as a string, otherwise InCorrect, so the
     * last flagged answer decides. Example: answers 4, 5, 6 with only 5 flagged: "5" gives
     * Correct, "6" gives InCorrect. A null or empty selection gives NotAttend. No flagged answer
     * returns an empty string.
     */
    private String findAnsResult(String selectedAnswer, List<AnswerModal> ansList){
        String strResult="";
        if(selectedAnswer!=null && !selectedAnswer.isEmpty()) {
            for (int i = 0; i < ansList.size(); i++) {
                String answerID = String.valueOf(ansList.get(i).getAnswerID());
                if (ansList.get(i).getIsAnswer().equalsIgnoreCase("true")) {
                    if (selectedAnswer.equalsIgnoreCase(answerID)) {
                        strResult = "Correct";
                    } else {
                        strResult = "InCorrect";
                    }
                }
            }
        }else{
            strResult="NotAttend";
        }
        return strResult;
    }
}
