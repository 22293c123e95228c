/*
 * Holds one dashboard summary as plain strings: a company and user identity, a from/to date range,
 * and counts for tests taken, cleared and not cleared, and for training attempts. Every field is
 * public text, so the getters and setters only read or replace a reference and never parse or
 * check it.
 */
package com.i2i.trainingevaluation.model;

public class DashboardActivityModal {

    /**
     * All nine fields are Strings, including the counts and dates. Callers must parse them before
     * doing arithmetic or comparing ranges. Nothing here keeps TotalTestCleared plus
     * TotalTestNotCleared equal to TotalTest, and an unset field reads as null.
     */
    public String CompanyID, LocalUser, UserId, FromDate, ToDate, TotalTest, TotalTestCleared, TotalTestNotCleared, TotalTrainingAttempt;

    public String getCompanyID() {
        return CompanyID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getLocalUser() {
        return LocalUser;
    }

    public String getToDate() {
        return ToDate;
    }

    public String getTotalTest() {
        return TotalTest;
    }

    public String getTotalTestCleared() {
        return TotalTestCleared;
    }

    public String getTotalTestNotCleared() {
        return TotalTestNotCleared;
    }

    public String getTotalTrainingAttempt() {
        return TotalTrainingAttempt;
    }

    public String getUserId() {
        return UserId;
    }

    /**
     * Each setter stores the given reference unchanged, so a null or empty value is kept as it is.
     */
    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setLocalUser(String localUser) {
        LocalUser = localUser;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setTotalTest(String totalTest) {
        TotalTest = totalTest;
    }

    public void setTotalTestCleared(String totalTestCleared) {
        TotalTestCleared = totalTestCleared;
    }

    public void setTotalTestNotCleared(String totalTestNotCleared) {
        TotalTestNotCleared = totalTestNotCleared;
    }

    public void setTotalTrainingAttempt(String totalTrainingAttempt) {
        TotalTrainingAttempt = totalTrainingAttempt;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
