/*
 * Shows categories three per row and lets the user toggle each one as a favorite on the server,
 * updating its icon only when the call succeeds. Row views are cached in mViewList and indexed by
 * view type, which equals the position. Each row's view is inflated once, and itemReady stops a
 * holder from being bound twice. Images load asynchronously, and each model is attached as the
 * view tag only when its image has loaded, so taps before then are ignored.
 */
package com.obbetec.recordplay.Adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Models.Params.FavoriteParam;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseFavoritesAdapter extends RecyclerView.Adapter<ChooseFavoritesAdapter.ChooseFavoritesViewHolder> {

    private BaseActivity mActivity;
    private List<SambaCategoryModel> mList;


    private ImageLoader mImageLoader = ImageLoader.getInstance();

    /**
     * One slot per row, indexed by view type (the position). It is sized once in the constructor,
     * so the row count must not grow afterwards or get(viewType) goes out of range.
     */
    private List<View> mViewList;

    public ChooseFavoritesAdapter(BaseActivity activity, List<SambaCategoryModel> list) {
        mActivity = activity;
        mList = list;

        mViewList = new ArrayList<View>();

        // getItemCount reads mList, so mList must be assigned before this loop runs.
        for (int i = 0; i < getItemCount(); i++)
            mViewList.add(null);
    }


    protected class ChooseFavoritesViewHolder extends RecyclerView.ViewHolder {

        protected ImageView ivSubcategoryImage1;
        protected ImageView ivSubcategoryImage2;
        protected ImageView ivSubcategoryImage3;

        /**
         * Becomes true after the first bind, and onBindViewHolder returns early from then on.
         */
        protected boolean itemReady = false;

        public ChooseFavoritesViewHolder(View itemView) {
            super(itemView);

            ivSubcategoryImage1 = itemView.findViewById(R.id.ivSubcategoryImage1);
            ivSubcategoryImage2 = itemView.findViewById(R.id.ivSubcategoryImage2);
            ivSubcategoryImage3 = itemView.findViewById(R.id.ivSubcategoryImage3);
        }
    }

    @Override
    public ChooseFavoritesAdapter.ChooseFavoritesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The first call for a position inflates the view and stores it. Later calls wrap the same
        // View in a new holder, so a row's views are never rebuilt.
        if (mViewList.get(viewType) == null)
        {
            //inflate once per position and reuse afterwards
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_subcategory, parent, false);

            mViewList.set(viewType, view);
        }
        else
            view = mViewList.get(viewType);

        return new ChooseFavoritesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Integer ceiling division by 3. For example, 7 categories give (7+2)/3 = 3 rows, and 0
        // give 0.
        return (mList.size() + 3 - 1) / 3;
    }

    /**
     * Downloads the thumbnail and, on completion, sets it as the background, overlays one of the
     * two favorite drawables chosen by isFavorite, then tags the view with the model. Until then
     * the view has no tag.
     */
    private void LoadImageView(final SambaCategoryModel model, final ImageView imageView) {
        mImageLoader.loadImage(model.mobileThumb, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                imageView.setBackground(new BitmapDrawable(mActivity.getResources(), loadedImage));
                if (model.isFavorite)
                    imageView.setImageResource(R.drawable.ic_favorito_fechado);
                else
                    imageView.setImageResource(R.drawable.ic_favorito_aberto);
                imageView.setTag(model);
            }
        });
    }

    @Override
    public void onBindViewHolder(final ChooseFavoritesViewHolder holder, int position) {

        // Skips rebinding so already loaded images and listeners stay as they are.
        if (holder.itemReady)
            return;

        //set listener
        View.OnClickListener favoriteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ImageView imageView = (ImageView) view;
                // A null tag means the image has not finished loading, and the tap is ignored.
                if (imageView.getTag() != null) {
                    final SambaCategoryModel model = (SambaCategoryModel) imageView.getTag();

                    FavoriteParam favoriteParam = new FavoriteParam();
                    favoriteParam.profileId = mActivity.mSession.profileId;
                    favoriteParam.categoryId = model.categoryId;
                    // Requests the opposite of the current state; the local model is not changed
                    // yet.
                    favoriteParam.checkedFavorite = !model.isFavorite;
                    favoriteParam.projectId = model.projectId;

                    RPWebApiCalls apiCalls = new RPWebApiCalls(mActivity);
                    apiCalls.PostFavorite(favoriteParam, new OnBooleanResult() {
                        @Override
                        public void OnResponse(Boolean result) {
                            // The model and icon flip only when the server reports success. On a
                            // false result nothing changes, so the UI keeps matching the last
                            // confirmed state.
                            if (result) {
                                model.isFavorite = !model.isFavorite;

                                if (model.isFavorite)
                                    imageView.setImageResource(R.drawable.ic_favorito_fechado);
                                else
                                    imageView.setImageResource(R.drawable.ic_favorito_aberto);
                            }
                        }
                    });
                }
            }
        };

        //sambaCategory1
        LoadImageView(mList.get(position*3), holder.ivSubcategoryImage1);
        // Slot 1 always has a category because a row exists only when position*3 is below the list
        // size. For example, with 7 categories row 2 uses index 6 and hides slots 2 and 3.
        holder.ivSubcategoryImage1.setOnClickListener(favoriteClickListener);

        //sambaCategory2
        if (mList.size() > position*3 + 1) {
            LoadImageView(mList.get(position*3 + 1), holder.ivSubcategoryImage2);
            holder.ivSubcategoryImage2.setOnClickListener(favoriteClickListener);
        }
        else
            holder.ivSubcategoryImage2.setVisibility(View.GONE);

        //sambaCategory3
        if (mList.size() > position*3 + 2) {
            LoadImageView(mList.get(position*3 + 2), holder.ivSubcategoryImage3);
            holder.ivSubcategoryImage3.setOnClickListener(favoriteClickListener);
        }
        else
            holder.ivSubcategoryImage3.setVisibility(View.GONE);

        // Marked only after all three slots are handled.
        holder.itemReady = true;
    }

    /**
     * One view type per row, matching the mViewList index used in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        //set unique ViewType to keep all intact
        return position;
    }
}
