/*
 * Shows media in a vertical RecyclerView using one of two card layouts, chosen once by the card
 * model passed at construction. Each bound card shows a thumbnail, then either the title, category
 * and project name or the title and short description, plus a lock notice when the media has no
 * access. Tapping a card opens the on-demand video fragment through the activity's fragment
 * manager, or a locked-media dialog when access is denied. The context icon opens a popup that
 * either posts the media to the user's video list or writes its ids into the shared session and
 * starts the playlist chooser with the serialized session.
 */
package com.obbetec.recordplay.Adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChoosePlaylistActivity;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Models.Params.PostVideoListParam;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

// Classe com métodos protegidos
@SuppressWarnings("WeakerAccess")
// Adapter da lista na vertical de vídeos
public final class VerticalVideoListAdapter extends RecyclerView.Adapter<VerticalVideoListAdapter.VerticalVideoListViewHolder> {

    // Carregador das imagens
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    // Lista de mídias
    private List<SambaMediaModel> mInternalList;

    // Activity que cria o adapter
    private BaseActivity mActivity;

    // Modelo do card: 1 para vídeo, outro valor para episódio
    private int mCardModel;

    // Construtor da classe
    public VerticalVideoListAdapter(BaseActivity activity, List<SambaMediaModel> internalList, int cardModel) {
        // The list is held by reference, so the caller and the adapter share the same list object;
        // a null list is allowed and counts as zero items.
        this.mActivity = activity;
        this.mInternalList = internalList;
        this.mCardModel = cardModel;
    }

    @Override
    public VerticalVideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Elemento Inflado
        View view;
        // The layout comes from mCardModel rather than viewType, so every holder of one adapter
        // instance uses the same layout; only the value 1 selects the video card, and any other
        // value, such as 0 or 2, selects the episode card.
        if (mCardModel == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_episode, parent, false);
        }

        // View Holder com elemento inflado
        return new VerticalVideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VerticalVideoListViewHolder holder, final int position) {

        // Recupera o item da lista
        final SambaMediaModel media = mInternalList.get(position);

        // Coloca a imagem
        if (media.thumbs != null && media.thumbs.size() > 1) {
            // Index 1 is read, so at least two thumbnails are required; with a null list or one of
            // size 0 or 1, the placeholder banner is shown instead.
            mImageLoader.displayImage(media.thumbs.get(1).url, holder.ivImage);
        } else {
            holder.ivImage.setImageResource(R.mipmap.sem_imagem_banner);
        }

        // Exibe as informações do vídeo
        if (mCardModel == 1) {
            // Only the fields for the chosen layout are filled, because the holder looks up the
            // ids of both layouts and bind touches just one group.
            holder.tvTitle.setText(media.title);
            holder.tvProgramName.setText(media.categoryName);
            holder.tvChannel.setText(media.projectName);

            // Exibe as informações dos episódios
        } else {
            holder.tvEpisodeTitle.setText(media.title);
            holder.tvEpisodeShortDescription.setText(media.shortDescription);
        }

        // Ao clicar em uma mídia
        holder.ccMainLayout.setTag(media);
        // The media travels as the view tag and is read back on click, so the listener acts on
        // whatever item was last bound to this recycled holder.
        holder.ccMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SambaMediaModel clickedMedia = (SambaMediaModel) v.getTag();

                // Acesso liberado para o vídeo
                if (clickedMedia.hasAccess) {

                    // Exibe o fragment de vídeo por demanda
                    VODFragment fragment = VODFragment.newInstance(clickedMedia.projectId, clickedMedia.id, clickedMedia.categoryId);
                    mActivity.mFragmentManager.LoadFragment(fragment);

                    // Não possui acesso ao vídeo
                } else {
                    mActivity.mUtils.LockedMediaDialog();
                }
            }
        });

        // Ao clicar no balão de contexto
        final View ivContext = holder.ivContext;
        // A new listener is attached on every bind, so the captured media and anchor view always
        // belong to the latest bound item.
        holder.ivContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PopupMenu popup = new PopupMenu(mActivity, ivContext);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.context_popup_menu_video, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        // Marcar para ver depois
                        if (menuItem.getItemId() == R.id.popup_video_context_one) {
                            // The first menu entry posts the video-list parameters built from this
                            // media; any other entry falls into the else branch and is treated as
                            // add-to-playlist.
                            PostVideoListParam param = mActivity.mUtils.FillVideoListParam(media);
                            new RPWebApiCalls(mActivity).PostUserVideoList(param, new OnBooleanResult() {
                                @Override
                                public void OnResponse(Boolean response) {
                                    // A toast appears only on a true response; a false response
                                    // gives the user no feedback.
                                    if (response) {
                                        Toast.makeText(mActivity, mActivity.getString(R.string.add_see_later_success), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            // Adicionar á playlist
                        } else {
                            Intent intent = new Intent(mActivity, ChoosePlaylistActivity.class);
                            // The active project and media ids are written into the shared session
                            // before it is serialized, so the chooser receives them inside the
                            // session string; serializing first would send the previously stored
                            // ids.
                            mActivity.mSession.activeProjectId = media.projectId;
                            mActivity.mSession.activeMediaId = media.id;
                            intent.putExtra("session", mActivity.mUtils.CreateSessionString(mActivity.mSession));
                            mActivity.startActivity(intent);
                        }

                        // Returning true marks every item click as handled by this listener.
                        return true;
                    }
                });

                popup.show();
            }
        });

        // Esconde o aviso de bloqueio quando o acesso ao vídeo está liberado
        if (media.hasAccess) {
            // Visibility is set in both branches because a recycled holder may still carry the
            // lock state of a different item.
            holder.tvLocked.setVisibility(View.GONE);
        } else {
            holder.tvLocked.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (mInternalList == null) {
            return 0;
        }
        return mInternalList.size();
    }

    // Class VerticalVideoListViewHolder
    protected class VerticalVideoListViewHolder extends RecyclerView.ViewHolder {

        protected ConstraintLayout ccMainLayout;
        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvProgramName;
        protected TextView tvChannel;
        protected TextView tvEpisodeTitle;
        protected TextView tvEpisodeShortDescription;
        protected ImageView ivContext;
        protected TextView tvLocked;

        // Construtor de VerticalVideoListViewHolder
        public VerticalVideoListViewHolder(View view) {
            super(view);

            // Each id is looked up regardless of which card layout was inflated; fields whose id
            // is not in that layout are only read in the branch for the other model.
            ccMainLayout = view.findViewById(R.id.ccMainLayout);
            ivImage = view.findViewById(R.id.ivImage);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvProgramName = view.findViewById(R.id.tvProgramName);
            tvChannel = view.findViewById(R.id.tvChannel);
            tvEpisodeTitle = view.findViewById(R.id.tvEpisodeTitle);
            tvEpisodeShortDescription = view.findViewById(R.id.tvEpisodeShortDescription);
            ivContext = view.findViewById(R.id.ivContext);
            tvLocked = view.findViewById(R.id.tvLocked);
        }
    }
}
