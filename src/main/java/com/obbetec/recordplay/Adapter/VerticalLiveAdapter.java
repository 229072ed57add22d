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

import java.util.ArrayList;
import java.util.List;

// Classe com métodos protegidos
@SuppressWarnings("WeakerAccess")
// Adapter do playlist vertical
public final class VerticalLiveAdapter extends RecyclerView.Adapter<VerticalLiveAdapter.VerticalPlaylistViewHolder> {

    // Carregador das imagens
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    // Lista de mídias
    private List<SambaPlaylistMediaModel> mInternalList;

    // Activity que cria o adapter
    private BaseActivity mActivity;

    // Construtor da classe
    public VerticalLiveAdapter(BaseActivity activity, List<SambaPlaylistMediaModel> internalList) {
        // The filtered copy is a new list, so removals made here never touch the caller's list.
        super();
        this.mActivity = activity;
        // Media that has already ended is dropped when the adapter is built.
        this.mInternalList = FilterList(internalList);
    }

    // Retorna o fim de exibição da primeira mídia da lista
    public Long GetActiveMediaEndtime() {
        // This returns null for an empty list. Otherwise it is the end time of the item shown as
        // live.
        if (mInternalList.size() > 0) {
            return mInternalList.get(0).endTime;
        }
        return null;
    }

    // Atualiza a lista interna
    public void UpdateList() {
        // Filtering again against the current time can drop several items at unknown positions, so
        // the whole set is redrawn.
        mInternalList = FilterList(mInternalList);
        notifyDataSetChanged();
    }

    // Remove o primeiro item da lista
    public void RemoveFirstElement() {
        // Does nothing on an empty list.
        if (mInternalList.size() > 0) {
            mInternalList.remove(0);
            notifyItemRemoved(0);
            if (mInternalList.size() > 0) {
                // The new first item has to rebind so it shows the live label and the live
                // schedule header.
                notifyItemChanged(0);
            }
        }
    }

    // Retorna uma lista contendo apenas os itens que ainda não expiraram
    private List<SambaPlaylistMediaModel> FilterList(List<SambaPlaylistMediaModel> internalList) {

        // Lista filtrada
        List<SambaPlaylistMediaModel> list = new ArrayList<>();

        // Data e hora atual
        long currentDate = System.currentTimeMillis();

        for (SambaPlaylistMediaModel media : internalList) {
            // The comparison is strict, so media ending exactly now is dropped. With endTime 1000
            // and now 1000, the item is removed.
            if (currentDate < media.endTime) {
                list.add(media);
            }
        }
        return list;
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
    public void onBindViewHolder(VerticalPlaylistViewHolder holder, int position) {

        // Recupera o item da lista
        SambaPlaylistMediaModel media = mInternalList.get(position);

        // Exibe a imagem
        mImageLoader.displayImage(media.thumbs.get(0).url, holder.ivImage);

        // Exibe o título da mídia
        holder.tvTitle.setText(media.title);

        // Exibe o horário de início e fim da mídia
        holder.tvTime.setText(mActivity.mUtils.FormatProgramTime(media.initialTime, media.endTime));

        // Exibe a informação "AO VIVO" na primeira mídia
        if (position == 0) {
            // Both branches set visibility, so a recycled holder does not keep the live label of
            // an old first row.
            holder.tvLive.setVisibility(View.VISIBLE);
        } else {
            holder.tvLive.setVisibility(View.GONE);
        }

        // Data registrada para o elemento atual
        String currentDate = mActivity.mUtils.FormatProgramInitialDate(media.initialTime);

        // Data registrada para o elemento anterior
        String previousDate = null;

        // For the first row previousDate stays null.
        if (position > 0) {
            SambaPlaylistMediaModel previousMedia = mInternalList.get(position - 1);
            previousDate = mActivity.mUtils.FormatProgramInitialDate(previousMedia.initialTime);
        }

        // Esconde o título e esconde a linha cinza
        if (position != 0 && currentDate.matches(previousDate)) {
            holder.tvDateTitle.setVisibility(View.GONE);
            holder.vwLine.setVisibility(View.GONE);

            // Exibe o título e a linha cinza abaixo dele
        } else {

            // Na primeira mídia exibe o título da programação ao vivo no lugar da data
            if (position == 0) {
                // The first row always shows the live schedule title instead of its date.
                holder.tvDateTitle.setText(mActivity.getString(R.string.live_schedule));
            } else {
                holder.tvDateTitle.setText(currentDate);
            }

            holder.tvDateTitle.setVisibility(View.VISIBLE);
            holder.vwLine.setVisibility(View.VISIBLE);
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
        protected TextView tvDateTitle;
        protected View vwLine;

        // Construtor de VerticalPlaylistViewHolder
        public VerticalPlaylistViewHolder(View view) {
            super(view);

            ivImage = view.findViewById(R.id.ivImage);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            ivContext = view.findViewById(R.id.ivContext);
            tvLive = view.findViewById(R.id.tvLive);
            tvDateTitle = view.findViewById(R.id.tvDateTitle);
            vwLine = view.findViewById(R.id.vwLine);
        }
    }
}
