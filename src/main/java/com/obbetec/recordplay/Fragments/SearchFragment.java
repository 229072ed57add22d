/*
 * A search screen that sends a submitted query to the web API and shows the result in a
 * RecyclerView, or two "no results" labels when nothing comes back. Queries that return results
 * are stored in a SharedPreferences file under the keys Item0 to Item9. They are listed in a panel
 * when the view is created, and tapping one submits it again through the SearchView.
 * mCurrentSearch holds the latest submitted query, so a response that arrives for an older query
 * is ignored.
 */
package com.obbetec.recordplay.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Adapter.SearchFragmentAdapter;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.SearchDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment
{
	// Global vars
	private BaseActivity mActivity;

	// Current search query
	private String mCurrentSearch = null;

	// Maximum number of saved queries
	private final int MaxQueries = 10;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = (BaseActivity)this.getActivity();
	}

	/**
	 * Reads Item0 through Item9 in index order and skips missing keys, so the list comes out
	 * oldest first, the order SaveQuery writes in.
	 */
	private List<String> GetLastQueries()
	{
		List<String> result = new ArrayList<>();

		Context context = mActivity.getApplicationContext();
		SharedPreferences p = context.getSharedPreferences(context.getString(R.string.last_queries_file_access), Context.MODE_PRIVATE);

		for (int i = 0; i < MaxQueries; i++)
		{
			String item = p.getString("Item" + String.valueOf(i), null);
			if ( item != null)
				result.add(item);
		}
		return result;
	}

	// Add a search query to the list
	private void SaveQuery(String query)
	{
		// Loads the stored queries oldest first, drops the oldest one when all ten slots are full,
		// appends the new query and rewrites every key.
		List<String> list = new ArrayList<String>();

		Context context = mActivity.getApplicationContext();
		String fileName = context.getString(R.string.last_queries_file_access);
		SharedPreferences p = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);

		// load currently saved queries
		for ( int i=0; i<MaxQueries; i++)
		{
			String item = p.getString("Item" + String.valueOf(i), null);
			if ( item != null)
			{
				// A query that is already stored returns at once, so it keeps its old position
				// rather than moving to the end.
				if ( item.equals(query))
					return; // do not add duplicates
				list.add(item);
			}
		}

		// trim to max queries
		if ( list.size() == MaxQueries) list.remove(0);

		// add new query to the end
		list.add(query);

		// write the new list
		SharedPreferences.Editor editor = p.edit();
		// Clearing before rewriting removes every old key. For example, with ten stored, Item1 to
		// Item9 move down to Item0 to Item8 and the new query becomes Item9.
		editor.clear().commit();
		for ( int i=0; i< list.size(); i++)
			editor.putString("Item" + String.valueOf(i), list.get(i));
		editor.commit();
	}

	private void LoadData()
	{
		// Only the first search in a view switches the recent-queries panel off and the result
		// list on, because after that the panel is already GONE.
		View ccLastQueries = getView().findViewById(R.id.ccLastQueries);
		if ( ccLastQueries != null && ccLastQueries.getVisibility() != View.GONE)
		{
			ccLastQueries.setVisibility(View.GONE);
			getView().findViewById(R.id.rvSearch).setVisibility(View.VISIBLE);
		}

		// The query is captured here so the callback can compare it with mCurrentSearch, which a
		// later submit may have changed.
		final String query = mCurrentSearch;
		RPWebApiCalls wapi = new RPWebApiCalls(mActivity);
		wapi.GetSearch(20, query, new OnObjectResult<SearchDTO>()
		{
			@Override
			public void OnResponse(SearchDTO result)
			{
				// The response is asynchronous and may arrive after the activity or view is gone.
				// In that case it is dropped without touching the UI.
				if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
					return;

				if (getView() == null || !getView().isShown())
					return;

				// The answer to an earlier query that arrives after a newer one was submitted is dropped.
				if (!query.equals(mCurrentSearch))
					return;

				// Because && binds tighter than ||, this is true for a null result or when all
				// four lists are empty. Only a non-empty result reaches SaveQuery below.
				if (result == null ||
					result.categoryList.size() == 0 &&
					result.mediaList.size() == 0 &&
					result.projectList.size() == 0 &&
					result.subcategoryList.size() == 0 )
				{
					// No search results. Show label
					getView().findViewById(R.id.tvLabel1).setVisibility((View.VISIBLE));
					getView().findViewById(R.id.tvLabel2).setVisibility((View.VISIBLE));
					return;
				}

				// add query to last queries
				SaveQuery(query);

				RecyclerView recyclerView = getView().findViewById(R.id.rvSearch);
				SearchFragmentAdapter adapter = new SearchFragmentAdapter(mActivity, result);
				recyclerView.setAdapter(adapter);
				recyclerView.requestFocus();
			}
		});
	}

	/**
	 * Uses getView() without a null check, so it must run while the view exists. Setting a null
	 * adapter empties the list.
	 */
	private void ClearResult()
	{
		// remove search results cards
		RecyclerView recyclerView = getView().findViewById(R.id.rvSearch);
		recyclerView.setAdapter(null);

		// remove search no results labels
		getView().findViewById(R.id.tvLabel1).setVisibility(View.GONE);
		getView().findViewById(R.id.tvLabel2).setVisibility(View.GONE);
	}

	/**
	 * A non-empty query updates mCurrentSearch before loading, which makes any response still
	 * pending for an older query stale. An empty query only clears the results.
	 */
	private void LoadSearchView( String querytext )
	{
		if ( querytext!=null && querytext.length() > 0)
		{
			mCurrentSearch = querytext;
			ClearResult(); // clear before load starts
			LoadData();
		}
		else
		{
			ClearResult();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_search, container, false);

		// Initializing recycler view
		RecyclerView recyclerView = view.findViewById(R.id.rvSearch);
		LinearLayoutManager llm = new LinearLayoutManager(mActivity);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(llm);
		recyclerView.setHasFixedSize(true);

		// Configure search view
		SearchView searchView = view.findViewById(R.id.svSearch);

		// Searching happens only on submit. Typing never queries the API; emptying the text only
		// clears the results.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
		{
			@Override
			public boolean onQueryTextSubmit(String s)
			{
				LoadSearchView(s);
				return true;
			}

			@Override
			public boolean onQueryTextChange(String s)
			{
				// Clear result when search is empty
				if (s == null || s.matches(""))
					ClearResult();

				return true;
			}
		});
		searchView.requestFocus();

		// Add listener to close button to clear the search fragment
		ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
		// Replaces the close button's click handling so the text is emptied without submitting
		// (false) and the results are cleared as well.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (getView() != null)
				{
					((SearchView)getView().findViewById(R.id.svSearch)).setQuery("",false);
					ClearResult();
				}
			}
		});

		// Populate querylist
		List<String> list = GetLastQueries();
		ListView queryList = view.findViewById(R.id.lvLastQueries);
		// The adapter gets an array copied at view creation, so queries saved later show up only
		// when the view is created again.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.card_last_query, R.id.tvQuery, list.toArray(new String[list.size()]));
		queryList.setAdapter(adapter);

		queryList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (SearchFragment.this.getView() != null)
				{
					TextView t = view.findViewById(R.id.tvQuery);
					if ( t != null ) {
						String query = t.getText().toString();
						SearchView sv = SearchFragment.this.getView().findViewById(R.id.svSearch);
						// Passing true submits the query, which runs onQueryTextSubmit and so
						// LoadSearchView, just like a typed search.
						sv.setQuery(query,true);
					}
				}
			}
		});

		return view;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// The activity is fetched again here, and the header is changed only when it is still
		// alive and has a fragment manager.
		mActivity = (BaseActivity)getActivity();

		// Setup header
		if (
			mActivity != null &&
			!mActivity.isFinishing() &&
			!mActivity.isDestroyed() &&
			mActivity.mFragmentManager != null)
		{
			mActivity.mFragmentManager.SetHeaderColors(
				R.color.status_bar_grey,
				null,
				R.color.white,
				R.color.dark_purple);
			mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
		}
	}
}
