/*
 * Lists playlists, binding each to a card that shows the project name, a time frame and a
 * thumbnail of its first media. For live playlists, binding first drops media that have already
 * ended, so the first remaining media is the one shown. Each card's tag holds the playlist
 * serialized by CreateObjectString. A tap parses it back and, if hasAccess is set, opens a live or
 * playlist video fragment with that same string; otherwise it shows the locked-media dialog.
 */
package com.obbetec.recordplay.Adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.LiveVideoFragment;
import com.obbetec.recordplay.Fragments.PlaylistVideoFragment;
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class LiveAdapter extends RecyclerView.Adapter<LiveAdapter.LiveViewHolder>
{
    private BaseActivity mActivity;
    private List<SambaPlaylistModel> mInternalList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public LiveAdapter(BaseActivity activity, List<SambaPlaylistModel> list)
    {
        this.mInternalList = list;
        this.mActivity = activity;
    } //LiveAdapter()

    @Override
    public LiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live, parent, false);

        return new LiveViewHolder(view);
    } //onCreateViewHolder()

    protected class LiveViewHolder extends RecyclerView.ViewHolder
    {
        protected ConstraintLayout  ccMainLayout;
        protected ImageView         ivImage;
        protected TextView          tvTitle;
        protected TextView          tvProgram;

        public LiveViewHolder(View view)
        {
            super(view);

            this.ccMainLayout = view.findViewById(R.id.ccMainLayout);
            this.ivImage = view.findViewById(R.id.ivImage);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.tvProgram = view.findViewById(R.id.tvProgram);
        }
    } //LiveViewHolder

    @Override
    public int getItemViewType(int position)
    {
        // Every position is its own view type, so a holder is only recycled back into the position
        // that created it.
        return position;
    } //getItemViewType()

    @Override
    public int getItemCount()
    {
        return mInternalList == null ? 0 : mInternalList.size();
    } //getItemCount


    /**
     * Removes ended media from the front of the list in place and stops at the first one whose
     * endTime has not passed, so ended media behind it are kept. Example: at now = 1000 with
     * endTimes 500, 900, 1500, 800, the first two are removed and 1500, 800 remain. The model
     * inside mInternalList is changed, so the removal persists for later binds.
     */
    private void FilterList(SambaPlaylistModel programList)
    {
        long currentTimestamp = System.currentTimeMillis();

        if (programList.medias != null)
        {
            while(programList.medias.size() > 0)
            {
                // The check is strictly greater, so a media whose endTime equals now is kept.
                if (currentTimestamp > programList.medias.get(0).endTime)
                {
                    programList.medias.remove(0);
                } //if
                else
                {
                    break;
                } //else
            } //while
        } //if
    } //FilterList()

    @Override
    public void onBindViewHolder(LiveViewHolder holder, int position)
    {
        final SambaPlaylistModel model = mInternalList.get(position);

        // String.matches tests the whole string against the pattern, so only a type of exactly
        // live is filtered.
        if (model.type.matches("live"))
        {
            FilterList(model);
        } //if

        holder.tvTitle.setText(model.projectName + " - ");

        if (model.medias != null && model.medias.size() > 0)
        {
            // Only the first remaining media's start and end times are formatted.
            String time_frame = mActivity.mUtils.FormatProgramTime(model.medias.get(0).initialTime, model.medias.get(0).endTime);

            holder.tvProgram.setText(time_frame);
        }

        if(model.medias == null || model.medias.size() == 0)
        {
            holder.ivImage.setImageResource(R.mipmap.sem_imagem_banner);
        } //if
        else
        {
            // The second thumbnail is preferred when there are at least two, otherwise the first.
            if (model.medias.get(0).thumbs.size() > 1)
            {
                mImageLoader.displayImage(model.medias.get(0).thumbs.get(1).url, holder.ivImage);
            } //if
            else
            {
                mImageLoader.displayImage(model.medias.get(0).thumbs.get(0).url, holder.ivImage);
            } //else
        } //else

        // The tag holds the serialized string, not the model. It is built after FilterList, so the
        // opened fragment gets the filtered media.
        holder.ccMainLayout.setTag(mActivity.mUtils.CreateObjectString(model));

        holder.ccMainLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String playlistData = (String)view.getTag();

                if (playlistData != null)
                {
                    // The string is parsed back only to read hasAccess and type; the fragments
                    // receive the original string.
                    SambaPlaylistModel videoModel = mActivity.mUtils.ReadObject(SambaPlaylistModel.class, playlistData);

                    if (videoModel.hasAccess)
                    {
                        if (videoModel.type.matches("live"))
                        {
                            LiveVideoFragment videoFragment = LiveVideoFragment.newInstance(playlistData);

                            mActivity.mFragmentManager.LoadFragment(videoFragment);
                        } //if
                        else
                        {
                            PlaylistVideoFragment videoFragment = PlaylistVideoFragment.newInstance(playlistData);

                            mActivity.mFragmentManager.LoadFragment(videoFragment);
                        }
                    }
                    else
                    {
                        mActivity.mUtils.LockedMediaDialog();
                    }

                } //if
            } //onClick
        }); //OnClickListener()
    } //onBindViewHolder
} //LiveAdapter
