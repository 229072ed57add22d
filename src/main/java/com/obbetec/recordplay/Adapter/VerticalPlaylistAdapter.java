package com.obbetec.recordplay.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Models.SambaPlaylistMediaModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

// Classe com métodos protegidos
@SuppressWarnings("WeakerAccess")
// Adapter do playlist vertical
public final class VerticalPlaylistAdapter extends RecyclerView.Adapter<VerticalPlaylistAdapter.VerticalPlaylistViewHolder> {

    // Carregador das imagens
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    // Lista de mídias
    private List<SambaPlaylistMediaModel> mInternalList;

    // Activity que cria o adapter
    private BaseActivity mActivity;

    // Construtor da classe
    public VerticalPlaylistAdapter(BaseActivity activity, List<SambaPlaylistMediaModel> internalList) {
        // No filtering is done here, unlike the live adapter. The list is used as given.
        this.mActivity = activity;
        // The list is held by reference, so RemoveFirstElement also removes the item from the
        // caller's list.
        this.mInternalList = internalList;
    }

    // Remove o primeiro item da lista
    public void RemoveFirstElement() {
        // Does nothing on an empty list.
        if (mInternalList.size() > 0) {
            mInternalList.remove(0);
            notifyItemRemoved(0);
            if (mInternalList.size() > 0) {
                // The new first item is rebound so it gains the live label.
                notifyItemChanged(0);
            }
        }
    }

    @Override
    public VerticalPlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Elemento Inflado
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_playlist_item, parent, false);

        // View Holder com elemento inflado
        return new VerticalPlaylistViewHolder(view);
    }

    /**
     * Each media needs at least one thumb, because thumbs.get(0) is read without a check.
     */
    @Override
    public void onBindViewHolder(VerticalPlaylistViewHolder holder, final int position) {

        // Recupera o item da lista
        final SambaPlaylistMediaModel media = mInternalList.get(position);

        // Exibe a imagem
        mImageLoader.displayImage(media.thumbs.get(0).url, holder.ivImage);

        // Exibe o título da mídia
        holder.tvTitle.setText(media.title);

        // Exibe o horário de início e fim da mídia
        holder.tvTime.setText(mActivity.mUtils.FormatProgramTime(media.initialTime, media.endTime));

        // Exibe a informação "AO VIVO" na primeira mídia
        if (position == 0) {
            // Both branches set visibility so recycled holders stay correct.
            holder.tvLive.setVisibility(View.VISIBLE);
        } else {
            holder.tvLive.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mInternalList == null) {
            return 0;
        }
        return mInternalList.size();
    }

    // Class VerticalPlaylistViewHolder
    protected class VerticalPlaylistViewHolder extends RecyclerView.ViewHolder {

        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvTime;
        protected ImageView ivContext;
        protected TextView tvLive;

        // Construtor de VerticalPlaylistViewHolder
        public VerticalPlaylistViewHolder(View view) {
            super(view);

            ivImage = view.findViewById(R.id.ivImage);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            ivContext = view.findViewById(R.id.ivContext);
            tvLive = view.findViewById(R.id.tvLive);
        }
    }
}
