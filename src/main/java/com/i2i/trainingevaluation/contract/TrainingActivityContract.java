/*
 * View contract for training: setup, save-result message, and video playback by URL.
 */
package com.i2i.trainingevaluation.contract;

public interface TrainingActivityContract
{
    interface View
    {
        void initView();

        void saveTrainingResponse(String message);

        void playVideo(String videoUrl);

    }

}
