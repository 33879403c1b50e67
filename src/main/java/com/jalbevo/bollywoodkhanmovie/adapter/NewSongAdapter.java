/*
 * Backs a RecyclerView in which a banner ad row leads each group of up to four YouTube video rows,
 * the videos coming from a fixed array of ids. getItemViewType treats each fifth position as an
 * ad, and onCreateViewHolder inflates the matching layout. onBindViewHolder turns a video row's
 * position into an array index and initializes its thumbnail view; on success the loader is kept
 * in the holder and pointed at that id. The holder's click handler recomputes the index from its
 * layout position and opens CustomPlayerControlActivity with the id as the vidId extra. The period
 * of five appears in the type test, the item count and both index formulas, so all four must
 * agree.
 */
package com.jalbevo.bollywoodkhanmovie.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.jalbevo.bollywoodkhanmovie.R;
import com.jalbevo.bollywoodkhanmovie.activity.CustomPlayerControlActivity;

public class NewSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept for the click handler, which needs a context to build and start the player intent.
     */
    Context ctx;

    /**
     * These values must stay equal to the case labels 0 and 1 used in onCreateViewHolder.
     */
    int AD_TYPE   = 0;
    int CONTENT_TYPE = 1;
    /**
     * A content row shows the entry at its position less the ad rows at or before it, so every
     * entry shows once, with an ad row leading each group of four.
     */
    String[] VideoID = {"ct6u_f3hx38", "wNwA2gw4mzU", "zZB6Hz9Vx2c", "Jk55_0LIgDs", "A3fM4tYy2F0",
            "kLMCrGhiRgo", "F6YErQyLDwk", "Dj22NDQMJNw", "8l2sg9XxaDo", "A7suQ4FZ3UE",
            "yX1K2-IIURo", "kqKProw5z2w", "DsWLq1yiTP4", "QaloT95dYRE", "KRGe8b3SOwo",
            "GMAOej4Ns8M", "IzBVFkUM7eQ", "vs7aqXYRdDM", "eXhbXqMBTvQ", "Hd0Pu7qdNLM",
            "VMYLVzHj72s", "xJpD1JH9-8k", "8JBCPe6KOmw", "j-IIftj09CI", "SQEdpgz6nUA",
            "GZZRY7cXZDU", "ZupARvlOyxg", "27A4zHm-SPw", "M-knJRDsHUc", "QRGmIV9K__E",
            "CO82IBB1oEg", "oRuW7kEX4qw", "THxfwN4Y4R8", "br5AtMHqrTw",
            "zjW5Iw4Zy0Y", "uI8Kkj2uBS8", "iKALdtWpHmg"};


    public NewSongAdapter(Context ctx) {
        this.ctx=ctx;
    }

    // Every fifth row (starting at 0) shows a banner ad
    @Override
    public int getItemViewType(int position) {
        int id = 0;
        // Example: positions 0, 5 and 10 are ads. Position 6 shows VideoID[4].
        if(position % 5 == 0) {
            id = AD_TYPE;
        } else {
            id = CONTENT_TYPE;
        }
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned as null only for a type outside 0 and 1, which getItemViewType never yields.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview, parent, false);
                viewHolder = new ViewHolderAdMob(v1);
                break;
            case 1:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_item, parent, false);
                viewHolder = new VideoInfoHolder(v2);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

       // Ad holders are not bound here because their ad request is made once, when the holder is
       // constructed.
       if( getItemViewType(position)== CONTENT_TYPE) {
            final VideoInfoHolder viewHolder = (VideoInfoHolder) holder;
            // Built anew per bind, capturing this holder, so a loaded thumbnail reveals this
            // holder's overlay; a thumbnail error changes nothing.
            final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener =
                    new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                            youTubeThumbnailView.setVisibility(View.VISIBLE);
                            viewHolder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {

                        }
                    };
            // This asynchronous initialization runs on every bind, so the final position it
            // captures may no longer match the holder by the time the success callback arrives.
            viewHolder.youTubeThumbnailView.initialize("YOUR_YOUTUBE_API_KEY",
                    new YouTubeThumbnailView.OnInitializedListener() {
                        @Override
                        public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                            // A callback from an earlier bind of the holder drops its loader, so
                            // the row shows the video that its play button opens.
                            if (viewHolder.getLayoutPosition() != position) {
                                youTubeThumbnailLoader.release();
                                return;
                            }
                            // The loader of the holder's previous bind is released, so each holder
                            // keeps one.
                            if (viewHolder.youTubeThumbnailLoader != null) {
                                viewHolder.youTubeThumbnailLoader.release();
                            }
                            viewHolder.youTubeThumbnailLoader = youTubeThumbnailLoader;
                            // Position 46, the last row, gives 46 - 9 - 1 = 36, the last of the 37
                            // ids; position 1 gives 1 - 0 - 1 = 0.
                            youTubeThumbnailLoader.setVideo(VideoID[position - position / 5 - 1]);
                            youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                        }

                        @Override
                        public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                        }
                    });
        }else{
       }
    }



    @Override
    public int getItemCount() {
        // All the videos plus an ad row leading each group of four.
        return VideoID.length + (VideoID.length + 3) / 4;
    }

    /**
     * Holds a video row's views plus the loader from its latest accepted initialization, which is
     * released when the holder is bound again.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView playButton;
        YouTubeThumbnailView youTubeThumbnailView;
        public RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        YouTubeThumbnailLoader youTubeThumbnailLoader;
        public VideoInfoHolder(View v) {
            super(v);
            playButton = (ImageView) v.findViewById(R.id.btnYoutube_player);
            playButton.setOnClickListener(this);
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) v.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = (YouTubeThumbnailView) v.findViewById(R.id.youtube_thumbnail);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ctx, CustomPlayerControlActivity.class);
            // Uses the layout position at the moment of the tap and the bind-time formula, so
            // position 6 opens VideoID[4].
            intent.putExtra("vidId",VideoID[getLayoutPosition() - getLayoutPosition() / 5 - 1]);
            ctx.startActivity(intent);
        }
    }
    /**
     * Each new ad holder makes one banner request in its constructor; reuse by the RecyclerView
     * does not request again.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder {
        public AdView adv;

        public  ViewHolderAdMob(View view) {
            super(view);
            adv=(AdView) view.findViewById(R.id.admob_banner);
            AdRequest arq=new AdRequest.Builder().build();
            adv.loadAd(arq);
        }
    }
}
