/*
 * Shared string constants for the app, grouped as status and topic codes, lookup keys, and
 * user-facing messages. All are compile-time constants, so Java copies their values into any code
 * that uses them, and changing a value means rebuilding that code. Several codes share one value:
 * "1" is used by statusOk, trainingComplete_evaluationNotComplete and topic_WIP. "2" is used by
 * trainingComplete_evaluationComplete, topic_Complete, trainingOnly and evaluationOnly. These
 * pairs cannot be told apart by value alone.
 */
package com.i2i.trainingevaluation.config;

public class Config
{
    public static final String ytsValue="YTSValue";
    public static final String wipValue="WIPValue";
    /**
     * These codes are Strings, so compare them with equals(), not ==.
     */
    public static final String statusOk="1";
    public static final String trainingComplete_evaluationComplete="2";
    public static final String trainingComplete_evaluationNotComplete="1";
    public static final String zero="0";
    public static final String emptyString="";
    /**
     * Topic filter codes run from "0" to "4", with topic_All as the highest.
     */
    public static final String topic_YTS="0";
    public static final String topic_WIP="1";
    public static final String topic_Complete="2";
    public static final String topic_InComplete="3";
    public static final String topic_All="4";
    /**
     * trainingOnly and evaluationOnly hold the same text, "2", so a value check cannot separate
     * them.
     */
    public static final String trainingOnly="2";
    public static final String evaluationOnly="2";

    public static final String localUser="LocalUser";
    public static final String getPassPercentage="GetPassPercentage";

    /**
     * Names below are text keys whose spelling and case must match the other side of the lookup
     * exactly.
     */
    public static final String userId = "UserId";
    public static final String assignedValue="AssignedValue";
    public static final String status="Status";
    public static final String departmentId = "DepartmentID";
     public static final String companyId = "CompanyId";
    public static final String locationId = "LocationID";
    public static final String employeeCode = "EmployeeCode";
    public static final String employeeId = "EmployeeId";
    public static final String password = "Password";
    public static final String groupId = "GroupId";
    public static final String topicId = "TopicID";
    public static final String topicStatus = "TopicStatus";
    public static final String topicType = "TopicType";
    public static final String topicName = "TopicName";
    public static final String email = "Email";


    public static final String videoDisplayName = "VideoDisplayName";
    public static final String videoUrl = "VideoURL";
    public static final String documentUrl = "Document";
    public static final String documentDisplayName = "DocumentDisplayName";
    public static final String questionModal = "QuestionModal";
    public static final String endDate="EndDate";
    public static final String passPercentage="PassPercentage";
    public static final String totalPassPercentage="TotalPassPercentage";
    public static final String remainingAttempts="RemainingAttempts";
    public static final String checkAttempt="CheckAttempt";
    /**
     * Unlike the neighbouring keys, this value contains spaces.
     */
    public static final String noOfAttemptsCompleted="Number Of Attempts Completed";
    public static final String testTime="TestTime";
    /**
     * Fixed English message text, shown as written.
     */
    public static final String pleaseEnterValues="Please Enter UserName and Password";
    public static final String loginFailed="UserName and Password Is Wrong";
    public static final String savedSuccessfully="Saved Successfully";
    public static final String internetNotAvailable="Internet Is Not Available";

    public static final String thisTopicCompleted="This Topic Is Completed";
    public static final String thisTopicInCompleted="This Topic Is InCompleted";
 }
