package com.obbetec.recordplay.Adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPSecurity;
import com.obbetec.recordplay.Utils.RPUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

// Classe com métodos protegidos
@SuppressWarnings("WeakerAccess")
// Adapter da lista de usuários
public final class UserProfilesAdapter extends RecyclerView.Adapter<UserProfilesAdapter.UserProfilesViewHolder> {

    // Carregador das imagens
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    // Lista de perfis de usuários
    private List<ProfileDTO> mInternalList;

    // Activity que cria o adapter
    private BaseActivity mActivity;

    // Construtor da classe
    public UserProfilesAdapter(BaseActivity activity, List<ProfileDTO> internalList) {
        // The list is kept by reference, not copied, so later changes by the caller show up here
        // once the adapter is notified.
        mActivity = activity;
        mInternalList = internalList;
    }

    @Override
    public UserProfilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Elemento Inflado
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_profile, parent, false);

        // View Holder com elemento inflado
        return new UserProfilesViewHolder(view);
    }

    /**
     * Position 0 is treated as the account's main profile. Its name and photo come from the
     * session context, not from the list item.
     */
    @Override
    public void onBindViewHolder(UserProfilesViewHolder holder, final int position) {

        // Recupera o item da lista
        final ProfileDTO profile = mInternalList.get(position);

        // Ao clicar no layout principal
        holder.ccMainLayout.setTag(profile);
        // The listener reads the profile from the view tag set just above, so a recycled holder
        // always acts on the profile it was last bound to.
        holder.ccMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recupera o usuário clicado
                ProfileDTO clickedProfile = (ProfileDTO) v.getTag();

                // Armazena o perfil escolhido
                new RPSecurity(mActivity).StoreProfile(clickedProfile);

                // Redireciona para a home activity
                Intent intent = new Intent(mActivity.getApplicationContext(), HomeActivity.class);
                // The session goes to HomeActivity as a serialized string under the "session"
                // extra.
                intent.putExtra("session", new RPUtils(null).CreateSessionString(mActivity.mSession));
                // CLEAR_TASK only works together with NEW_TASK. Together they make HomeActivity
                // the only activity in the task, so Back does not return to this list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mActivity.startActivity(intent);

                // Adjust - Login
                mActivity.mUtils.Adjust_Login(mActivity.mSession.context, clickedProfile);

                // Finaliza a activity atual
                mActivity.finish();
            }
        });

        // Exibe o nome do usuário
        if (position == 0) {
            // The first row shows the logged-in account's name, whatever the first profile's own
            // name is.
            holder.tvName.setText(mActivity.mSession.context.name);
        } else {
            holder.tvName.setText(profile.name);
        }

        // "Configuração" para exibir a imagem arredondada
        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new CircleBitmapDisplayer()).build();

        // Exibe a imagem de perfil
        if (position == 0 && mActivity.mSession.context.imageUrl != null) {

            // Login foi com o facebook
            if (mActivity.mSession.context.facebookUserId != null) {
                // The Facebook branch builds the picture from the user id. This branch is reached
                // only when imageUrl is also non-null.
                String facebookImageUrl = "http://graph.facebook.com/" + mActivity.mSession.context.facebookUserId + "/picture?type=large&redirect=true&width=250&height=250";
                mImageLoader.displayImage(facebookImageUrl, holder.ivImage, options);

                // Login sem facebook
            } else {
                mImageLoader.displayImage(mActivity.mSession.context.imageUrl, holder.ivImage, options);
            }

            // Exibe uma das imagens de avatar
        } else {
            // The avatar is picked by row number, not by profile. Position 2 loads "avatar_3".
            // getIdentifier returns 0 when no drawable has that name.
            String identifier = String.valueOf(position + 1);
            int drawableId = mActivity.getResources().getIdentifier("avatar_" + identifier, "drawable", mActivity.getPackageName());
            holder.ivImage.setImageResource(drawableId);
        }

        // Se o perfil atual estiver selecionado
        if (profile._id.matches(mActivity.mSession.profileId)) {
            // Both branches set the background, so a recycled holder never keeps the selection
            // ring of another profile.
            holder.ivImage.setBackground(mActivity.getDrawable(R.drawable.selected_circular_purple));
        } else {
            holder.ivImage.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of throwing.
        if (mInternalList == null) {
            return 0;
        }
        return mInternalList.size();
    }

    // Class UserProfilesViewHolder
    protected class UserProfilesViewHolder extends RecyclerView.ViewHolder {

        protected ConstraintLayout ccMainLayout;
        protected ImageView ivImage;
        protected TextView tvName;

        // Construtor de UserProfilesViewHolder
        public UserProfilesViewHolder(View view) {
            super(view);

            ccMainLayout = view.findViewById(R.id.ccMainLayout);
            ivImage = view.findViewById(R.id.ivImage);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
