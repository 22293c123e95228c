/*
 * Represents one question of a topic, with its ids, full and short text, a status, its answer
 * choices and the answer picked, and can pass between Android components as a Parcel. Answers are
 * held as AnswerModal objects and parcelled through that class's CREATOR. Both classes must keep
 * their read and write orders in step for a question to come back intact.
 */
package com.i2i.trainingevaluation.model.QnsAnsModal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionModal implements Parcelable {

    public String Status, TopicID, QuestionID, QuestionName, QuestionShortName, selectedAnswer;
    /**
     * Declared as ArrayList because Parcel.createTypedArrayList returns one. getAnsList returns
     * this same list as a List, so changes made through it alter the question.
     */
    public ArrayList<AnswerModal> AnsList;

    /**
     * Fields are read in the order writeToParcel writes them: five strings, the typed answer list,
     * then selectedAnswer. Because the list sits between strings, moving it on either side breaks
     * every read after it.
     */
    public QuestionModal(Parcel in) {
        Status = in.readString();
        TopicID = in.readString();
        QuestionID = in.readString();
        QuestionName = in.readString();
        QuestionShortName = in.readString();
        // If a null list was written, createTypedArrayList yields null, so AnsList can be null
        // after unparcelling.
        AnsList = in.createTypedArrayList(AnswerModal.CREATOR);
        selectedAnswer = in.readString();
    }

    public static final Creator<QuestionModal> CREATOR = new Creator<QuestionModal>() {
        @Override
        public QuestionModal createFromParcel(Parcel in) {
            return new QuestionModal(in);
        }

        @Override
        public QuestionModal[] newArray(int size) {
            return new QuestionModal[size];
        }
    };

    public List<AnswerModal> getAnsList() {
        return AnsList;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public String getQuestionShortName() {
        return QuestionShortName;
    }

    public String getStatus() {
        return Status;
    }

    public String getTopicID() {
        return TopicID;
    }

    public void setAnsList(ArrayList<AnswerModal> ansList) {
        AnsList = ansList;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }

    public void setQuestionShortName(String questionShortName) {
        QuestionShortName = questionShortName;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTopicID(String topicID) {
        TopicID = topicID;
    }

    /**
     * Holds the chosen answer as text. It starts as null and is carried through parcelling as the
     * last field.
     */
    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(TopicID);
        dest.writeString(QuestionID);
        dest.writeString(QuestionName);
        dest.writeString(QuestionShortName);
        dest.writeTypedList(AnsList);
        dest.writeString(selectedAnswer);
    }
}
