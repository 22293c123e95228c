/*
 * View contract for the question screen, which fills a ViewPager with QuestionModal items and
 * reports the save result.
 */
package com.i2i.trainingevaluation.contract;

import com.i2i.trainingevaluation.model.QnsAnsModal.QuestionModal;

import java.util.ArrayList;

public interface QnsAnsActivityContract
{
    interface View
    {
        void initView();

        /**
         * The questions arrive as an ArrayList, one QuestionModal per page.
         */
        void inserViewPagerData(ArrayList<QuestionModal> listOfViewPagerQuestionModal);

        void savedSuccessfully(String message);
    }

}
