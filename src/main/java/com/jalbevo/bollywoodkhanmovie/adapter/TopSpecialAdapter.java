/*
 * Fills a RecyclerView with video rows for a fixed list of YouTube ids, with a banner ad row at
 * every fifth position starting at 0. getItemViewType picks the row kind, onCreateViewHolder
 * inflates an ad or video layout for it, and onBindViewHolder starts thumbnail initialization for
 * video rows only. The success callback checks that the holder still shows the same position,
 * releases any older loader and loads the thumbnail for the id at the row's index. A tap on the
 * play button turns the layout position into that same index and launches
 * CustomPlayerControlActivity with the id as the vidId extra.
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

public class TopSpecialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Needed by the row click handler to create the intent and start the activity.
     */
    Context ctx;
    /**
     * Must match the literal case labels 0 and 1 in onCreateViewHolder.
     */
    int AD_TYPE   = 0;
    int CONTENT_TYPE = 1;

    /**
     * A content row shows the entry at its position less the ad rows at or before it, so every
     * entry shows once, with an ad row leading each group of four.
     */
    String[] VideoID = {"jlliV_Nit7I", "3GE4VhklzAo", "nGTyoIPNJi8", "xuul-satwAw", "wHikTSfrY-Q",
            "yOuBjkO1LLo", "lSa9PwzGgqM", "LL5FkOPVyUs", "G9_hi6SFX1A", "5ddAWejNt4U",
            "mpBR19ZQwRE", "h-3urQ9KMvM", "3HbzQtFyX_8", "cfk7XQItTMM", "ipWizVlqtRw",
            "nsxagqjQ5qA", "8a4WkdnlLmI", "uIGocLL9LWA", "kRfPMOj1rn0", "Xd7RmBN5YWo",
            "EH0O75KNqkg"};


    public TopSpecialAdapter(Context ctx) {
        this.ctx=ctx;
    }


    // Every fifth row (starting at 0) shows a banner ad
    @Override
    public int getItemViewType(int position) {
        int id = 0;
        // Example: positions 0 and 5 are ads. Position 3 shows VideoID[2].
        if(position % 5 == 0) {
            id = AD_TYPE;
        } else {
            id = CONTENT_TYPE;
        }
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Left null only if the view type is neither 0 nor 1, which getItemViewType does not
        // produce.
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
        // Nothing is bound for ad rows; the ad holder already requested its banner when it was
        // created.
        if( getItemViewType(position)== CONTENT_TYPE) {
            final VideoInfoHolder viewHolder = (VideoInfoHolder) holder;
            // Reveals the thumbnail and overlay once an image has loaded; on error the views keep
            // the visibility they had.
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
            // Called on each bind and completed later, so the captured final position is compared
            // with the holder's current layout position in the callback.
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
                            // Position 26, the last row, gives 26 - 5 - 1 = 20, the last of the 21
                            // ids; ad positions never reach here, so the index is never -1.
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


    /**
     * The loader field keeps the loader from the latest accepted initialization so the next bind
     * of this holder can release it.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView playButton;
        YouTubeThumbnailView youTubeThumbnailView;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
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
            // Uses the same formula as onBindViewHolder on the layout position at click time, so a
            // tap on position 3 opens VideoID[2].
            intent.putExtra("vidId",VideoID[getLayoutPosition() - getLayoutPosition() / 5 - 1]);
            ctx.startActivity(intent);
        }
    }
    @Override
    public int getItemCount() {
        // All the videos plus an ad row leading each group of four.
        return VideoID.length + (VideoID.length + 3) / 4;
    }


    /**
     * The banner is requested once in the constructor, so each created holder sends one ad request
     * and rebinding sends none.
     */
    public class ViewHolderAdMob extends RecyclerView.ViewHolder  {
        public AdView adv;

        public  ViewHolderAdMob(View view) {
            super(view);
            adv=(AdView) view.findViewById(R.id.admob_banner);
            AdRequest arq=new AdRequest.Builder().build();
            adv.loadAd(arq);
        }
    }
}
