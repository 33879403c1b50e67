/*
 * Feeds a RecyclerView a list that mixes banner ad rows with YouTube video rows taken from a fixed
 * array of video ids. getItemViewType marks each sixth position as an ad, and onCreateViewHolder
 * inflates the ad layout or the video layout for that type. For a video row, onBindViewHolder maps
 * the position back to an array index and starts thumbnail initialization, whose callback loads
 * that video's thumbnail. Tapping the row's play button works out the same index from the holder's
 * layout position and starts CustomPlayerControlActivity with it as the vidId extra. getItemCount,
 * getItemViewType and both index formulas all use the same period of six, so they must change
 * together.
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

public class BollywoodQueensAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to start the player activity from a row click; inflation uses the parent view's
     * context instead.
     */
    Context ctx;

    /**
     * onCreateViewHolder switches on the literals 0 and 1, so these type values must stay 0 for
     * ads and 1 for videos.
     */
    int AD_TYPE   = 0;
    int CONTENT_TYPE = 1;
    /**
     * A content row shows the entry at its position less the ad rows at or before it, so every
     * entry shows once, with an ad row leading each group of five.
     */
    String[] VideoID = {"LmYWMB-u73M", "MvSn2HLKs6Q", "lhmpqOMe3hc", "j8w7DzNgShg", "OIrIuzuT_7g",
            "QWTcrvrkmNo", "DcPoAXjUvUg", "_CDJJ1sW1Yw",
            "g1wa_U271kI", "nuLWl6ZjfIg", "Qd37f3tPBhs",
            "9zyEm_5cBeg", "GhI-g7dWySY", "XVr-tJfAcvA",
            "V_h6ZPVnBz4", "T87wMVmEhhk", "nFMLK8KJ98k",
            "ml-2Qq2lKRM", "hP-1xmC8Ypc", "eOnfsk-5UXo",
            "c-VRfJs7kq4", "R_6fADfZnZA","w3LllhHdBnk",
            "APbqfHS_gv8","cV-BGe425dU","CamSOmBgz_Q"};


    public BollywoodQueensAdapter(Context ctx) {
        this.ctx=ctx;
    }

    // Every sixth row (starting at 0) shows a banner ad
    @Override
    public int getItemViewType(int position) {
        int id = 0;
        // Example: positions 0, 6, 12, 18 and 24 are ads. Position 7 is content and shows
        // VideoID[5].
        if(position % 6 == 0) {
            id = AD_TYPE;
        } else {
            id = CONTENT_TYPE;
        }
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than 0 or 1, but getItemViewType returns only those
        // two.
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

        // Ad rows need no binding because each ad holder sends its request once, in its
        // constructor, so a recycled ad holder keeps the banner it already shows.
        if( getItemViewType(position)== CONTENT_TYPE) {
            final VideoInfoHolder viewHolder = (VideoInfoHolder) holder;
            // The thumbnail view and its overlay are made visible only when an image arrives; the
            // error callback leaves them as they are.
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
            // Initialization starts again on every bind and finishes asynchronously, so position
            // is captured as final and compared against the holder's current layout position when
            // the callback runs.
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
                            // Subtracts the ad rows at or before this row: position 31 gives 31 -
                            // 5 - 1 = 25, the last of the 26 ids.
                            youTubeThumbnailLoader.setVideo(VideoID[position - position / 6 - 1]);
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
        // All the videos plus an ad row leading each group of five.
        return VideoID.length + (VideoID.length + 4) / 5;
    }

    /**
     * The loader field keeps the loader from the latest accepted initialization, so a later bind
     * of the same holder can release it.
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
            // Reads the layout position at click time and uses the same formula as
            // onBindViewHolder, so a tap on position 7 opens VideoID[5].
            intent.putExtra("vidId",VideoID[getLayoutPosition() - getLayoutPosition() / 6 - 1]);
            ctx.startActivity(intent);
        }
    }
    /**
     * Ad row holder. The banner is requested in the constructor, so each created holder sends one
     * request and later binds send none.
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
