/*
 * Describes one training topic for a user. It covers the topic's identity and department, name and
 * type, start and end dates, two status fields, attempt data, test and training times and a pass
 * percentage. It also holds a document and a video, each with a display name. Every value is a
 * string that the class stores and returns without checking or converting, and no field is derived
 * from another.
 */
package com.i2i.trainingevaluation.model;

public class TopicActivityModal {

    /**
     * Dates, times, percentages and RemainingAttempts are all text, so parsing, units and ranges
     * are the caller's concern. Any field that is never set stays null.
     */
    public String CheckAttempt, DepartmentID, DocDisplayName, UserID, StartDate, EndDate, TopicName, Status, TopicID, RemainingAttempts, Document, TestTime, TrainingTime, LocalUser, VideoDisplayName, PassPercentage, VideoURL, TopicStatus, TopicType;

    public String getCheckAttempt() {
        return CheckAttempt;
    }

    public String getDepartmentID() {
        return DepartmentID;
    }

    public String getDocDisplayName() {
        return DocDisplayName;
    }

    public String getDocument() {
        return Document;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getLocalUser() {
        return LocalUser;
    }

    public String getPassPercentage() {
        return PassPercentage;
    }

    /**
     * RemainingAttempts and CheckAttempt are independent strings. Nothing here lowers the
     * remaining count or links it to CheckAttempt.
     */
    public String getRemainingAttempts() {
        return RemainingAttempts;
    }

    public String getStartDate() {
        return StartDate;
    }

    /**
     * Status and TopicStatus are separate fields, and setting one leaves the other unchanged. Code
     * reading either must know which one its source filled.
     */
    public String getStatus() {
        return Status;
    }

    public String getTestTime() {
        return TestTime;
    }

    public String getTopicID() {
        return TopicID;
    }

    public String getTopicName() {
        return TopicName;
    }

    public String getTopicStatus() {
        return TopicStatus;
    }

    public String getTopicType() {
        return TopicType;
    }

    public String getTrainingTime() {
        return TrainingTime;
    }

    public String getUserID() {
        return UserID;
    }

    public String getVideoDisplayName() {
        return VideoDisplayName;
    }

    /**
     * VideoURL and Document are stored exactly as received. This class neither resolves nor
     * validates them as paths or addresses.
     */
    public String getVideoURL() {
        return VideoURL;
    }

    public void setCheckAttempt(String checkAttempt) {
        CheckAttempt = checkAttempt;
    }

    public void setDepartmentID(String departmentID) {
        DepartmentID = departmentID;
    }

    public void setDocDisplayName(String docDisplayName) {
        DocDisplayName = docDisplayName;
    }

    public void setDocument(String document) {
        Document = document;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setLocalUser(String localUser) {
        LocalUser = localUser;
    }

    public void setPassPercentage(String passPercentage) {
        PassPercentage = passPercentage;
    }

    public void setRemainingAttempts(String remainingAttempts) {
        RemainingAttempts = remainingAttempts;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTestTime(String testTime) {
        TestTime = testTime;
    }

    public void setTopicID(String topicID) {
        TopicID = topicID;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public void setTopicStatus(String topicStatus) {
        TopicStatus = topicStatus;
    }

    public void setTopicType(String topicType) {
        TopicType = topicType;
    }

    public void setTrainingTime(String trainingTime) {
        TrainingTime = trainingTime;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setVideoDisplayName(String videoDisplayName) {
        VideoDisplayName = videoDisplayName;
    }

    /**
     * Like every setter here, this replaces the reference with no trimming or null check.
     */
    public void setVideoURL(String videoURL) {
        VideoURL = videoURL;
    }
}
