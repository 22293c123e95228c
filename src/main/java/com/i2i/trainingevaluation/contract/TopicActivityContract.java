/*
 * View contract for the topic screen, which receives rows of TopicActivityModal for a
 * RecyclerView.
 */
package com.i2i.trainingevaluation.contract;

import com.i2i.trainingevaluation.model.TopicActivityModal;

import java.util.List;

public interface TopicActivityContract
{
    interface View
    {
        void initView();

        void insertRecycleviewData(List<TopicActivityModal> listOfTopicActivityModal);
    }

}
