/*
 * Defines the view side of the department screen, which receives a dashboard summary and a list
 * for its RecyclerView.
 */
package com.i2i.trainingevaluation.contract;

import com.i2i.trainingevaluation.model.DashboardActivityModal;
import com.i2i.trainingevaluation.model.DepartmentActivityModal;

import java.util.List;

public interface DepartmentActivityContract
{
    interface View
    {
        void initView();

        void setDashboardValue(DashboardActivityModal dashboardActivityModal);

        /**
         * The list is handed over whole to fill the RecyclerView.
         */
        void insertRecycleviewData(List<DepartmentActivityModal> listOfDepartmentActivityModal);
    }


}
