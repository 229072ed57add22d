/*
 * Shows a spinner of locales fetched from the web API and, when one is picked, loads that locale's
 * programs into a vertical RecyclerView. onCreateView starts the locale request. Its callback
 * fills the spinner, and the spinner's listener starts a second request for each real selection,
 * whose callback swaps the program list adapter. Both callbacks draw only while the activity is
 * alive and the fragment's view is attached and shown, because the answers arrive asynchronously.
 * onResume sets the shared header colours and title through the activity's fragment manager.
 */
package com.obbetec.recordplay.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Adapter.SubcategoryAdapter;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.LocaleDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public class LocaleFragment extends Fragment {

    /**
     * Host activity cast to BaseActivity. It is set in onCreate and read again in onResume, and
     * every callback checks it before touching views.
     */
    private BaseActivity mActivity;
    /**
     * Locales from the last successful response. Its size marks where the real entries end and the
     * trailing hint entry begins in the spinner adapter.
     */
    private List<LocaleDTO> mLocaleList;

    public LocaleFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View vw = inflater.inflate(R.layout.fragment_locale, container, false);

        RPWebApiCalls api = new RPWebApiCalls(mActivity);

        api.GetLocales(new OnListResult<LocaleDTO>() {
            @Override
            public void OnResponse(ListResponseDTO<LocaleDTO> result) {
                // getView() is only set after onCreateView returns, so this guard also drops
                // answers that come after the view was torn down or hidden.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                    // A missing or empty list leaves the spinner without an adapter, so nothing
                    // can be selected.
                    if (result != null && result.list != null && result.list.size() > 0) {
                        mLocaleList = result.list;

                        Spinner mySpinner = getView().findViewById(R.id.spLocales);

                        List<String> stringList = new ArrayList<>();

                        for (LocaleDTO locale : result.list) {
                            stringList.add(locale.name);
                        }

                        // The hint is the last entry; getCount hides it from the drop-down list
                        stringList.add(mActivity.getString(R.string.locale_hint));

                        // getCount reports the locale count, one less than the string list, so the
                        // hint at the last index is stored but never offered in the drop-down.
                        // With 3 locales the list holds 4 strings and reports 3.
                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_text_view, stringList) {
                            @Override
                            public int getCount() {
                                return mLocaleList.size();
                            }
                        };
                        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down_list);
                        mySpinner.setAdapter(spinnerArrayAdapter);
                        // Selecting the index equal to the locale count shows the hint as the
                        // initial text, e.g. index 3 when there are 3 locales.
                        mySpinner.setSelection(mLocaleList.size());

                        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                // Positions at or past the locale count are the hint, so selecting
                                // it starts no program request.
                                if(position < mLocaleList.size()) {
                                    LocaleDTO selectedLocale = mLocaleList.get(position);

                                    RPWebApiCalls api = new RPWebApiCalls(mActivity);

                                    api.GetLocalePrograms(selectedLocale._id, new OnListResult<SambaCategoryModel>() {
                                        @Override
                                        public void OnResponse(ListResponseDTO<SambaCategoryModel> result) {
                                            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                                                // A failed or empty answer keeps whatever program
                                                // list the previous selection left on screen.
                                                if(result != null && result.list != null && result.list.size() > 0) {
                                                    RecyclerView rvLocales = getView().findViewById(R.id.rvLocalePrograms);

                                                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                                                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    // Each successful answer installs a new layout
                                                    // manager and a new adapter instead of updating the
                                                    // old one.
                                                    rvLocales.setLayoutManager(layoutManager);

                                                    SubcategoryAdapter adapter = new SubcategoryAdapter(mActivity, result.list);
                                                    rvLocales.setAdapter(adapter);
                                                }

                                            }
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });
                    }
                }
            }
        });


        return vw;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again so the header calls below act on the current host activity.
        mActivity = (BaseActivity) getActivity();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, mActivity.getString(R.string.locale_title));
        }
    }
}
