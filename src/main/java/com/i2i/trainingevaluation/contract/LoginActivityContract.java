package com.i2i.trainingevaluation.contract;

import com.i2i.trainingevaluation.model.LoginActivityModel;

public interface LoginActivityContract
{
        /**
         * Model and Presenter have no methods yet; only View is used.
         */
        interface Model
        {

        }

        interface View
        {
            void progressShow();

            void progressHide();

            void initView();

            /**
             * Receives the parsed login result after the progress indicator has been shown.
             */
            void afterLoginReady(LoginActivityModel loginActivityModel);
        }

        interface Presenter
        {

        }

}
