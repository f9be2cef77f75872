/*
 * Binds each Video to an lt_video tile that shows its title without ".mp4" and a thumbnail loaded
 * by Glide, and passes taps and long presses back through Rv_Clicklisterner with the item's
 * position. It keeps the caller's list rather than a copy of its own, so the item count and bound
 * data follow that list.
 */
package com.stream.streamdream.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stream.streamdream.R;
import com.stream.streamdream.interfaces.Rv_Clicklisterner;
import com.stream.streamdream.pojo.Video;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.viewHolder> {
    private Rv_Clicklisterner clicklisterner;
    private List<Video> videoList;
    private Context context;

    /**
     * The activity is kept as the Glide context for thumbnail loading.
     */
    public VideoAdapter( FragmentActivity context,List<Video> videoList,   Rv_Clicklisterner clicklisterner) {
        this.context = context;
        this.videoList = videoList;
        this.clicklisterner = clicklisterner;
    }


    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lt_video, parent, false);
        return new viewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Removes every ".mp4" occurrence, so "Intro.mp4" is shown as "Intro".
        holder.tv_title.setText(videoList.get(position).getTitle().replace(".mp4", ""));
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clicklisterner.onItemClicked(position);
            }
        });

        // A long press acts like a tap, and returning true consumes the event.
        holder.root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                clicklisterner.onItemClicked(position);
                return true;
            }
        });

        Glide.with(context).load(videoList.get(position).getThumbnail()).into(holder.pic);
    }

    /**
     * Looks up the title, image and root views once per inflated tile so later binds can reuse
     * them.
     */
    static class viewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        View root;
        ImageView pic;

        viewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            pic = itemView.findViewById(R.id.img);
            root = itemView.findViewById(R.id.root);
        }
    }
}
