/*
 * MVP contract for login: the Presenter takes the credentials, and the View toggles progress and
 * receives the result model.
 */
package com.i2i.trainingevaluation.contract;

import com.i2i.trainingevaluation.model.LoginActivityModel;

public interface LoginActivityContract
{
        /**
         * Model has no methods yet.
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
             * Receives the LoginActivityModel produced after a login attempt.
             */
            void afterLoginReady(LoginActivityModel loginActivityModel);
        }

        interface Presenter
        {
            /**
             * Takes the raw user name and password strings.
             */
            void Login(String userName, String password);
        }

}
