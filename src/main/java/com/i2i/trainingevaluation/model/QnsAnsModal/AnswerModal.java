/*
 * Represents one answer choice with a numeric id, its text and a string flag, and can be written
 * to and rebuilt from an Android Parcel. The constructor and writeToParcel must handle the fields
 * in the same order: id, name, flag.
 */
package com.i2i.trainingevaluation.model.QnsAnsModal;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswerModal implements Parcelable {
    public int AnswerID;
    public String AnswerName, IsAnswer;

    /**
     * Reads the int and then the two strings in exactly the order writeToParcel writes them.
     * Reordering either side would misalign every later value.
     */
    public AnswerModal(Parcel in) {
        AnswerID = in.readInt();
        AnswerName = in.readString();
        IsAnswer = in.readString();
    }

    /**
     * Parcel uses this static CREATOR to rebuild instances, including the answer list inside
     * QuestionModal.
     */
    public static final Creator<AnswerModal> CREATOR = new Creator<AnswerModal>() {
        @Override
        public AnswerModal createFromParcel(Parcel in) {
            return new AnswerModal(in);
        }

        @Override
        public AnswerModal[] newArray(int size) {
            return new AnswerModal[size];
        }
    };

    public int getAnswerID() {
        return AnswerID;
    }

    public String getAnswerName() {
        return AnswerName;
    }

    public String getIsAnswer() {
        return IsAnswer;
    }

    public void setAnswerID(int answerID) {
        AnswerID = answerID;
    }

    public void setAnswerName(String answerName) {
        AnswerName = answerName;
    }

    public void setIsAnswer(String isAnswer) {
        IsAnswer = isAnswer;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AnswerID);
        dest.writeString(AnswerName);
        dest.writeString(IsAnswer);
    }
}
