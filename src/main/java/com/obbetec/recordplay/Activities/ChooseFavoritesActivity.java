/*
 * Shows every subcategory from the session's categories in one vertical list, with the user's
 * current favorites flagged, once the favorites request answers. GetSambaCategories flattens
 * mSession.categoryList and sets isFavorite on the session's own subcategory objects before they
 * reach ChooseFavoritesAdapter. Both the back key and the action text leave through
 * OpenHomeActivity, which passes the session on as a string extra and finishes this screen.
 */
package com.obbetec.recordplay.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.obbetec.recordplay.Adapter.ChooseFavoritesAdapter;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.FavoriteDTO;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public class ChooseFavoritesActivity extends BaseActivity {

    /**
     * Finishing after startActivity keeps this screen off the back stack, so Back from the home
     * screen does not return here.
     */
    private void OpenHomeActivity() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.putExtra("session", mUtils.CreateSessionString(mSession));
        startActivity(intent);
        finish();
    }

    /**
     * Back leads to the home screen rather than to whichever screen opened this one.
     */
    @Override
    public void onBackPressed(){
        OpenHomeActivity();
    }

    /**
     * Returns the subcategories in session order, category by category. Each one is matched
     * against the favorites by both projectId and categoryId. A match sets isFavorite true and
     * stops the scan, and a miss leaves it false. For example, favorites (7,3) and (7,4) mark
     * subcategory (7,4) and clear (7,5). When favoriteList or its list is null or empty, the flags
     * keep whatever value they already had.
     */
    private List<SambaCategoryModel> GetSambaCategories(ListResponseDTO<FavoriteDTO> favoriteList) {
        List<SambaCategoryModel> categoryList = new ArrayList<>();

        for(CategoryDTO category : mSession.categoryList) {
            for(SambaCategoryModel subCategory : category.sambaCategories) {
                if(favoriteList != null && favoriteList.list != null && favoriteList.list.size() > 0) {
                    for (FavoriteDTO favorite : favoriteList.list) {
                        subCategory.isFavorite = false;
                        if (favorite.projectId == subCategory.projectId &&
                                favorite.categoryId == subCategory.categoryId) {
                            subCategory.isFavorite = true;
                            break;
                        }
                    }
                }

                categoryList.add(subCategory);
            }
        }

        return categoryList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorites);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.choose_favorites_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);

        findViewById(R.id.tvAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenHomeActivity();
            }
        });

        RPWebApiCalls webApiCalls = new RPWebApiCalls(this);
        webApiCalls.GetFavorites(new OnListResult<FavoriteDTO>(){
            @Override
            public void OnResponse(ListResponseDTO<FavoriteDTO> favoriteList) {
                // The list is built only inside the callback, so the RecyclerView has no adapter
                // until the favorites request returns. A null result still lists all
                // subcategories, unflagged.
                List<SambaCategoryModel> categoryList = GetSambaCategories(favoriteList);

                RecyclerView rv = findViewById(R.id.rvSubcategories);

                LinearLayoutManager layoutManager = new LinearLayoutManager(ChooseFavoritesActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);

                rv.setAdapter(new ChooseFavoritesAdapter(ChooseFavoritesActivity.this, categoryList));
            }
        });
    }
}
