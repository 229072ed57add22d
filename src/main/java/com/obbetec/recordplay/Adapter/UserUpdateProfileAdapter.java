package com.obbetec.recordplay.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Models.Params.PutProfileParam;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

// Classe com métodos protegidos
@SuppressWarnings("WeakerAccess")
// Adapter da lista de usuários
public final class UserUpdateProfileAdapter extends RecyclerView.Adapter<UserUpdateProfileAdapter.UserUpdateProfilesViewHolder> {

    // Carregador das imagens
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    // Lista interna de dados
    private List<ProfileDTO> mInternalList;

    // Activity que cria o adapter
    private BaseActivity mActivity;

    // Construtor do adapter
    public UserUpdateProfileAdapter(BaseActivity activity, List<ProfileDTO> internalList) {
        // The list is kept by reference. AddProfile and the rename update both change the caller's
        // list.
        mActivity = activity;
        mInternalList = internalList;
    }

    // Adiciona um perfil ao final da lista
    public void AddProfile(ProfileDTO profile) {
        // This requires a non-null list, although getItemCount accepts null.
        mInternalList.add(profile);
        // Only the new last index is notified, which fits because items are only ever added at the
        // end.
        notifyItemInserted(mInternalList.size() - 1);
    }

    @Override
    public UserUpdateProfilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Elemento Inflado
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_update_profile, parent, false);

        // View Holder com elemento inflado
        return new UserUpdateProfilesViewHolder(view);
    }

    /**
     * As in the profile picker, row 0 is the main account. Its name comes from the session, and
     * only it can use the session image URL.
     */
    @Override
    public void onBindViewHolder(UserUpdateProfilesViewHolder holder, final int position) {

        // Recupera o item da lista
        final ProfileDTO profile = mInternalList.get(position);

        // Exibe o nome do usuário
        if (position == 0) {
            holder.tvName.setText(mActivity.mSession.context.name);
        } else {
            holder.tvName.setText(profile.name);
        }

        // "Configuração" para exibir a imagem arredondada
        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new CircleBitmapDisplayer()).build();

        // Exibe a imagem de perfil ou um dos avatares
        if (position == 0 && mActivity.mSession.context.imageUrl != null) {
            // Unlike the picker, there is no Facebook branch here. Only the stored imageUrl is
            // used.
            mImageLoader.displayImage(mActivity.mSession.context.imageUrl, holder.ivImage, options);
        } else {
            // The avatar depends on the row: position 0 without an image loads "avatar_1",
            // position 3 loads "avatar_4".
            String identifier = String.valueOf(position + 1);
            int drawableId = mActivity.getResources().getIdentifier("avatar_" + identifier, "drawable", mActivity.getPackageName());
            holder.ivImage.setImageResource(drawableId);
        }

        // Esconde o botão para editar o nome de usuário
        if (position == 0) {
            // The first row cannot be renamed, so its edit button is hidden.
            holder.tvUpdateName.setVisibility(View.GONE);
        } else {
            // A recycled holder may come from row 0, so the button is shown again.
            holder.tvUpdateName.setVisibility(View.VISIBLE);
        }

        // Ao clicar no botão para alterar o nome do usuário
        holder.tvUpdateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exibe o dialog para alterar o nome do usuário
                    mActivity.mUtils.ShowProfileDialog(profile._id, profile.name, new OnMessageCallback() {
                        @Override
                        public void OnProfileOkClicked(String id, final String newName) {

                            // Efetua a alteração de nome no servidor
                            new RPWebApiCalls(mActivity).PutProfile(new PutProfileParam(profile._id, newName), new OnBooleanResult() {
                                @Override
                                public void OnResponse(Boolean response) {

                                    // Operação efetuada com sucesso
                                    if (response) {
                                        // The local name changes only after the server answers
                                        // true. On false the row keeps the old name and no error
                                        // is shown.
                                        ProfileDTO profileToBeAltered = mInternalList.get(position);
                                        profileToBeAltered.name = newName;
                                        notifyItemChanged(position);
                                    }
                                }
                            });
                        }

                        // Cancel closes without any change.
                        @Override
                        public void OnCancelClicked() {

                        }

                        @Override
                        public void OnOkClicked() {

                        }
                    });
                }
        });
    }

    @Override
    public int getItemCount() {
        if (mInternalList == null) {
            return 0;
        }
        return mInternalList.size();
    }

    // Class UserUpdateProfilesViewHolder
    protected class UserUpdateProfilesViewHolder extends RecyclerView.ViewHolder {

        protected ImageView ivImage;
        protected TextView tvName;
        protected TextView tvUpdateName;

        // Construtor de UserUpdateProfilesViewHolder
        public UserUpdateProfilesViewHolder(View view) {
            super(view);

            ivImage = view.findViewById(R.id.ivImage);
            tvName = view.findViewById(R.id.tvName);
            tvUpdateName = view.findViewById(R.id.tvUpdateName);
        }
    }
}
