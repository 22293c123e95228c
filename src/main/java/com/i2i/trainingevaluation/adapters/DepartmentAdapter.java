/*
 * Binds a list of department entries into RecyclerView rows built from department_item, each
 * showing the name, three counts and a completion percentage with a green progress bar. The
 * adapter reads the list and Context given to the constructor but never changes the list. When a
 * row's button is tapped and Utitlity.isNetworkConnected reports a connection, the department's id
 * and counts are written to the default SharedPreferences and then TopicActivity is started.
 * Without a connection, a toast shows Config.internetNotAvailable instead.
 */
package com.i2i.trainingevaluation.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.model.DepartmentActivityModal;
import com.i2i.trainingevaluation.view.TopicActivity;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.MyViewHolder> {
    /**
     * Used to check connectivity, open the default preferences, start TopicActivity and show
     * toasts from click handlers.
     */
    public Context context;
    /**
     * Backing data: row positions index straight into this list, and its size is the item count.
     */
    public List<DepartmentActivityModal> departmentModalList;

    /**
     * Looks up every row widget once when the row is created, so binding only sets values on
     * cached references.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView departmentNameView, assignedCountView,yetToStartCountView,wipCountView,progressPercentageView;
        public Button viewDetailsButton;
        public ProgressBar progressBar;

        public MyViewHolder(View itemView) {
            super(itemView);
            assignedCountView = itemView.findViewById(R.id.txtAssigned);
            yetToStartCountView = itemView.findViewById(R.id.txtYts);
            wipCountView = itemView.findViewById(R.id.txtWip);
            departmentNameView = itemView.findViewById(R.id.txtDepartmentName);
            progressPercentageView = itemView.findViewById(R.id.txtProgressPercentage);
            progressBar = itemView.findViewById(R.id.progressBar_cyclic);

            viewDetailsButton = itemView.findViewById(R.id.btnViewDetails);
        }
    }

    public DepartmentAdapter(Context context, List<DepartmentActivityModal> departmentModalList) {
        this.departmentModalList = departmentModalList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.department_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Captured as final so the click listener below writes the values of the department bound
        // at this moment.
        final DepartmentActivityModal departmentModal = departmentModalList.get(position);
        holder.departmentNameView.setText(departmentModal.getDepartmentName());

        holder.assignedCountView.setText(departmentModal.getTotalTopic());
        holder.yetToStartCountView.setText(departmentModal.getYettoStartCount());
        holder.wipCountView.setText(departmentModal.getWIP());
        holder.progressPercentageView.setText(departmentModal.getCompletePercentage());
            // The percentage string must be a whole number, or parseInt throws
            // NumberFormatException; for example "75" gives 75, which fills three quarters of a
            // bar with the default maximum of 100.
            int percentage = Integer.parseInt(departmentModal.getCompletePercentage());

        holder.progressBar.setProgress(percentage);
        // SRC_IN paints the opaque green 0xFF00ff00 only where the progress drawable already has
        // pixels, so the bar keeps its shape and changes colour.
        holder.progressBar.getProgressDrawable().setColorFilter(0xFF00ff00, PorterDuff.Mode.SRC_IN);

        holder.viewDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utitlity.isNetworkConnected(context)) {
                    // All four values are staged in one editor and committed together before the
                    // activity is started.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Config.departmentId, departmentModal.getDepartmentID());
                    editor.putString(Config.assignedValue,departmentModal.getTotalTopic());
                    editor.putString(Config.ytsValue,departmentModal.getYettoStartCount());
                    editor.putString(Config.wipValue,departmentModal.getWIP());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so code reading these keys after this point sees the new values.
                    editor.apply();
                    Intent intent = new Intent(context, TopicActivity.class);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return departmentModalList.size();
    }
}
