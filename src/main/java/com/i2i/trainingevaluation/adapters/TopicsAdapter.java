/*
 * Lists training topics in a RecyclerView, each topic_item row showing a name with its start and
 * end dates. Tapping a row with a network connection first copies the topic's fields into the
 * default SharedPreferences. It then decides whether to start TrainingActivity by comparing the
 * topic's end date with today and checking the topic's type and status. Starting it also finishes
 * the hosting activity, so the Context given to the constructor must be a TopicActivity. Without a
 * connection, or when the status matches Config.topic_Complete or Config.topic_InComplete, only a
 * toast is shown.
 */
package com.i2i.trainingevaluation.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.config.Config;
import com.i2i.trainingevaluation.config.Utitlity;
import com.i2i.trainingevaluation.model.TopicActivityModal;
import com.i2i.trainingevaluation.view.TopicActivity;
import com.i2i.trainingevaluation.view.TrainingActivity;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.MyViewHolder> {
    /**
     * Used to check connectivity, write preferences, start TrainingActivity, finish the host and
     * show toasts.
     */
    public Context context;
    /**
     * Backing data: positions index straight into this list, and its size is the item count.
     */
    public List<TopicActivityModal> topicActivityModalList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView topicNameView, startDateView, endDateView;
        public LinearLayout topicLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            topicNameView = itemView.findViewById(R.id.txtTopicName);
            startDateView = itemView.findViewById(R.id.txtTopicSDate);
            endDateView = itemView.findViewById(R.id.txtTopicEDate);
            topicLayout = itemView.findViewById(R.id.topicLayout);
        }
    }

    public TopicsAdapter(Context context, List<TopicActivityModal> topicActivityModalList) {
        this.topicActivityModalList = topicActivityModalList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.topic_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Captured as final so the click listener acts on the topic bound to this row at bind
        // time.
        final TopicActivityModal topicModal = topicActivityModalList.get(position);
        holder.topicNameView.setText(topicModal.getTopicName());
        holder.startDateView.setText(topicModal.getStartDate());
        holder.endDateView.setText(topicModal.getEndDate());
        holder.topicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utitlity.isNetworkConnected(context)) {
                    // All thirteen values are written before any branch is chosen, so they are
                    // stored even when the tap ends in a toast.
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(Config.videoUrl, topicModal.getVideoURL());
                    editor.putString(Config.documentUrl, topicModal.getDocument());
                    editor.putString(Config.videoDisplayName, topicModal.getVideoDisplayName());
                    editor.putString(Config.documentDisplayName, topicModal.getDocDisplayName());
                    editor.putString(Config.topicId, topicModal.getTopicID());
                    editor.putString(Config.topicName, topicModal.getTopicName());
                    editor.putString(Config.topicStatus, topicModal.getTopicStatus());
                    editor.putString(Config.topicType, topicModal.getTopicType());
                    editor.putString(Config.checkAttempt, topicModal.getCheckAttempt());
                    editor.putString(Config.testTime, topicModal.getTestTime());
                    editor.putString(Config.totalPassPercentage, topicModal.getPassPercentage());
                    editor.putString(Config.remainingAttempts, topicModal.getRemainingAttempts());
                    editor.putString(Config.endDate, topicModal.getEndDate());
                    // apply updates the in-memory preferences at once, so any code reading these
                    // keys after this point sees the values.
                    editor.apply();

                    String str = topicModal.getTopicType();
                    //handle the topic's end date
                    String dateStr = topicModal.getEndDate();

                    //handle the current Date
                    Date currentTime = Calendar.getInstance().getTime();
                    System.out.println("Current time => " + currentTime);

                    // Today is formatted with the same pattern the end date is expected to use, so
                    // the two can be parsed alike.
                    SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                    // Formatting and then reparsing today drops the time of day, so only calendar
                    // days are compared.
                    String formattedDate = df.format(currentTime);
                    boolean isAfter = false;

                    // Both strings are parsed back with the same pattern and compared as dates.
                    int p = df.parse(dateStr, new ParsePosition(0)).compareTo(df.parse(formattedDate, new ParsePosition(0)));
                    // A negative result means the end date falls before today; an end date equal
                    // to today gives 0 and counts as still open.
                    if (p < 0) {
                        isAfter = false;
                    } else if (p >= 0) {
                        isAfter = true;
                    }

                    // An open topic of type "0" starts training whatever its status is.
                    if (isAfter==true && str.equalsIgnoreCase("0")) {
                        Intent intent = new Intent(context, TrainingActivity.class);
                        context.startActivity(intent);
                        ((TopicActivity) context).finish();
                    } else {
                        // Every other case, including a type "0" topic past its end date, is
                        // decided by status: either Config marker produces a toast, and any other
                        // status starts training.
                        if (topicModal.getTopicStatus().equalsIgnoreCase(Config.topic_Complete)) {
                            Toast.makeText(context, Config.thisTopicCompleted, Toast.LENGTH_SHORT).show();
                        } else if (topicModal.getTopicStatus().equalsIgnoreCase(Config.topic_InComplete)) {
                            Toast.makeText(context, Config.thisTopicInCompleted, Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(context, TrainingActivity.class);
                            context.startActivity(intent);
                            ((TopicActivity) context).finish();
                        }
                    }

                } else {
                    // Nothing is written to preferences on this path, because the writes happen
                    // only inside the connected branch.
                    Toast.makeText(context, Config.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return topicActivityModalList.size();
    }
}
