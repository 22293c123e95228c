/*
 * Holds one row of a score result, a question number and name, a pass percentage and a result, all
 * as strings with plain getters and setters.
 */
package com.i2i.trainingevaluation.model;

public class ScoreActivityModal {
    // QuestionName,PassPercentage,QuestionNo,Result
    public String PassPercentage, QuestionName,QuestionNo,Result;

    public String getPassPercentage() {
        return PassPercentage;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public String getQuestionNo() {
        return QuestionNo;
    }

    public String getResult() {
        return Result;
    }

    public void setPassPercentage(String passPercentage) {
        PassPercentage = passPercentage;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }

    public void setQuestionNo(String questionNo) {
        QuestionNo = questionNo;
    }

    public void setResult(String result) {
        Result = result;
    }
}
