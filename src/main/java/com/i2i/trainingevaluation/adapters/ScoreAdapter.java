/*
 * Shows scored questions in a RecyclerView, one score_item row per question with its name and an
 * icon picked from the result string. The adapter only reads the list it is given.
 */
package com.i2i.trainingevaluation.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.i2i.trainingevaluation.R;
import com.i2i.trainingevaluation.model.ScoreActivityModal;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.MyViewHolder> {

    public List<ScoreActivityModal> scoreModalList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView questionNameView;
        public ImageView resultImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            questionNameView = itemView.findViewById(R.id.txtQnsName);
            resultImageView = itemView.findViewById(R.id.imgResult);
        }
    }

    /**
     * The Context parameter is accepted but not kept; rows are inflated from the parent's own
     * context.
     */
    public ScoreAdapter(Context context, List<ScoreActivityModal> scoreModalList) {
        this.scoreModalList = scoreModalList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.score_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ScoreActivityModal scoreModal = scoreModalList.get(position);
        holder.questionNameView.setText(scoreModal.getQuestionName());
        // Matching ignores case, so "correct" and "CORRECT" both show the checked icon,
        // "incorrect" the close icon and "notattend" the not_applicable icon; any other value sets
        // no image in this pass.
        if(scoreModal.getResult().equalsIgnoreCase("Correct")){
            holder.resultImageView.setImageResource(R.drawable.checked);
        } else  if(scoreModal.getResult().equalsIgnoreCase("InCorrect")){
            holder.resultImageView.setImageResource(R.drawable.close);
        } else  if(scoreModal.getResult().equalsIgnoreCase("NotAttend")){
            holder.resultImageView.setImageResource(R.drawable.not_applicable);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return scoreModalList.size();
    }
}
