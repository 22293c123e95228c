/*
 * View contract for the score screen, which receives rows of ScoreActivityModal for a
 * RecyclerView.
 */
package com.i2i.trainingevaluation.contract;

import com.i2i.trainingevaluation.model.ScoreActivityModal;

import java.util.List;

public interface ScoreActivityContract
{
    interface View
    {
        void initView();

        void insertRecycleviewData(List<ScoreActivityModal> listOfScoreActivityModal);
    }
}
